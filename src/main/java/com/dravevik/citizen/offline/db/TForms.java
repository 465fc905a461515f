package com.dravevik.citizen.offline.db;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity(tableName = "table_forms")
public class TForms implements Serializable {

    /**
     * The display text is the applicant first name alone, so an instance with no FMNAME_EN gives
     * null here.
     */
    @Override
    public String toString() {
        return (this.FMNAME_EN);
    }
    /**
     * Primitive booleans default to false, so JSON that lacks this key reads as false.
     */
    @SerializedName("IS_VISUALLY_IMPAIRED")
    public boolean IS_VISUALLY_IMPAIRED;
    @SerializedName("IS_LOCOMOTOR_DISABLED")
    public boolean IS_LOCOMOTOR_DISABLED;
    @SerializedName("IS_SPEECH_HEARING_DISABLED")
    public boolean IS_SPEECH_HEARING_DISABLED;
    /**
     * The key keeps the spelling OTHER_DISABLITY; correcting it would change the JSON key and the
     * column name together.
     */
    @SerializedName("OTHER_DISABLITY")
    public String OTHER_DISABLITY;
    /**
     * With autoGenerate, Room assigns a fresh id when a row is inserted with id 0, which is the
     * default for a new object.
     */
    @PrimaryKey(autoGenerate = true)
    public long id;
    @SerializedName("applicant_age")
    public int applicant_age;

    @SerializedName("ref_id")
    public String ref_id;

    @SerializedName("update_status")
    public int update_status;

    @SerializedName("form_type")
    public String form_type;

    @SerializedName("ST_CODE")

    public String ST_CODE;

    @SerializedName("FMNAME_EN")
    public String FMNAME_EN;

    @SerializedName("LASTNAME_EN")
    public String LASTNAME_EN;

    @SerializedName("GENDER")
    public String GENDER;

    @SerializedName("EMAIL_ID")
    public String EMAIL_ID;

    @SerializedName("MOBILE_NO")
    public String MOBILE_NO;


    @SerializedName("DOB")
    public String DOB;

    /**
     * The age parts are Strings here, while applicant_age and AgeDay are ints that default to 0
     * when absent.
     */
    @SerializedName("AGE_YEARS")
    public String AGE_YEARS;

    @SerializedName("AGE_MONTHS")
    public String AGE_MONTHS;

    /*CURRENT ADDRESS*/

    @SerializedName("CURR_STATE_CODE")
    public String CURR_STATE_CODE;

    /**
     * This is an int, so a missing JSON key leaves 0; PREV_DISTRICT_NO and BIRTH_DISTRICT_NO are
     * Strings instead, which matters when copying values between them.
     */
    @SerializedName("CURR_DISTRICT_NO")
    public int CURR_DISTRICT_NO;

    @SerializedName("AC_NO")
    public int AC_NO;

    @SerializedName("CURR_HOUSE_NO")
    public String CURR_HOUSE_NO;

    @SerializedName("CURR_STREET_AREA")
    public String CURR_STREET_AREA;

    @SerializedName("CURR_VILLAGE")
    public String CURR_VILLAGE;

    @SerializedName("CURR_POST_OFFICE")
    public String CURR_POST_OFFICE;

    @SerializedName("CURR_PIN_CODE")
    public String CURR_PIN_CODE;

    @SerializedName("RESIDENT_SINCE")
    public String RESIDENT_SINCE;

    /*PERM ADDRESS*/
    @SerializedName("PERM_STATE_CODE")
    public String PERM_STATE_CODE;

    @SerializedName("PERM_DISTRICT_NO")
    public int PERM_DISTRICT_NO;

    @SerializedName("PERM_HOUSE_NO")
    public String PERM_HOUSE_NO;

    @SerializedName("PERM_STREET_AREA")
    public String PERM_STREET_AREA;

    @SerializedName("PERM_VILLAGE")
    public String PERM_VILLAGE;

    @SerializedName("PERM_POST_OFFICE")
    public String PERM_POST_OFFICE;

    @SerializedName("PERM_PIN_CODE")
    public String PERM_PIN_CODE;

