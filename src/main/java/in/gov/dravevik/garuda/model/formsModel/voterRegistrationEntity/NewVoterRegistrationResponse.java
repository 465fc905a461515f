/*
 * Maps a registration reply with its message, reference number, success flag and LinkingStatus
 * flag.
 */
package in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewVoterRegistrationResponse {
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("refno")
    @Expose
    private String refno;

    /**
     * success is a boxed Boolean and is null when the reply omits it. The primitive linking flag
     * below reads false in that case instead.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("LinkingStatus")
    @Expose
    private boolean aadhaarLinkingStatus;

    public String getMsg() {
        return msg;
    }

    public String getRefno() {
        return refno;
    }

    public Boolean getSuccess() {
        return success;
    }

    public boolean isAadhaarLinkingStatus() {
        return aadhaarLinkingStatus;
    }
}
