/*
 * Maps a save reply with success, code and message. Only success has a getter, and it is null when
 * the key is absent.
 */
package in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveFormDetailOnServerResponse {

    @SerializedName("success")
    @Expose
    private Boolean success;

    @SerializedName("code")
    @Expose
    private int code;

    @SerializedName("message")
    @Expose
    private String message;

    public Boolean getSuccess() {
        return success;
    }
}
