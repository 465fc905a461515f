/*
 * Carries the address-change section nested in NewForm8Request: new part and section, previous
 * state, district and AC, and the new address in English and V1 forms, plus residence proof.
 */
package in.gov.dravevik.garuda.model.formsModel;

import java.io.Serializable;

public class MigrationRequest implements Serializable {
    public String RLN_FMNAME_V1, RLN_LASTNAME_V1;
    public boolean IS_MIGRATION_ACROSS_AC;
    /**
     * These are Integer and stay null when unset, while the previous district and AC numbers are
     * int and default to 0.
     */
    public Integer NEW_PART_NO, NEW_SECTION_NO;
    public String PREV_STATE_CODE;
    public int PREV_DISTRICT_NO, PREV_AC_NO;
    /**
     * The residence proof fields start as "" rather than null, unlike the address strings below.
     */
    public String RESIDENCE_PROOF_ATTACHMENT = "";
    public String RESIDENCE_PROOF_TYPE = "";
    public String HOUSE_NO, HOUSE_NO_V1, STREET_AREA, STREET_AREA_V1,  VILLAGE, VILLAGE_V1, POST_OFFICE, POST_OFFICE_V1, PIN_CODE,TEHSIL_TALUKA,TEHSIL_TALUKA_V1;
    public String DISTRICT_NO;
    public String UNSPECIFIED_RESIDENCE_PROOF_NAME =  "";

}
