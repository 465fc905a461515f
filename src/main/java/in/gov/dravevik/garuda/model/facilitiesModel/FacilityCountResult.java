/*
 * Holds a set of task and verification counters returned as one JSON object and bound by Gson.
 * Getters exist for six of them: total, completed, approved, pending, pending-for-approval and
 * reverification-required.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FacilityCountResult implements Serializable {

    @SerializedName("total_count")
    @Expose
    private Integer totalCount;
    @SerializedName("completed_tasks")
    @Expose
    private Integer completedTasks;
    @SerializedName("approved_tasks")
    @Expose
    private Integer approvedTasks;
    @SerializedName("blo_id")
    @Expose
    private String bloId;
    @SerializedName("pending_tasks")
    @Expose
    private Integer pendingTasks;
    @SerializedName("pending_for_approval_tasks")
    @Expose
    private Integer pendingForApprovalTasks;
    @SerializedName("reverification_required")
    @Expose
    private Integer reverificationRequired;
    /**
     * Keys in this group begin with a capital letter, as in Recent_completed_verification; Gson
     * matches keys case-sensitively, so the annotation text must keep that case.
     */
    @SerializedName("Recent_completed_verification")
    @Expose
    private Integer recentCompletedVerification;
    @SerializedName("New_verification_request")
    @Expose
    private Integer newVerificationRequest;
    @SerializedName("Overdue_verification")
    @Expose
    private Integer overdueVerification;
    /**
     * These are primitive ints, unlike the Integer counters, so a missing or null key leaves 0
     * instead of null, and 0 cannot tell an absent count from a real zero.
     */
    @SerializedName("RecentChecklist_form_count")
    @Expose
    private int RecentChecklist_form_count;
    @SerializedName("new_form_count")
    @Expose
    private int count_new_forms;
    @SerializedName("checklist_count")
    @Expose
    private int count_checklist;
    @SerializedName("overdue_tasks")
    @Expose
    private Integer overdueTasks;

    public Integer getApprovedTasks() {
        return approvedTasks;
    }

    public Integer getCompletedTasks() {
        return completedTasks;
    }

    public Integer getPendingForApprovalTasks() {
        return pendingForApprovalTasks;
    }

    public Integer getPendingTasks() {
        return pendingTasks;
    }

    public Integer getReverificationRequired() {
        return reverificationRequired;
    }

    public Integer getTotalCount() {
        return totalCount;
    }
}
