/*
 * Builds a form8 request from the applicant's names, Aadhaar, contacts and AC, part and serial
 * numbers, with nested correction, migration, EPIC replacement and PWD marking sections that each
 * stay null unless assigned.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class NewForm8Request implements Serializable {
    /**
     * FORM_TYPE is preset to "form8", and most optional name, Aadhaar, mobile and email strings
     * start as "". The English and V1 first names, state code, reason, place, date and EPIC number
     * start null.
     */
    public String FORM_TYPE = "form8", APPLICANT_FMNAME_EN, APPLICANT_FMNAME_V1,
            APPLICANT_FMNAME_V2 = "", APPLICANT_LASTNAME_EN = "", APPLICANT_LASTNAME_V1 = "",
            APPLICANT_LASTNAME_V2 = "", AADHAAR_NO = "", ST_CODE, FORM8_REASON,
            MOBILE_NO = "", EMAIL_ID = "", APPLICATION_PLACE, APPLICATION_DATE, APPLICANT_EPIC_NO;
    public boolean IS_AADHAAR_AVAILABLE;
    /**
     * These two are Boolean and stay null when unset, unlike IS_AADHAAR_AVAILABLE, which defaults
     * to false.
     */
    public Boolean IS_SELF_EMAIL, IS_SELF_MOBILE;
    public CorrectionRequest Correction;
    public MigrationRequest Migration;
    public EPICReplacementRequest EPICReplacement;
    public PWDMarkingRequest PWDMarking;
    public int AC_NO, APPLICANT_PART_NO, APPLICANT_SLNO_INPART;

}
