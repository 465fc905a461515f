/*
 * Holds an objection request: the applicant's identity, contact, place and date, the objection's
 * type, reason and reference, and the objected person's identity and address, with an optional
 * death certificate image.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class NewForm7Request implements Serializable {
    /**
     * Unset int fields, here and in OBJECTED_DISTRICT_NO, read 0 rather than null, so a real 0
     * cannot be told apart from a missing value.
     */
    public int APPLICANT_PART_NO, APPLICANT_SLNO_INPART, AC_NO;
    public String APPLICANT_EPIC_NO, FORM_TYPE, OBJECTION_REASON, OBJECTED_REF_NO, APPLICANT_FMNAME_EN,
            APPLICANT_LASTNAME_EN, APPLICANT_MOBILE_NO, APPLICANT_PLACE, APPLICANT_DATE,
            DEATH_CERTIFICATE_PROOF_IMAGE;
    /**
     * Both flags default to false when not set.
     */
    public boolean IS_SELF_MOBILE, IS_DEATH_CERTIFICATE_AVAILABLE;
    public String OBJECTION_TYPE, ST_CODE, OBJECTED_EPIC_NO, OBJECTED_STATE, OBJECTED_PART_NO,
            OBJECTED_POST_OFFICE, OBJECTED_PIN_CODE, OBJECTED_SLNO_INPART, OBJECTED_HOUSE_NO,
            OBJECTED_STREET_AREA, OBJECTED_VILLAGE, OBJECTED_TEHSIL_TALUKA, OBJECTED_FMNAME, OBJECTED_LNAME;
    public int OBJECTED_DISTRICT_NO;
}
