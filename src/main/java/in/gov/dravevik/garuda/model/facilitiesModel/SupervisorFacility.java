/*
 * Holds one summary row parsed from JSON: station and ac names, a full name, a supervisor remark,
 * and per-status figures. Only getters exist. Overdue has none.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SupervisorFacility implements Serializable {

    @SerializedName("ps_name")
    @Expose
    private String psName;
    @SerializedName("ac_name")
    @Expose
    private String acName;
    /**
     * Status figures are stored as strings and returned unchanged, so a caller doing arithmetic
     * must parse them and handle null or non-numeric text. Keys such as "Pending" and
     * "Pending_for_Approval" are capitalised in the JSON and must match exactly, while
     * "reverification" is lower case.
     */
    @SerializedName("Pending")
    @Expose
    private String pending;
    @SerializedName("Approved")
    @Expose
    private String approved;
    @SerializedName("reverification")
    @Expose
    private String reverification;
    @SerializedName("Overdue")
    @Expose
    private String overdue;
    @SerializedName("Completed")
    @Expose
    private String completed;
    @SerializedName("full_name")
    @Expose
    private String fullName;
    @SerializedName("Pending_for_Approval")
    @Expose
    private String pendingForApproval;
    @SerializedName("supervisor_remark")
    @Expose
    private String supervisor_remark;

    public String getPsName() {
        return psName;
    }

    public String getAcName() {
        return acName;
    }

    public String getPending() {
        return pending;
    }

    public String getApproved() {
        return approved;
    }

    public String getReverification() {
        return reverification;
    }

    public String getCompleted() {
        return completed;
    }

    public String getFullName() {
        return fullName;
    }

    public String getPendingForApproval() {
        return pendingForApproval;
    }

    public String getSupervisor_remark() {
        return supervisor_remark;
    }
}
