/*
 * Maps a login reply from Gson: success and authentication flags, a message, an access token, and
 * the user's state code, district, AC and part numbers, mobile number and name. The getters return
 * these values unchanged. Every field is boxed, so an absent key leaves null, and unboxing one,
 * for example getaCNO() into an int, then throws.
 */
package in.gov.dravevik.garuda.model.userModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CdacUserModel implements Serializable {

    /**
     * The "IsSuccess" key is read back through getSuccess, not a getter named after the key.
     */
    @SerializedName("IsSuccess")
    @Expose
    private Boolean IsSuccess;

    @SerializedName("IsAuthenticated")
    @Expose
    private Boolean isAuthenticated;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("ACCESS_TOKEN")
    @Expose
    private String accessToken;

    /**
     * AC_NO, DIST_NO and PART_NO land in Integer fields here. UserDetail keeps ac_no, dist_code
     * and part_no as strings, so the two models are not interchangeable without conversion.
     */
    @SerializedName("AC_NO")
    @Expose
    private Integer acNo;

    @SerializedName("DIST_NO")
    @Expose
    private Integer distNo;

    @SerializedName("IsDisable")
    @Expose
    private Boolean isDisable;

    @SerializedName("MOBILE_NO")
    @Expose
    private String mobileNo;

    @SerializedName("NAME")
    @Expose
    private String name;

    @SerializedName("PART_NO")
    @Expose
    private Integer partNo;

    @SerializedName("ST_CODE")
    @Expose
    private String stCode;

    @SerializedName("UserId")
    @Expose
    private String userID;

    @SerializedName("UserType")
    @Expose
    private String userType;

    public Boolean getAuthenticated() {
        return isAuthenticated;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return IsSuccess;
    }

    public String getaCCESSTOKEN() {
        return accessToken;
    }

    public Integer getaCNO() {
        return acNo;
    }

    public Integer getdISTNO() {
        return distNo;
    }

    public String getmOBILENO() {
        return mobileNo;
    }

    public String getnAME() {
        return name;
    }

    public Integer getpARTNO() {
        return partNo;
    }

    public String getsTCODE() {
        return stCode;
    }

}
