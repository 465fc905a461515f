/*
 * Holds one elector's record under the snake_case and upper-case JSON keys named in the
 * SerializedName annotations, and builds it from either of two source shapes. The ElectorsList
 * constructor takes state, district and AC from the signed-in UserDetail and the rest from the
 * elector row, where first and last names already arrive as separate fields. The Docs constructor
 * takes everything from one search hit and splits each full name at its first space. Both
 * constructors leave numeric fields null when the source text is missing or not a number, and set
 * every address part except the house number to an empty string. The name getters strip a set of
 * punctuation marks on every read, so values stored raw or through the setters come out the same
 * way.
 */
package in.gov.dravevik.garuda.model.formsModel;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.UserDetail;

import java.io.Serializable;

public class ElectoralDetail implements Serializable
{
    @SerializedName("st_code")
    @Expose
    private String stCode;
    @SerializedName("st_name")
    @Expose
    private String stName;
    @SerializedName("dist_no")
    @Expose
    private Integer distNo;
    @SerializedName("dist_name")
    @Expose
    private String distName;
    @SerializedName("ac_no")
    @Expose
    private Integer acNo;
    @SerializedName("ac_name")
    @Expose
    private String acName;
    @SerializedName("part_no")
    @Expose
    private Integer partNo;
    @SerializedName("part_name")
    @Expose
    private String partName;
    @SerializedName("section_no")
    @Expose
    private Integer sectionNo;
    @SerializedName("slno_inpart")
    @Expose
    private Integer slnoInpart;
    @SerializedName("FM_NAME_EN")
    @Expose
    private String fmNameEn;
    @SerializedName("LASTNAME_EN")
    @Expose
    private String lastnameEn;
    @SerializedName("FM_NAME_V1")
    @Expose
    private String fmNameV1;
    @SerializedName("LASTNAME_V1")
    @Expose
    private String lastnameV1;
    @SerializedName("RLN_FM_NM_EN")
    @Expose
    private String rlnFmNmEn;
    @SerializedName("RLN_LASTNAME_EN")
    @Expose
    private String rlnLastnameEn;
    @SerializedName("RLN_FM_NM_EN_V1")
    @Expose
    private String rlnFmNmEnV1;
    @SerializedName("RLN_LASTNAME_V1")
    @Expose
    private String rlnLastnameV1;
    @SerializedName("age")
    @Expose
    private Integer age;
    @SerializedName("DOB")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("rln_type")
    @Expose
    private String rlnType;
    @SerializedName("epic_no")
    @Expose
    private String epicNo;
    @SerializedName("C_HOUSE_NO")
    @Expose
    private String cHouseNo;
    @SerializedName("C_STREET_AREA")
    @Expose
    private String cStreetArea;
    @SerializedName("C_VILLAGE")
    @Expose
    private String cVillage;
    @SerializedName("C_POST_OFFICE")
    @Expose
    private String cPostOffice;
    @SerializedName("C_PIN_CODE")
    @Expose
    private String cPinCode;
    @SerializedName("C_HOUSE_NO_V1")
    @Expose
    private String cHouseNoV1;
    @SerializedName("C_STREET_AREA_V1")
    @Expose
    private String cStreetAreaV1;
    @SerializedName("C_VILLAGE_V1")
    @Expose
    private String cVillageV1;
    @SerializedName("C_POST_OFFICE_V1")
    @Expose
    private String cPostOfficeV1;
    @SerializedName("C_DIST_NO")
    @Expose
    private Integer cDistNo;
    @SerializedName("C_STATE_NAME")
    @Expose
    private String cStateName;
    /**
     * When built from ElectorsList this holds the number with every "+91" removed, or "" for a
     * null or short value; the Docs constructor copies its source value unchanged.
     */
    @SerializedName("mobileno")
    @Expose
    private String mobileno;

    /**
     * Leaves every field null; after construction, the four V1 name setters are the only methods
     * of this class that change a field.
     */
    public ElectoralDetail() {
    }

