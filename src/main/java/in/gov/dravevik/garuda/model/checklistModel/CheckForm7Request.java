/*
 * Holds a shorter request body with BLO, form type, reference and objection fields. Code fills it
 * through setters, and Gson writes it under the annotated keys.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckForm7Request implements Serializable {
        @SerializedName("BLO_Name")
        @Expose
        private String bLOName;
        @SerializedName("BLO_Remarks")
        @Expose
        private String bLORemarks;
        /**
         * This key is spelled BLO_REPORT, while CheckForm6Request uses BLO_Report. Gson keys are
         * case-sensitive, so the two classes send different keys.
         */
        @SerializedName("BLO_REPORT")
        @Expose
        private String bLOReport;
        @SerializedName("FormType")
        @Expose
        private String formType;
        /**
         * The same key is a String in CheckForm6Request but a Boolean here. It goes out as JSON
         * true or false, or is omitted when null under Gson's defaults.
         */
        @SerializedName("Is_Applicant_Deatails_Correct")
        @Expose
        private Boolean isApplicantDeatailsCorrect;
        @SerializedName("Is_Objected")
        @Expose
        private Boolean isObjected;
        @SerializedName("RefNO")
        @Expose
        private String refNO;
        /**
         * No setter writes this field, so every request built through this class sends
         * IS_SPELLINGS_CORRECT as false.
         */
        @SerializedName("IS_SPELLINGS_CORRECT")
        @Expose
        private boolean isSpellingCorrect = false;

    public String getBLORemarks() {
        return bLORemarks;
    }

    public String getBLOReport() {
        return bLOReport;
    }

    public String getFormType() {
        return formType;
    }

    public String getRefNO() {
        return refNO;
    }

    public void setBLOName(String bLOName) {
        this.bLOName = bLOName;
    }

    public void setBLORemarks(String bLORemarks) {
        this.bLORemarks = bLORemarks;
    }

    public void setBLOReport(String bLOReport) {
        this.bLOReport = bLOReport;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setIsApplicantDeatailsCorrect(Boolean isApplicantDeatailsCorrect) {
        this.isApplicantDeatailsCorrect = isApplicantDeatailsCorrect;
    }

    public void setIsObjected(Boolean isObjected) {
        this.isObjected = isObjected;
    }

    public void setRefNO(String refNO) {
        this.refNO = refNO;
    }
}
