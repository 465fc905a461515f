/*
 * Carries a service reply that Gson parses from the keys Message, IsSuccess and status; getters
 * expose only the message and the success flag, which stays null when IsSuccess is absent.
 */
package in.gov.dravevik.garuda.model.cdacModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CdacResponse implements Serializable {


    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("IsSuccess")
    @Expose
    private Boolean success;

    @SerializedName("status")
    @Expose
    private Integer status;

    public String getMessage() {
        return message;
    }

    public Boolean getSuccess() {
        return success;
    }
}
