/*
 * Holds one polling-station record as Gson reads it from JSON. Each field binds only to the exact
 * key in its @SerializedName, so a key the server spells differently leaves that field null.
 * Getters cover the id, English name, both address strings and the coordinates. Setters let
 * callers overwrite the coordinates and the two addresses after parsing. Implementing Serializable
 * lets the whole object go through Java serialization.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollingStation implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ps_no")
    @Expose
    private String psNo;
    @SerializedName("ps_name_en")
    @Expose
    private String psNameEn;
    /**
     * Numeric keys bind to Integer rather than int, so a missing or null JSON value stays null
     * instead of becoming 0.
     */
    @SerializedName("ps_loc_no")
    @Expose
    private Integer psLocNo;
    @SerializedName("ps_name_v2")
    @Expose
    private String psNameV2;
    @SerializedName("ps_address")
    @Expose
    private String psAddress;
    @SerializedName("ps_address_v1")
    @Expose
    private String psAddressV1;
    @SerializedName("ps_category")
    @Expose
    private String psCategory;

    /**
     * The JSON key is spelled "lattitude", and the field and its accessors keep that spelling;
     * changing the key string would stop it binding.
     */
    @SerializedName("lattitude")
    @Expose
    private String lattitude;

    @SerializedName("longitude")
    @Expose
    private String longitude;

    @SerializedName("photo_name")
    @Expose
    private String photoName;

    @SerializedName("thumb")
    @Expose
    private String thumb;

    @SerializedName("ps_name_v1")
    @Expose
    private String psNameV1;
    @SerializedName("part_no")
    @Expose
    private Integer partNo;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("ps_building_type_code")
    @Expose
    private String psBuildingTypeCode;




    public Integer getId() {
        return id;
    }

    public String getLattitude() {
        return lattitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPsAddress() {
        return psAddress;
    }

    public String getPsAddressV1() {
        return psAddressV1;
    }

    public String getPsNameEn() {
        return psNameEn;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPsAddress(String psAddress) {
        this.psAddress = psAddress;
    }

    public void setPsAddressV1(String psAddressV1) {
        this.psAddressV1 = psAddressV1;
    }
}
