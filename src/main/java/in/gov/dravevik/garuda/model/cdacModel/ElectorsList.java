/*
 * Represents one elector record that Gson fills from JSON and Room stores as a row of
 * electors_list_table, each field bound to the same key in both through matching SerializedName
 * and ColumnInfo names. Every field except id and IS_FORM6B_FILLED is a String, so numeric values
 * such as AC_NO or AGE are carried and stored as text. Fields are public and many also have
 * accessors, so reads and writes can go through either; getEPIC_NO is the only accessor that
 * changes the value it returns.
 */
package in.gov.dravevik.garuda.model.cdacModel;

import android.text.TextUtils;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Room builds the table from every field of this class, so adding, renaming or retyping a field
 * changes the schema Room checks when the database is opened.
 */
@Entity(tableName = "electors_list_table")
public class ElectorsList implements Serializable {

    /**
     * With autoGenerate, Room treats an id of 0 as unset and assigns a new row id on insert, so
     * inserting the same freshly built record twice gives two rows rather than replacing one.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    @SerializedName("STATE_CODE")
    @ColumnInfo(name = "STATE_CODE")
    public String STATE_CODE;

    @SerializedName("DISTRICT_CODE")
    @ColumnInfo(name = "DISTRICT_CODE")
    public String DISTRICT_CODE;

    /**
     * Codes and numbers are kept as strings, so comparisons are textual: ordering the PART_NO
     * values "9" and "10" as text puts "10" first.
     */
    @SerializedName("PART_NO")
    @ColumnInfo(name = "PART_NO")
    public String PART_NO;

    @SerializedName("SLNO_INPART")
    @ColumnInfo(name = "SLNO_INPART")
    public String SLNO_INPART;

    @SerializedName("AC_NO")
    @ColumnInfo(name = "AC_NO")
    public String AC_NO;

    @SerializedName("FM_NAME_EN")
    @ColumnInfo(name = "FM_NAME_EN")
    public String FM_NAME_EN;

    @SerializedName("LASTNAME_EN")
    @ColumnInfo(name = "LASTNAME_EN")
    public String LASTNAME_EN;

    @SerializedName("FM_NAME_V1")
    @ColumnInfo(name = "FM_NAME_V1")
    public String FM_NAME_V1;

    @SerializedName("LASTNAME_V1")
    @ColumnInfo(name = "LASTNAME_V1")
    public String LASTNAME_V1;

    @SerializedName("RLN_TYPE")
    @ColumnInfo(name = "RLN_TYPE")
    public String RLN_TYPE;

    @SerializedName("RLN_FM_NM_EN")
    @ColumnInfo(name = "RLN_FM_NM_EN")
    public String RLN_FM_NM_EN;

    @SerializedName("RLN_L_NM_EN")
    @ColumnInfo(name = "RLN_L_NM_EN")
    public String RLN_L_NM_EN;

    @SerializedName("RLN_FM_NM_V1")
    @ColumnInfo(name = "RLN_FM_NM_V1")
    public String RLN_FM_NM_V1;

    @SerializedName("RLN_L_NM_V1")
    @ColumnInfo(name = "RLN_L_NM_V1")
    public String RLN_L_NM_V1;

    /**
     * Stored as received; only getEPIC_NO trims, so direct reads of this public field or queries
     * on this column can still see surrounding spaces.
     */
    @SerializedName("EPIC_NO")
    @ColumnInfo(name = "EPIC_NO")
    public String EPIC_NO;

    @SerializedName("SECTION_NO")
    @ColumnInfo(name = "SECTION_NO")
    public String SECTION_NO;

    @SerializedName("GENDER")
    @ColumnInfo(name = "GENDER")
    public String GENDER;

    /**
     * AGE and DOB are separate columns and nothing here keeps them consistent; each holds whatever
     * string was parsed or set.
     */
    @SerializedName("AGE")
    @ColumnInfo(name = "AGE")
    public String AGE;

    @SerializedName("DOB")
    @ColumnInfo(name = "DOB")
    public String DOB;

    @SerializedName("PHOTO")
    @ColumnInfo(name = "PHOTO")
    public String PHOTO;

    @SerializedName("MOBILE_NO")
    @ColumnInfo(name = "MOBILE_NO")
    public String MOBILE_NO;

    @SerializedName("PwdStatus")
    @ColumnInfo(name = "PwdStatus")
    public String PwdStatus;

    @SerializedName("ASD_MARKING")
    @ColumnInfo(name = "ASD_MARKING")
    public String ASD_MARKING;

    @SerializedName("FORM_SUBMISSION_DATE")
    @ColumnInfo(name = "FORM_SUBMISSION_DATE")
    public String FORM_SUBMISSION_DATE;

    @SerializedName("EVP_REQUEST")
    @ColumnInfo(name = "EVP_REQUEST")
    public String EVP_REQUEST;


    @SerializedName("C_HOUSE_NO")
    @ColumnInfo(name = "C_HOUSE_NO")
    public String C_HOUSE_NO;


    @SerializedName("C_STREET_AREA")
    @ColumnInfo(name = "C_STREET_AREA")
    public String C_STREET_AREA;


    @SerializedName("C_VILLAGE")
    @ColumnInfo(name = "C_VILLAGE")
    public String C_VILLAGE;


    @SerializedName("C_POST_OFFICE")
    @ColumnInfo(name = "C_POST_OFFICE")
    public String C_POST_OFFICE;


    @SerializedName("C_PIN_CODE")
    @ColumnInfo(name = "C_PIN_CODE")
    public String C_PIN_CODE;