    /**
     * Merges an elector row with the user's location: state, district and AC come from userDetail,
     * and part, section, serial, names, age and contact come from electorsList. Every
     * Integer.parseInt is wrapped because it throws NumberFormatException for both null and
     * non-numeric text; either case leaves that field null instead of failing the whole build. A
     * null electorsList or userDetail still throws.
     */
    public ElectoralDetail(ElectorsList electorsList, UserDetail userDetail) {
        this.stCode = userDetail.getStCode();
        this.stName = userDetail.getStateName();
        try {
            this.distNo = Integer.parseInt(userDetail.getDistCode());
        } catch (NumberFormatException nfe) {
        }
        this.distName = userDetail.getDistName();
        try {
            this.acNo = Integer.parseInt(userDetail.getAcNo());
        } catch (NumberFormatException nfe) {
        }
        this.acName = userDetail.getAcName();

        try {
            this.partNo = Integer.parseInt(electorsList.getPART_NO());
        } catch (NumberFormatException nfe) {
        }
        // Set to the literal "NA" rather than read from either argument.
        this.partName = "NA";
        try {
            this.sectionNo = Integer.parseInt(electorsList.getSECTION_NO());
        } catch (NumberFormatException nfe) {
        }
        try {
            this.slnoInpart = Integer.parseInt(electorsList.getSLNO_INPART());
        } catch (NumberFormatException nfe) {
        }

        // Each name is trimmed and runs of whitespace collapsed, so "  Anil   Kumar " becomes
        // "Anil Kumar". The first name is assigned before the last name is read, so a null last
        // name keeps the first name and sets the last name to "". A null first name leaves the
        // first name null.
        try {
            fmNameEn = electorsList.getFM_NAME_EN().trim().replaceAll("\\s+", " ").trim();
            this.lastnameEn = electorsList.getLASTNAME_EN().trim().replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            this.lastnameEn = "";
        }
        // The V1 names and both relation-name pairs below follow the same trimming and the same
        // fallback.
        try {
            fmNameV1 = electorsList.getFM_NAME_V1().trim().replaceAll("\\s+", " ").trim();
            this.lastnameV1 = electorsList.getLASTNAME_V1().trim().replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            this.lastnameV1 = "";
        }

        try {
            this.rlnFmNmEn = electorsList.getRLN_FM_NM_EN().trim().replaceAll("\\s+", " ").trim();
            this.rlnLastnameEn = electorsList.getRLN_L_NM_EN().trim().replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            this.rlnLastnameEn = "";
        }

        try {
            this.rlnFmNmEnV1 = electorsList.getRLN_FM_NM_V1().trim().replaceAll("\\s+", " ").trim();
            this.rlnLastnameV1 = electorsList.getRLN_L_NM_V1().trim().replaceAll("\\s+", " ").trim();
        } catch (Exception e) {
            this.rlnLastnameV1 = "";
        }

        try {
            this.age = Integer.parseInt(electorsList.getAGE());
        } catch (NumberFormatException nfe) {
        }
        // Date of birth, gender, relation type, EPIC number and house numbers are copied
        // unchanged, nulls included.
        this.dob = electorsList.getDOB();
        this.gender = electorsList.getGENDER();
        this.rlnType = electorsList.getRLN_TYPE();
        this.epicNo = electorsList.getEPIC_NO();
        this.cHouseNo = electorsList.getC_HOUSE_NO();
        // Street, village, post office and PIN become empty strings in both scripts rather than
        // null; only the house numbers carry data.
        this.cStreetArea = "";
        this.cVillage = "";
        this.cPostOffice = "";
        this.cPinCode = "";
        this.cHouseNoV1 = electorsList.getC_HOUSE_NO_V1();
        this.cStreetAreaV1 = "";
        this.cVillageV1 = "";
        this.cPostOfficeV1 = "";
        try {
            // cDistNo comes from the elector row's district code, while distNo comes from the
            // user's district code, so the two can differ.
            this.cDistNo = Integer.parseInt(electorsList.getDISTRICT_CODE());
        } catch (NumberFormatException nfe) {
        }
        this.cStateName = userDetail.getStateName();
        try {
            // A number is kept only when its trimmed length is at least 10; every "+91" is then
            // removed from the untrimmed value, so "+91" followed by ten digits yields the ten
            // digits. A shorter value gives "". A null value makes trim() throw, and the catch
            // also stores "".
            if (electorsList.getMOBILE_NO().trim().length() >= 10) {
                this.mobileno = electorsList.getMOBILE_NO().replaceAll("\\+91", "");
            } else {
                this.mobileno = "";
            }
        } catch (Exception e) {
            this.mobileno = "";
        }
    }

