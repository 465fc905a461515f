/*
 * Holds one elector record parsed from JSON. It covers state, district, constituency, part,
 * section and station fields, personal details, contact fields, and name keys with v1 to v3
 * suffixes. Most getters return the stored value unchanged. The name getters first pass the text
 * through a character filter. Those getters use Android's TextUtils, so they need the Android
 * framework to run.
 */
package in.gov.dravevik.garuda.model.formsModel;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Docs implements Serializable  {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("st_code")
    @Expose
    private String stCode;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("ac_no")
    @Expose
    private  String acNo;
    @SerializedName("ac_name")
    @Expose
    private String acName;
    @SerializedName("pc_name")
    @Expose
    private String pcName;
    @SerializedName("district_code")
    @Expose
    private String districtCode;
    @SerializedName("district")
    @Expose
    private String district;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("epic_no")
    @Expose
    private String epicNo;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("rln_type")
    @Expose
    private String rlnType;
    @SerializedName("rln_name")
    @Expose
    private String rlnName;
    @SerializedName("house_no")
    @Expose
    private String houseNo;
    /**
     * Age binds to Integer, so a missing age stays null, and unboxing it to int would throw.
     */
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("ps_name")
    @Expose
    private String psName;
    @SerializedName("section_no")
    @Expose
    private String sectionNo;
    /**
     * The station location arrives both as one string and as two separate Double values. Of the
     * two Doubles, only the _0_ value has a getter.
     */
    @SerializedName("ps_lat_long")
    @Expose
    private String psLatLong;
    @SerializedName("ps_lat_long_0_coordinate")
    @Expose
    private Double psLatLong0Coordinate;


    @SerializedName("ps_lat_long_1_coordinate")
    @Expose
    private Double psLatLong1Coordinate;


    public String getAcName() {
        return acName;
    }

    public String getStCode() {
        return stCode;
    }

    public String getState() {
        return state;
    }

    public String getAcNo() {
        return acNo;
    }

    public String getPcName() {
        return pcName;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrict() {
        return district;
    }


    public String getEpicNo() {
        return epicNo;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", and either is returned as it is. Any other
     * name has every _, +, ., ^, :, comma and - removed, because inside a regex character class a
     * ^ that is not first and a - that is last are literal. For instance "A.B-C" becomes "ABC".
     * Spaces are kept.
     */
    public String getName() {
        if (TextUtils.isEmpty(name))
            return name;
        else
            return  name.replaceAll("[_+.^:,-]", "");
    }

    public Double getPsLatLong0Coordinate() {
        return psLatLong0Coordinate;
    }

    public String getRlnType() {
        return rlnType;
    }

    /**
     * Applies the same filter as getName, so "K.L-M" yields "KLM".
     */
    public String getRlnName() {


        if (TextUtils.isEmpty(rlnName))
            return rlnName;
        else
            return  rlnName.replaceAll("[_+.^:,-]", "");
    }

    /**
     * Reads rlnNameV1, which is declared further down; declaration order does not matter in Java.
     * Filtered the same way as getName.
     */
    public String getRlnNameV1() {
        if (TextUtils.isEmpty(rlnNameV1))
            return rlnNameV1;
        else
            return  rlnNameV1.replaceAll("[_+.^:,-]", "");
    }

    public String getHouseNo() {
        return houseNo;
    }

    public Integer getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }





    public String getPsName() {
        return psName;
    }




    public String getSectionNo() {
        return sectionNo;
    }

    /**
     * Kept as a String, like the other identifiers here apart from age. A JSON string value keeps
     * its exact text, including any leading zeros.
     */
    public String getSlnoInpart() {
        return slnoInpart;
    }

    public String getDob() {
        return dob;
    }

    @SerializedName("dob")
    @Expose
    private String dob;


    /**
     * Applies the same filter as getName. Only the v1 name variants get this filtering; the v2 and
     * v3 fields have no accessor here.
     */
    public String getNameV1() {
        if (TextUtils.isEmpty(nameV1))
            return nameV1;
        else
            return  nameV1.replaceAll("[_+.^:,-]", "");
    }

    @SerializedName("name_v1")
    @Expose
    private String nameV1;
    @SerializedName("name_v2")
    @Expose
    private String nameV2;
    @SerializedName("name_v3")
    @Expose
    private String nameV3;
    @SerializedName("rln_name_v1")
    @Expose
    private String rlnNameV1;
    @SerializedName("rln_name_v2")
    @Expose
    private String rlnNameV2;
    @SerializedName("rln_name_v3")
    @Expose
    private String rlnNameV3;
    @SerializedName("slno_inpart")
    @Expose
    private String slnoInpart;

    @SerializedName("part_name")
    @Expose
    private  String partName;

    @SerializedName("part_no")
    @Expose
    private String partNo;

    @SerializedName("mob_no")
    @Expose
    private String mobNo;

    @SerializedName("email_id")
    @Expose
    private String emailId;

    @SerializedName("district_v1")
    @Expose
    private String districtV1;
    @SerializedName("ac_v1")
    @Expose
    private String acV1;
    @SerializedName("part_v1")
    @Expose
    private String partV1;
    @SerializedName("ps_no")
    @Expose
    private String ps_no;

    public String getPartName() {
        return partName;
    }

    public String getPartNo() {
        return partNo;
    }

    @SerializedName("pcname_v1")
    @Expose
    private String pcnameV1;

    @SerializedName("last_update")
    @Expose
    private String lastUpdate;

    /**
     * Returns the raw string from the JSON with no date parsing, and getDob returns dob the same
     * way.
     */
    public String getLastUpdate() {
        return lastUpdate;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getEmailId() {
        return emailId;
    }
}
