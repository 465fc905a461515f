/*
 * Maps a JSON reply with IsSuccess, IsDisable and Message keys. A missing key leaves its boolean
 * false and the message null, and IsDisable has no getter.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckForm6Response implements Serializable {
    @SerializedName("IsDisable")
    @Expose
    private boolean isDisable;
    @SerializedName("IsSuccess")
    @Expose
    private boolean isSuccess;
    @SerializedName("Message")
    @Expose
    private String message;

    public boolean getIsSuccess() {
        return isSuccess;
    }

    public String getMessage() {
        return message;
    }
}
