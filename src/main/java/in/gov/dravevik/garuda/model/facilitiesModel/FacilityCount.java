/*
 * Gson model of the facility_count reply: a success flag and the result counters.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacilityCount implements Serializable {

    /**
     * Gson reads a JSON true into this String as "true", the value the dashboard tests for.
     */
    @SerializedName("success")
    @Expose
    private String success;
    @SerializedName("result")
    @Expose
    private FacilityCountResult result;

    public String getSuccess() {
        return success;
    }

    public FacilityCountResult getResult() {
        return result;
    }
}
