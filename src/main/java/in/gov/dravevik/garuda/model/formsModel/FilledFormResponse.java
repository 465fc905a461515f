/*
 * Wraps a list of FilledForm entries together with success, code, status and message keys.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FilledFormResponse {
    @SerializedName("result")
    @Expose
    private List<FilledForm> result = null;
    @SerializedName("success")
    @Expose
    private boolean success;
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("message")
    @Expose
    private String message;

    public List<FilledForm> getResult() {
        return result;
    }

    public boolean getSuccess() {
        return success;
    }
}
