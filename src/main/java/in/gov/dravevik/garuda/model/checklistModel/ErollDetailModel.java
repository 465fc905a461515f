/*
 * Holds one record read from a JSON payload, which Gson binds field by field through the
 * @SerializedName keys; the class has getters only, so values arrive by reflection and are then
 * read back as plain values. Most values are strings, including number-like keys such as ac_no,
 * part_no and pc_no, so callers compare or parse them as text. Only age, _version_ and the two
 * coordinate fields are boxed numbers, and these stay null when their key is absent.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * As a Serializable class with no declared serialVersionUID, its id is derived from the class
 * shape, so adding or removing a field makes copies serialized earlier unreadable.
 */
public class ErollDetailModel implements Serializable {

    @SerializedName("ac_name")
    @Expose
    private String acName;
    @SerializedName("ac_name_v1")
    @Expose
    private String acNameV1;

    @SerializedName("ac_no")
    @Expose
    private String acNo;

    public String getState() {
        return state;
    }

    @SerializedName("state")
    @Expose
    private String state;

    public String getGender() {
        return gender;
    }

    @SerializedName("gender")
    @Expose
    private String gender;



    /**
     * Boxed Integer, so a missing or null age stays null and unboxing getAge() into an int throws
     * NullPointerException; a fractional JSON value such as 34.5 makes Gson fail the whole parse.
     */
    @SerializedName("age")
    @Expose
    private Integer age;

    public Integer getAge() {
        return age;
    }

    public String getRlnName() {
        return rlnName;
    }

    @SerializedName("rln_name")
    @Expose
    private String rlnName;

    public String getAcName() {
        return acName;
    }

    /**
     * Double binding accepts whole numbers as well as fractional coordinates.
     */
    @SerializedName("ps_lat_long_0_coordinate")
    @Expose
    private Double psLatLong0Coordinate;
    @SerializedName("name_v3")
    @Expose
    private String nameV3;
    @SerializedName("name_v2")
    @Expose
    private String nameV2;
    @SerializedName("part_name")
    @Expose
    private String partName;
    /**
     * Paired with ps_lat_long_0_coordinate; both are bound separately from the ps_lat_long string,
     * which Gson keeps as raw text without splitting it.
     */
    @SerializedName("ps_lat_long_1_coordinate")
    @Expose
    private Double psLatLong1Coordinate;

    public String getSectionNo() {
        return sectionNo;
    }

    @SerializedName("section_no")
    @Expose
    private String sectionNo;
    @SerializedName("ps_lat_long")
    @Expose
    private String psLatLong;
    @SerializedName("ps_name")
    @Expose
    private String psName;

    public String getPcName() {
        return pcName;
    }

    @SerializedName("pc_name")
    @Expose
    private String pcName;
    @SerializedName("last_update")
    @Expose
    private String lastUpdate;
    @SerializedName("rln_name_v3")
    @Expose
    private String rlnNameV3;
    @SerializedName("rln_name_v2")
    @Expose
    private String rlnNameV2;

    public String getEpicNo() {
        return epicNo;
    }

    @SerializedName("epic_no")
    @Expose
    private String epicNo;

    public String getDistrict() {
        return district;
    }

    @SerializedName("district")
    @Expose
    private String district;


    @SerializedName("ps_no")
    @Expose
    private String psNo;

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("district_code")
    @Expose
    private String districtCode;

    public String getPartNo() {
        return partNo;
    }

    @SerializedName("part_no")
    @Expose
    private String partNo;

    @SerializedName("rln_type")
    @Expose
    private String rlnType;
    /**
     * The _version_ key is held in a Long, so values beyond the int range, such as 3000000000,
     * still fit.
     */
    @SerializedName("_version_")
    @Expose
    private Long version;
    @SerializedName("st_code")
    @Expose
    private String stCode;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("pc_no")
    @Expose
    private String pcNo;
    @SerializedName("name_v1")
    @Expose
    private String nameV1;

    public String getName() {
        return name;
    }

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("dist_name_v1")
    @Expose
    private String distNameV1;
    @SerializedName("pc_name_v1")
    @Expose
    private String pcNameV1;




    public String getNameV1() {
        return nameV1;
    }

    public String getDistNameV1() {
        return distNameV1;
    }

    public String getAcNameV1() {
        return acNameV1;
    }

    public String getSlnoInpart() {
        return slnoInpart;
    }

    public String getPsNameV1() {
        return psNameV1;
    }

    public String getRlnNameV1() {
        return rlnNameV1;
    }

    @SerializedName("slno_inpart")
    @Expose
    private String slnoInpart;
    @SerializedName("ps_name_v1")
    @Expose
    private String psNameV1;
    @SerializedName("rln_name_v1")
    @Expose
    private String rlnNameV1;
    @SerializedName("part_name_v1")
    @Expose
    private String partNameV1;
}
