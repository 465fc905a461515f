/*
 * Maps a user profile from Gson, covering location, polling-station, contact and role details.
 * Every field is a String, including number-like ids such as ac_no, part_no and ps_no. Getters
 * return the raw values unchanged, so no conversion or parsing happens in this class.
 */
package in.gov.dravevik.garuda.model.userModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserDetail implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("ps_no")
    @Expose
    private String psNo;

    /**
     * Because ac_no is kept as text, "07" and "7" compare as different values. Callers needing a
     * number must parse it themselves and handle non-numeric input.
     */
    @SerializedName("ac_no")
    @Expose
    private String acNo;

    @SerializedName("ac_name")
    @Expose
    private String acName;

    @SerializedName("part_no")
    @Expose
    private String partNo;

    @SerializedName("st_code")
    @Expose
    private String stCode;

    @SerializedName("state_name")
    @Expose
    private String stateName;

    /**
     * role_id is text, so role checks must compare strings rather than integers.
     */
    @SerializedName("role_id")
    @Expose
    private String roleId;

    @SerializedName("ps_address")
    @Expose
    private String psAddress;

    @SerializedName("ps_name")
    @Expose
    private String psName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Holding mobile_number as a String keeps any leading zero or plus sign that a numeric field
     * would drop.
     */
    @SerializedName("mobile_number")
    @Expose
    private String mobileNumber;

    /**
     * "UserId" is capitalised, unlike the snake_case keys around it. The annotation must match the
     * reply's casing exactly or the field stays null.
     */
    @SerializedName("UserId")
    @Expose
    private String userId;

    @SerializedName("dist_code")
    @Expose
    private String distCode;

    @SerializedName("dist_name")
    @Expose
    private String distName;

    @SerializedName("ps_name_v2")
    @Expose
    private String psNameV2;

    @SerializedName("designation")
    @Expose
    private String designation;

    /**
     * "Useraddress" and "Userphoto" keep the reply's casing in both the key and the getter name.
     */
    @SerializedName("Useraddress")
    @Expose
    private String useraddress;

    /**
     * Userphoto is returned exactly as received. Nothing here decodes it, checks its format or
     * loads an image from it.
     */
    @SerializedName("Userphoto")
    @Expose
    private String userphoto;

    @SerializedName("psPhoto")
    @Expose
    private String psPhoto;

    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;

    public String getAcName() {
        return acName;
    }

    public String getAcNo() {
        return acNo;
    }

    public String getDesignation() {
        return designation;
    }

    public String getDistCode() {
        return distCode;
    }

    public String getDistName() {
        return distName;
    }

    public String getEmail() {
        return email;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getName() {
        return name;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getPsNo() {
        return psNo;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStateName() {
        return stateName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUseraddress() {
        return useraddress;
    }

    public String getUserphoto() {
        return userphoto;
    }
}
