/*
 * Public-field body that posts one PSE/DSE verification result. The three-argument constructor
 * builds it from a PSEDSERecord plus two form-collected flags, and the no-arg constructor leaves
 * every field at its default.
 */
package in.gov.dravevik.garuda.model.pseModel;

import java.io.Serializable;

public class PSEDSEPostRequest implements Serializable {

    public long PSE_ID;
    public long DSE_ID;
    public String ST_CODE;
    public int AC_NO;
    public int PART_NO;
    public boolean IS_FORM7_COLLECTED;
    public int SLNOINPART;
    public String EPIC_NO;
    public String Remarks;
    public String PSE_FV_STATUS;
    public String DSE_FV_STATUS;
    public boolean IS_FORM8_COLLECTED;
    public long AUTO_ID;

    public PSEDSEPostRequest(){}


    public PSEDSEPostRequest(PSEDSERecord pseDseRecord, boolean isForm7, boolean isForm8){

        this.PSE_ID = pseDseRecord.PSE_ID;
        this.DSE_ID = pseDseRecord.DSE_ID;
        this.ST_CODE = pseDseRecord.ST_CODE;
        this.AC_NO = pseDseRecord.AC_NO;
        this.PART_NO = pseDseRecord.PART_NO;
        // Both form flags come from the arguments, not from the record, so the caller decides what
        // is sent.
        this.IS_FORM7_COLLECTED = isForm7;
        this.SLNOINPART = pseDseRecord.SLNINPAART;
        this.EPIC_NO = pseDseRecord.EPIC_NO;
        this.Remarks = pseDseRecord.remarksEntered;
        // PSE_FV_STATUS and DSE_FV_STATUS both copy checkedOption, so they are always equal when
        // built here.
        this.PSE_FV_STATUS = pseDseRecord.checkedOption;
        this.DSE_FV_STATUS = pseDseRecord.checkedOption;
        this.IS_FORM8_COLLECTED = isForm8;
        this.AUTO_ID = pseDseRecord.ErollAutoId;

    }

}
