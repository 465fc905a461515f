package in.gov.dravevik.garuda.model.buildingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Addresses of the part's three map files (roads, part boundary, buildings), as the login reply's
 * "geojson" object gives them.
 */
public class GeoJson implements Serializable {

    @Expose
    @SerializedName("file1")
    private String file1;
    @Expose
    @SerializedName("file2")
    private String file2;
    @Expose
    @SerializedName("file3")
    private String file3;

    public String getFile1() {
        return file1;
    }

    public String getFile2() {
        return file2;
    }

    public String getFile3() {
        return file3;
    }
}
