/*
 * Maps a search or update reply: the DemoAuth, Message, Status and TransactionId keys go into
 * public fields, alongside an optional nested Response and a Result array of matched records.
 */
package in.gov.dravevik.garuda.model.formsModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.gov.dravevik.garuda.model.formsModel.voterDeletion.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class ElectroleSearchUpdate implements Serializable {
    /**
     * The JSON key DemoAuth is stored under a different field name, so the field can be renamed
     * only if the annotation value stays.
     */
    @SerializedName("DemoAuth")
    @Expose
    public boolean demographicsVerified;
    @SerializedName("Message")
    @Expose
    public String message;
    @SerializedName("Status")
    @Expose
    public boolean status;
    @SerializedName("TransactionId")
    @Expose
    public String transactionId;
    @SerializedName("response")
    @Expose
    private Response response;
    /**
     * Starts empty, so getResult returns an empty list rather than null unless something replaces
     * the list.
     */
    @SerializedName("Result")
    @Expose
    private ArrayList<Result> result = new ArrayList<>();

    public Response getResponse() {
        return response;
    }

    public ArrayList<Result> getResult() {
        return result;
    }


    /**
     * No field here has SerializedName, so Gson matches JSON keys to these exact upper-case field
     * names; AGE is a primitive and reads 0 when absent.
     */
    public static class Result implements Serializable {
        public String AC_NO;
        public int AGE;
        public String FM_NAME;
        public String GENDER;
        public String LASTNAME;
        public String PART_NO;
        public String RLN_FM_NAME;
        public String RLN_LASTNAME;
        public String SLNO_INPART;
        public String STATE_CODE;
        public String REFERENCE_NO;
        public String FORM_SUBMITTED_ON;
    }
}
