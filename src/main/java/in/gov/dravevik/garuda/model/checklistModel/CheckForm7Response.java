/*
 * Reads a reply with the same three keys as CheckForm6Response. Only the success flag is readable,
 * and a reply without IsSuccess reads as false.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckForm7Response implements Serializable {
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

}