    /**
     * Primitive boolean, so a missing or null IS_FORM6B_FILLED key leaves false rather than null;
     * the column default supplies false for rows written without this column.
     */
    @SerializedName("IS_FORM6B_FILLED")
    @ColumnInfo(name = "IS_FORM6B_FILLED", defaultValue = "false")
    public boolean IS_FORM6B_FILLED;

    @SerializedName("FORM_STATE")
    @ColumnInfo(name = "FORM_STATE")
    public String FORM_STATE;

    /**
     * ADDRESS and ADDRESS_V1 are standalone columns; nothing in this class builds them from the C_
     * address parts, so they can disagree with those fields.
     */
    @SerializedName("ADDRESS")
    @ColumnInfo(name = "ADDRESS")
    public String ADDRESS;

    @SerializedName("C_POST_OFFICE_V1")
    @ColumnInfo(name = "C_POST_OFFICE_V1")
    public String C_POST_OFFICE_V1;

    @SerializedName("C_STREET_AREA_V1")
    @ColumnInfo(name = "C_STREET_AREA_V1")
    public String C_STREET_AREA_V1;


    @SerializedName("C_VILLAGE_V1")
    @ColumnInfo(name = "C_VILLAGE_V1")
    public String C_VILLAGE_V1;

    @SerializedName("C_HOUSE_NO_V1")
    @ColumnInfo(name = "C_HOUSE_NO_V1")
    public String C_HOUSE_NO_V1;

    @SerializedName("ADDRESS_V1")
    @ColumnInfo(name = "ADDRESS_V1")
    public String ADDRESS_V1;

    /**
     * Room reads and writes the private id through this getter and setter, while the other columns
     * are public fields it can reach directly.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPART_NO() {
        return PART_NO;
    }

    public void setPART_NO(String PART_NO) {
        this.PART_NO = PART_NO;
    }

    public String getSLNO_INPART() {
        return SLNO_INPART;
    }

    public void setSLNO_INPART(String SLNO_INPART) {
        this.SLNO_INPART = SLNO_INPART;
    }

    public String getAC_NO() {
        return AC_NO;
    }

    public void setAC_NO(String AC_NO) {
        this.AC_NO = AC_NO;
    }

    public String getFM_NAME_EN() {
        return FM_NAME_EN;
    }

    public void setFM_NAME_EN(String FM_NAME_EN) {
        this.FM_NAME_EN = FM_NAME_EN;
    }

    public String getLASTNAME_EN() {
        return LASTNAME_EN;
    }

    public void setLASTNAME_EN(String LASTNAME_EN) {
        this.LASTNAME_EN = LASTNAME_EN;

    }

    public String getRLN_FM_NM_EN() {
        return RLN_FM_NM_EN;
    }

    public void setRLN_FM_NM_EN(String RLN_FM_NM_EN) {
        this.RLN_FM_NM_EN = RLN_FM_NM_EN;
    }


    public String getRLN_TYPE() {
        return RLN_TYPE;
    }


    public String getRLN_L_NM_EN() {
        return RLN_L_NM_EN;
    }

    public String getRLN_FM_NM_V1() {
        return RLN_FM_NM_V1;
    }

    public void setRLN_FM_NM_V1(String RLN_FM_NM_V1) {
        this.RLN_FM_NM_V1 = RLN_FM_NM_V1;
    }

    public String getRLN_L_NM_V1() {
        return RLN_L_NM_V1;
    }

    // Trimmed EPIC number; null or empty values are returned unchanged
    public String getEPIC_NO() {
        // TextUtils.isEmpty is true for both null and "", so trim is reached only for a non-null,
        // non-empty value; for example " AB12 " comes back as "AB12", while "   " comes back as ""
        // because it is not empty before trimming.
        if (TextUtils.isEmpty(EPIC_NO))
            return EPIC_NO;
        return EPIC_NO.trim();
    }

    public void setEPIC_NO(String EPIC_NO) {
        this.EPIC_NO = EPIC_NO;
    }

    public String getSECTION_NO() {
        return SECTION_NO;
    }

    public void setSECTION_NO(String SECTION_NO) {
        this.SECTION_NO = SECTION_NO;
    }

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getAGE() {
        return AGE;
    }

    public void setAGE(String AGE) {
        this.AGE = AGE;
    }

    public String getDOB() {
        return DOB;
    }

    public String getMOBILE_NO() {
        return MOBILE_NO;
    }

    /**
     * Because the field is primitive, callers cannot tell an explicit false from a key that was
     * absent in the parsed JSON.
     */
    public boolean isIS_FORM6B_FILLED() {
        return IS_FORM6B_FILLED;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getC_HOUSE_NO() {
        return C_HOUSE_NO;
    }

    public String getADDRESS_V1() {
        return ADDRESS_V1;
    }

    public void setADDRESS_V1(String ADDRESS_V1) {
        this.ADDRESS_V1 = ADDRESS_V1;
    }

    public String getC_HOUSE_NO_V1() {
        return C_HOUSE_NO_V1;
    }

    public String getSTATE_CODE() {
        return STATE_CODE;
    }

    public void setSTATE_CODE(String STATE_CODE) {
        this.STATE_CODE = STATE_CODE;
    }

    public String getDISTRICT_CODE() {
        return DISTRICT_CODE;
    }

    public void setDISTRICT_CODE(String DISTRICT_CODE) {
        this.DISTRICT_CODE = DISTRICT_CODE;
    }


    public String getFM_NAME_V1() {
        return FM_NAME_V1;
    }

    public void setFM_NAME_V1(String FM_NAME_V1) {
        this.FM_NAME_V1 = FM_NAME_V1;
    }

    /**
     * Like RLN_TYPE, DOB and MOBILE_NO, this field has a getter but no setter, so writes go
     * through the public field.
     */
    public String getLASTNAME_V1() {
        return LASTNAME_V1;
    }

}
