/*
 * Gson model of a geometry, holding a type name and coordinates nested three lists deep, such as
 * rings of [x, y] positions. Its fields stay null when the keys are absent.
 */
package in.gov.dravevik.garuda.model.buildingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Geometry implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("coordinates")
    private List<List<List<Double>>> coordinates = null;

}
