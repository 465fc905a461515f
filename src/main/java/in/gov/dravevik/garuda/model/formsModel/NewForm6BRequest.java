/*
 * Plain data holder for a Form 6B request, whose public fields callers fill directly, with no
 * checks and no defaults other than the form type.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

/**
 * Field names are the wire keys. FORM_TYPE is preset to "form6B".
 */
public class NewForm6BRequest implements Serializable {
    public String FORM_TYPE = "form6B", ST_CODE,
            APPLICANT_FMNAME_EN, APPLICANT_LASTNAME_EN, APPLICANT_FMNAME_V1, APPLICANT_LASTNAME_V1,
            APPLICANT_EPIC_NO, APPLICANT_MOBILE_NO, APPLICANT_EMAIL_ID, AADHAAR_NO,
            OTHER_PROOF_ATTACHMENT, OTHER_PROOF_TYPE, APPLICATION_DATE, APPLICATION_PLACE;
    /**
     * Stays false unless a caller sets it.
     */
    public boolean IS_AADHAAR_AVAILABLE;
    /**
     * These stay 0 unless set.
     */
    public int AC_NO, APPLICANT_PART_NO, APPLICANT_SLNO_INPART;

}
