/*
 * Receives one list entry parsed by Gson and can also be built by hand through its setters.
 * Getters expose the applicant, status, date and form fields.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChecklistModel implements Serializable {

    /**
     * The Integer fields stay null when their key is missing or null in the JSON. Unboxing one,
     * for example getAge() into an int, then throws NullPointerException.
     */
    @SerializedName("AcNo")
    private Integer acNo;
    @SerializedName("Address")
    private String address;
    @SerializedName("Age")
    private Integer age;
    @SerializedName("ApplicantDate")
    private String applicantDate;
    @SerializedName("ApplicantName")
    private String applicantName;
    @SerializedName("ApplicantName_V1")
    private String applicantNameV1;
    /**
     * Fields typed Object take whatever JSON type arrives. Gson turns strings into String, numbers
     * into Double, objects into a map and arrays into a list. For example, EpicNo sent as 12345
     * comes back from getEpicNo() as the Double 12345.0.
     */
    @SerializedName("Deletion_Request_From_ERO_ID")
    private Object deletionRequestFromEROID;
    @SerializedName("Deletion_Request_ID")
    private Object deletionRequestID;
    @SerializedName("Deletion_Request_Status")
    private Object deletionRequestStatus;
    @SerializedName("Deletion_Request_To_ERO_ID")
    private Object deletionRequestToEROID;
    @SerializedName("ERO_Order_Date")
    private Object eROOrderDate;
    @SerializedName("EnquiryOfficerName")
    private String enquiryOfficerName;
    @SerializedName("EnquiryOfficerReport")
    private Object enquiryOfficerReport;
    @SerializedName("EnquiryOfficerReportRequiredDate")
    private String enquiryOfficerReportRequiredDate;
    @SerializedName("EpicNo")
    private Object epicNo;
    @SerializedName("Eroll_Updated")
    private Object erollUpdated;
    /**
     * Status and dates arrive as raw Strings, and nothing here parses or checks their format.
     */
    @SerializedName("FORM_STATUS")
    private String fORMSTATUS;
    @SerializedName("FORM_SUBMISSION_DATE")
    private String fORMSUBMISSIONDATE;
    @SerializedName("FORM8_SUBTYPE")
    private String form8SubType;
    @SerializedName("FormReferenceNo")
    private String formReferenceNo;
    /**
     * A few keys here (formType, remarks, updated_at) start in lowercase, unlike the rest. Gson
     * needs their exact case to fill these fields.
     */
    @SerializedName("formType")
    private String formType;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("MeetingDateTime")
    private Object meetingDateTime;
    @SerializedName("OldPartNo")
    private Object oldPartNo;
    @SerializedName("PartNo")
    private Integer partNo;
    @SerializedName("RLN_Name")
    private String rLNName;
    @SerializedName("RLN_Type")
    private String rLNType;
    @SerializedName("RefNo")
    private String refNo;
    @SerializedName("remarks")
    private String remarks;
    @SerializedName("SLNOInPart")
    private Object sLNOInPart;
    @SerializedName("Section_No")
    private Integer sectionNo;
    @SerializedName("Sno")
    private Integer sno;
    @SerializedName("StateCode")
    private String stateCode;
    @SerializedName("SuoMoto")
    private Object suoMoto;
    @SerializedName("updated_at")
    private String updatedAt;

    public Integer getAge() {
        return age;
    }

    public String getApplicantDate() {
        return applicantDate;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantNameV1() {
        return applicantNameV1;
    }

    public Object getEpicNo() {
        return epicNo;
    }

    public String getFORMSTATUS() {
        return fORMSTATUS;
    }

    public String getFORMSUBMISSIONDATE() {
        return fORMSUBMISSIONDATE;
    }

    public String getForm8SubType() {
        return form8SubType;
    }

    public String getFormReferenceNo() {
        return formReferenceNo;
    }

    public String getFormType() {
        return formType;
    }

    public String getGender() {
        return gender;
    }

    public String getRLNName() {
        return rLNName;
    }

    /**
     * With these setters, code can build an entry without Gson. Fields lacking a setter then keep
     * their defaults: null for the objects and Integer fields.
     */
    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantNameV1(String applicantNameV1) {
        this.applicantNameV1 = applicantNameV1;
    }

    public void setFormReferenceNo(String formReferenceNo) {
        this.formReferenceNo = formReferenceNo;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setfORMSTATUS(String fORMSTATUS) {
        this.fORMSTATUS = fORMSTATUS;
    }

    public void setfORMSUBMISSIONDATE(String fORMSUBMISSIONDATE) {
        this.fORMSUBMISSIONDATE = fORMSUBMISSIONDATE;
    }

    public void setrLNName(String rLNName) {
        this.rLNName = rLNName;
    }
}
