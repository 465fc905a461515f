package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether ERONET takes voter service forms for the state now, with the server's message when not.
 */
public class ERONETStatusResponse {

    @SerializedName("enabled")
    @Expose
    private boolean enabled;

    @SerializedName("message")
    @Expose
    private String message;

    public boolean isEnabled() {
        return enabled;
    }

    public String getMessage() {
        return message;
    }
}
