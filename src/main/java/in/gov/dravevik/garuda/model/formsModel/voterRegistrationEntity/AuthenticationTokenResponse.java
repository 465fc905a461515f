/*
 * Holds the string Gson reads from the "token" key of an authentication reply.
 */
package in.gov.dravevik.garuda.model.formsModel.voterRegistrationEntity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticationTokenResponse {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
