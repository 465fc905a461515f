package in.gov.dravevik.garuda.model.pseModel;

import java.io.Serializable;

public class PSEDSERecord implements Serializable {

    public String ST_CODE;
    public int AC_NO;
    public int PART_NO;
    public long DSE_ID;
    /**
     * Spelled SLNINPAART. PSEDSEPostRequest copies it into SLNOINPART, so a rename must change
     * both.
     */
    public int SLNINPAART;
    public String EPIC_NO;
    public String NAME;
    public int AGE;
    public String GENDER;
    public String PHOTO;
    public String STATE_NAME;
    public String AC_NAME;
    public String RLN_NAME;
    public String RLN_TYPE;
    public String ADDRESS;
    public String DOB;
    public int SECTION_NO;
    public String SOLR_ID;
    public long PSE_ID;
    public long ErollAutoId;
    /**
     * remarksEntered and checkedOption feed the post request's Remarks and both of its status
     * fields.
     */
    public String remarksEntered;
    public String checkedOption;
    /**
     * The Form 7 and Form 8 ticks, set by the record adapters; they feed the post request's
     * IS_FORM7_COLLECTED and IS_FORM8_COLLECTED.
     */
    public boolean form7Checked;
    public boolean form8Checked;
    public boolean IS_DELETED;

}
