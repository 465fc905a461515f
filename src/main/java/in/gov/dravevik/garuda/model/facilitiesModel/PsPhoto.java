/*
 * Describes one photo entry parsed from JSON and linked to its station by ps_id. Only the photo
 * name has a getter. It comes from the "photo_name" key, so the field called name depends on
 * @SerializedName to bind.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PsPhoto implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ps_id")
    @Expose
    private Integer psId;
    @SerializedName("photo_name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    @SerializedName("img_type")
    @Expose
    private String imgType;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getName() {
        return name;
    }

}