    /**
     * Builds the record from a single Docs search hit, which supplies state, district and AC as
     * well as the elector fields. Numeric fields use the same guarded parseInt as the other
     * constructor, but age is taken from getAge() without conversion.
     */
    public ElectoralDetail(Docs electors) {
        this.stCode = electors.getStCode();
        this.stName = electors.getState();
        try {
            this.distNo = Integer.parseInt(electors.getDistrictCode());
        } catch (NumberFormatException nfe) {
        }
        this.distName = electors.getDistrict();
        try {
            this.acNo = Integer.parseInt(electors.getAcNo());
        } catch (NumberFormatException nfe) {
        }
        this.acName = electors.getAcName();
        try {
            this.partNo = Integer.parseInt(electors.getPartNo());
        } catch (NumberFormatException nfe) {
        }
        this.partName = electors.getPartName();
        try {
            this.sectionNo = Integer.parseInt(electors.getSectionNo());
        } catch (NumberFormatException nfe) {
        }

        try {
            this.slnoInpart = Integer.parseInt(electors.getSlnoInpart());
        } catch (NumberFormatException nfe) {
        }
        // Split full names at the first space; a single-word name stays whole with an empty last name
        try {
            // For example, "Sita  Devi Rao" collapses to "Sita Devi Rao" and splits into first
            // name "Sita" and last name "Devi Rao". With no space, indexOf gives -1 and substring
            // throws; with a null name, trim() throws. In both cases the catch stores the raw,
            // untrimmed getter value, null included.
            String name = electors.getName().trim().replaceAll("\\s+", " ");
            int firstIndex = name.indexOf(" ");
            this.fmNameEn = name.substring(0, firstIndex);
            this.lastnameEn = name.substring(firstIndex + 1);
        } catch (Exception e) {
            this.fmNameEn = electors.getName();
            this.lastnameEn = "";
        }
        try {
            // The V1 name and both relation names below use the same split and the same fallback.
            String name = electors.getNameV1().trim().replaceAll("\\s+", " ");
            int firstIndex = name.indexOf(" ");
            this.fmNameV1 = name.substring(0, firstIndex);
            this.lastnameV1 = name.substring(firstIndex + 1);
        } catch (Exception e) {
            this.fmNameV1 = electors.getNameV1();
            this.lastnameV1 = "";
        }
        try {
            String name = electors.getRlnName().trim().replaceAll("\\s+", " ");
            int firstIndex = name.indexOf(" ");
            this.rlnFmNmEn = name.substring(0, firstIndex);
            this.rlnLastnameEn = name.substring(firstIndex + 1);
        } catch (Exception e) {
            this.rlnFmNmEn = electors.getRlnName();
            this.rlnLastnameEn = "";
        }
        try {
            String name = electors.getRlnNameV1().trim().replaceAll("\\s+", " ");
            int firstIndex = name.indexOf(" ");
            this.rlnFmNmEnV1 = name.substring(0, firstIndex);
            this.rlnLastnameV1 = name.substring(firstIndex + 1);
        } catch (Exception e) {
            this.rlnFmNmEnV1 = electors.getRlnNameV1();
            this.rlnLastnameV1 = "";
        }
        this.age = electors.getAge();
        this.dob = electors.getDob();
        this.gender = electors.getGender();
        this.rlnType = electors.getRlnType();
        this.epicNo = electors.getEpicNo();
        this.cHouseNo = electors.getHouseNo();
        this.cStreetArea = "";
        this.cVillage = "";
        this.cPostOffice = "";
        this.cPinCode = "";
        // The same getHouseNo() value fills both cHouseNo and cHouseNoV1.
        this.cHouseNoV1 = electors.getHouseNo();
        this.cStreetAreaV1 = "";
        this.cVillageV1 = "";
        this.cPostOfficeV1 = "";
        try {
            // This parses the same district code already stored in distNo, so the two fields hold
            // the same value or are both null.
            this.cDistNo = Integer.parseInt(electors.getDistrictCode());
        } catch (NumberFormatException nfe) {
        }
        this.cStateName = electors.getState();
        // Copied without the length check or "+91" removal that the ElectorsList constructor
        // applies.
        this.mobileno = electors.getMobNo();
    }