    /*PREV EPIC*/

    @SerializedName("PREV_EPIC_EXISTS")
    public boolean PREV_EPIC_EXISTS;

    @SerializedName("PREV_STATE_CODE")
    public String PREV_STATE_CODE;

    @SerializedName("PREV_DISTRICT_NO")
    public String PREV_DISTRICT_NO;

    @SerializedName("PREV_AC_NO")
    public int PREV_AC_NO;

    @SerializedName("PREV_EPIC_NO")
    public String PREV_EPIC_NO;

    /*RELATIVE*/
    @SerializedName("RLN_FMNAME_EN")
    public String RLN_FMNAME_EN;

    @SerializedName("RLN_LASTNAME_EN")
    public String RLN_LASTNAME_EN;

    @SerializedName("RLN_TYPE")
    public String RLN_TYPE;

    /* FOR PHOTO */
    @SerializedName("APPLICANT_PHOTO_string")
    public String APPLICANT_PHOTO_string;
    /**
     * The key AgeDay is case-sensitive to Gson, so incoming JSON must match this mixed casing
     * exactly.
     */
    @SerializedName("AgeDay")
    public int AgeDay;
    @SerializedName("ResidenceProof_string")
    public String ResidenceProof_string;
    @SerializedName("DOBProof_string")
    public String DOBProof_string;
    @SerializedName("BIRTH_VILLAGE")
    public String BIRTH_VILLAGE;

    @SerializedName("BIRTH_DISTRICT_NO")
    public String BIRTH_DISTRICT_NO;

    @SerializedName("BIRTH_STATE_CODE")
    public String BIRTH_STATE_CODE;
    @SerializedName("PREV_STREET_AREA")
    public String PREV_STREET_AREA;

    @SerializedName("PREV_VILLAGE")
    public String PREV_VILLAGE;

    @SerializedName("PREV_POST_OFFICE")
    public String PREV_POST_OFFICE;

    @SerializedName("PREV_PIN_CODE")
    public String PREV_PIN_CODE;

    @SerializedName("PREV_HOUSE_NO")
    public String PREV_HOUSE_NO;


    @SerializedName("Family_EPIC_NO")
    public String Family_EPIC_NO;
    @SerializedName("APPLICANT_PLACE")
    public String APPLICANT_PLACE;

    @SerializedName("APPLICANT_DATE")
    public String APPLICANT_DATE;
    /**
     * Age_Delaration_string keeps its spelling in both the JSON key and the column name.
     */
    @SerializedName("Age_Delaration_string")
    public String Age_Delaration_string;
    @SerializedName("AGEON")
    public String AGEON;

    @SerializedName("isNewVoter")
    public boolean isNewVoter;

    /**
     * The _V1 fields mirror, one to one, the first and last names, the relative names and the
     * house, street, village and post-office lines of both addresses; nothing in this class fills
     * them from the base fields.
     */
    @SerializedName("RLN_FMNAME_V1")
    public String RLN_FMNAME_V1;

    @SerializedName("RLN_LASTNAME_V1")
    public String RLN_LASTNAME_V1;

    @SerializedName("FMNAME_V1")
    public String FMNAME_V1;

    @SerializedName("LASTNAME_V1")
    public String LASTNAME_V1;

    @SerializedName("CURR_HOUSE_NO_V1")
    public String CURR_HOUSE_NO_V1;

    @SerializedName("CURR_STREET_AREA_V1")
    public String CURR_STREET_AREA_V1;

    @SerializedName("CURR_VILLAGE_V1")
    public String CURR_VILLAGE_V1;

    @SerializedName("CURR_POST_OFFICE_V1")
    public String CURR_POST_OFFICE_V1;

    @SerializedName("PERM_HOUSE_NO_V1")
    public String PERM_HOUSE_NO_V1;
    @SerializedName("PERM_STREET_AREA_V1")
    public String PERM_STREET_AREA_V1;
    @SerializedName("PERM_VILLAGE_V1")
    public String PERM_VILLAGE_V1;
    @SerializedName("PERM_POST_OFFICE_V1")
    public String PERM_POST_OFFICE_V1;
}
