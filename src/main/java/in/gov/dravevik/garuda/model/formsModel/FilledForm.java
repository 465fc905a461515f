/*
 * Describes one entry of the list in FilledFormResponse: a submitted form with its reference,
 * type, id, mode and the applicant's location, name and contact keys, of which only some have
 * getters.
 */
package in.gov.dravevik.garuda.model.formsModel;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FilledForm {
    @SerializedName("PART_NO")
    @Expose
    private String partNo;
    @SerializedName("form_type")
    @Expose
    private String formType;
    /**
     * RefNo and localId are both plain strings, returned unchanged by their getters and null when
     * the key is missing.
     */
    @SerializedName("RefNo")
    @Expose
    private String refNo;
    @SerializedName("localId")
    @Expose
    private String localId;
    @SerializedName("form_id")
    @Expose
    private String formId;
    @SerializedName("form_mode")
    @Expose
    private String formMode;
    @SerializedName("ST_CODE")
    @Expose
    private String stateCode;
    @SerializedName("AC_NO")
    @Expose
    private String acNo;
    @SerializedName("FNAME_EN")
    @Expose
    private String fnameEn;
    @SerializedName("LASTNAME_EN")
    @Expose
    private String lastnameEn;
    @SerializedName("DISTRICT_NO")
    @Expose
    private String districtNo;
    @SerializedName("SERIAL_NO")
    @Expose
    private String slNo;
    @SerializedName("EMAIL_ID")
    @Expose
    private String emailId;
    @SerializedName("MOBILE_NO")
    @Expose
    private String mobileNo;
    @SerializedName("EPIC_NO")
    @Expose
    private String epicNo;

    public String getFnameEn() {
        return fnameEn;
    }

    public String getFormId() {
        return formId;
    }

    /**
     * Returns "ONLINE" when form_mode is null or empty, so callers never see a blank mode; any
     * other text passes through as is.
     */
    public String getFormMode() {
        return TextUtils.isEmpty(formMode) ? "ONLINE" : formMode;
    }

    public String getFormType() {
        return formType;
    }

    public String getLocalId() {
        return localId;
    }

    public String getPartNo() {
        return partNo;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getSlNo() {
        return slNo;
    }

}
