/*
 * Wraps one string under the JSON key data; the empty constructor leaves data null until set.
 */
package in.gov.dravevik.garuda.model.cdacModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EncryptedRequest implements Serializable {

    @SerializedName("data")
    public String data;

    public EncryptedRequest(String data) {
        this.data = data;
    }

    public EncryptedRequest() {
    }
}
