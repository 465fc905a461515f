/*
 * Represents one item of a JSON list bound by Gson, mixing status texts, labels, image names, an
 * integer id and timestamps kept as strings. Getters exist only for the status label, report
 * label, title, assigned-by, update time and updater name; Gson fills the rest but nothing here
 * reads them.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AmfEmfList implements Serializable {

    @SerializedName("approved_status")
    @Expose
    private String approvedStatus;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("reverfication_status")
    @Expose
    private String reverficationStatus;
    @SerializedName("report_label")
    @Expose
    private String reportLabel;
    /**
     * The Java field is assignedBy while the payload key stays assined_by; only the annotation
     * string decides which key binds.
     */
    @SerializedName("assined_by")
    @Expose
    private String assignedBy;
    @SerializedName("updated_by")
    @Expose
    private String updatedBy;
    /**
     * Gson uses the implicit no-arg constructor, so this "0" survives when the key is missing, but
     * an explicit JSON null overwrites it with null.
     */
    @SerializedName("reverify_avail_flag")
    @Expose
    private String reverifyAvailFlag = "0";
    @SerializedName("verification_status")
    @Expose
    private String verification_status;
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("updated_by_name")
    @Expose
    private String updatedByName;

    public String getStatusLabel() {
        return statusLabel;
    }

    @SerializedName("status_label")
    @Expose
    private String statusLabel;
    @SerializedName("field_name")
    @Expose
    private String fieldName;

    @SerializedName("view_text_status")
    @Expose
    private String viewTextStatus;
    @SerializedName("thumb")
    @Expose
    private String thumb;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("id")
    @Expose
    private Integer id;

    public String getReportLabel() {
        return reportLabel;
    }

    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    @SerializedName("blo_current_status")
    @Expose
    private Integer bloCurrentStatus;

    public String getTitle() {
        return title;
    }

    public String getAssignedBy() {
        return assignedBy;
    }

    @SerializedName("title")
    @Expose
    private String title;

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUpdatedByName() {
        return updatedByName;
    }
}