    public String getAcName() {
        return acName;
    }

    public Integer getAcNo() {
        return acNo;
    }

    public Integer getAge() {
        return age;
    }

    public String getDistName() {
        return distName;
    }

    public Integer getDistNo() {
        return distNo;
    }

    public String getDob() {
        return dob;
    }

    public String getEpicNo() {
        return epicNo;
    }

    public String getFmNameEn() {
        // Removes every _ + . ^ : , and - on each read, so "A.K-Sharma" gives "AKSharma".
        // TextUtils.isEmpty returns null and "" unchanged. The other name getters below use the
        // same character set.
        return TextUtils.isEmpty(fmNameEn) ? fmNameEn : fmNameEn.replaceAll("[_+.^:,-]", "");
    }

    public String getFmNameV1() {
        return TextUtils.isEmpty(fmNameV1) ? fmNameV1 : fmNameV1.replaceAll("[_+.^:,-]", "");
    }

    public String getGender() {
        return gender;
    }

    public String getLastnameEn() {
        return TextUtils.isEmpty(lastnameEn) ? lastnameEn : lastnameEn.replaceAll("[_+.^:,-]", "");
    }

    public String getLastnameV1() {
        return TextUtils.isEmpty(lastnameV1) ? lastnameV1 : lastnameV1.replaceAll("[_+.^:,-]", "");
    }

    public String getMobileno() {
        return mobileno;
    }

    public String getPartName() {
        return partName;
    }

    public Integer getPartNo() {
        return partNo;
    }

    public String getRlnFmNmEn() {
        return TextUtils.isEmpty(rlnFmNmEn) ? rlnFmNmEn : rlnFmNmEn.replaceAll("[_+.^:,-]", "");
    }

    public String getRlnFmNmEnV1() {
        return TextUtils.isEmpty(rlnFmNmEnV1) ? rlnFmNmEnV1 : rlnFmNmEnV1.replaceAll("[_+.^:,-]", "");
    }

    public String getRlnLastnameEn() {
        return TextUtils.isEmpty(rlnLastnameEn) ? rlnLastnameEn : rlnLastnameEn.replaceAll("[_+.^:,-]", "");
    }

    public String getRlnLastnameV1() {
        return TextUtils.isEmpty(rlnLastnameV1) ? rlnLastnameV1 : rlnLastnameV1.replaceAll("[_+.^:,-]", "");
    }


    public Integer getSlnoInpart() {
        return slnoInpart;
    }

    public String getStCode() {
        return stCode;
    }

    public String getStName() {
        return stName;
    }

    /**
     * The V1 setters store the value as given, with no trimming or splitting; the getters still
     * strip punctuation on read.
     */
    public void setFmNameV1(String fmNameV1) {
        this.fmNameV1 = fmNameV1;
    }

    public void setLastnameV1(String lastnameV1) {
        this.lastnameV1 = lastnameV1;
    }

    public void setRlnFmNmEnV1(String rlnFmNmEnV1) {
        this.rlnFmNmEnV1 = rlnFmNmEnV1;
    }

    public void setRlnLastnameV1(String rlnLastnameV1) {
        this.rlnLastnameV1 = rlnLastnameV1;
    }
}
