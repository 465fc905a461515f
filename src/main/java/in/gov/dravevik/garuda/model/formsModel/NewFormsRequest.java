/*
 * Holds one submitted form both as a row of the Room table new_forms_request and as an object Gson
 * can read or write. The FilledForm constructor copies the form's name, reference, type, part and
 * serial numbers, sets the Garuda status to true, and derives the message and submission date. The
 * no-arg constructor and the setters let Room or Gson fill the fields instead.
 */
package in.gov.dravevik.garuda.model.formsModel;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import common.Constants;

import java.io.Serializable;
import java.util.Date;

@Entity(tableName = "new_forms_request")
public class NewFormsRequest implements Serializable
{
    /**
     * Room treats an id of 0 as unset and assigns a new key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String name;
    private String refno;

    @SerializedName("formType")
    @ColumnInfo(name = "formType")
    public String formType;

    /**
     * The "-" defaults stay only on objects built by the no-arg constructor until a setter or Gson
     * replaces them. The FilledForm constructor overwrites both with the form's values.
     */
    private String partNo = "-";

    private String slNo = "-";

    @SerializedName("statusGaruda")
    @ColumnInfo(name = "statusGaruda")
    public boolean statusGaruda;

    @SerializedName("statusCdac")
    @ColumnInfo(name = "statusCdac")
    public boolean statusCdac;

    @SerializedName("formJson")
    @ColumnInfo(name = "formJson")
    public String formJson;

    /**
     * The SQL default of 0 fills this column for rows inserted without it. It matches the value
     * left when parsing fails in the FilledForm constructor.
     */
    @ColumnInfo(defaultValue = "0")
    private long localId;

    private String msg;
    private String submissionDate;

    public NewFormsRequest() {
    }

    public NewFormsRequest(FilledForm filledForm) {
        this.name = filledForm.getFnameEn();
        this.refno = filledForm.getRefNo();
        this.formType = filledForm.getFormType();
        this.statusGaruda = true;
        this.partNo = filledForm.getPartNo();
        this.slNo = filledForm.getSlNo();
        // A form mode of "NEW" gives the message "NEW_SUCCESS". This line runs outside the try, so
        // a null form mode throws out of the constructor.
        this.msg = filledForm.getFormMode().concat("_SUCCESS");
        try {
            // The local id string is read as epoch milliseconds for the date below. If it is not a
            // number, such as "abc", the exception is swallowed, localId stays 0 and
            // submissionDate stays null.
            this.localId = Long.parseLong(filledForm.getLocalId());
            this.submissionDate = Constants.SUBMISSION_DATE_FORMAT.format(new Date(localId));
        } catch (Exception e){

        }
    }


    public String getFormType() {
        return formType;
    }


    public long getId() {
        return id;
    }

    public long getLocalId() {
        return localId;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getRefno() {
        return refno;
    }

    public String getSlNo() {
        return slNo;
    }

    public String getSubmissionDate() {
        return submissionDate;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLocalId(long localId) {
        this.localId = localId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartNo(String partNo) {
        this.partNo = partNo;
    }

    public void setRefno(String refno) {
        this.refno = refno;
    }

    public void setSlNo(String slNo) {
        this.slNo = slNo;
    }

    public void setStatusCdac(boolean statusCdac) {
        this.statusCdac = statusCdac;
    }

    public void setStatusGaruda(boolean statusGaruda) {
        this.statusGaruda = statusGaruda;
    }

    public void setFormJson(String formJson) {
        this.formJson = formJson;
    }

    public void setSubmissionDate(String submissionDate) {
        this.submissionDate = submissionDate;
    }
}
