/*
 * Holds the values of one request body as a Gson-mapped bean. Code fills it through setters, and
 * Gson writes each field under the JSON key given in its @SerializedName, which keeps the wire
 * names apart from the Java names. Keys fall into groups by prefix (Applicant_ERoll*, Corrected*,
 * Is_*, RLN_*) beside plain applicant fields, many with a _V1 or V twin. Four getters read back
 * the form type, the reference number and the BLO remarks and report. The Applicant_ERoll* fields
 * have no accessor in the class at all.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances also go through Java object serialization. Gson ignores
 * that interface and works only from the fields and their annotations.
 */
public class CheckForm6Request implements Serializable {
    private String Form8_sub_type;

    @SerializedName("AGE_PROOF")
    @Expose
    private String aGEPROOF;
    @SerializedName("Age")
    @Expose
    private String age;
    @SerializedName("Age_Declaration_Document")
    @Expose
    private String ageDeclarationDocument;
    @SerializedName("Applicant_Address_Document")
    @Expose
    private String applicantAddressDocument;
    @SerializedName("Applicant_Address_Document_Type")
    @Expose
    private String applicantAddressDocumentType;
    @SerializedName("Applicant_DOB_Document")
    @Expose
    private String applicantDOBDocument;
    @SerializedName("Applicant_ERollAge")
    @Expose
    private String applicantERollAge;
    @SerializedName("Applicant_ERollDOB")
    @Expose
    private String applicantERollDOB;
    /**
     * This key starts with a lowercase "applicant", unlike its Applicant_ERoll* neighbours. Gson
     * sends and expects exactly this spelling.
     */
    @SerializedName("applicant_ERollEPICNo")
    @Expose
    private String applicantERollEPICNo;
    @SerializedName("Applicant_ERollGender")
    @Expose
    private String applicantERollGender;
    @SerializedName("Applicant_ERollHouseNo")
    @Expose
    private String applicantERollHouseNo;
    /**
     * The variant suffixes are not uniform: this key ends in _V, the name keys end in _V1, and the
     * post, street and village keys end in a bare V. Each key has to be copied as written rather
     * than built from a pattern.
     */
    @SerializedName("Applicant_ERollHouseNo_V")
    @Expose
    private String applicantERollHouseNoV;
    @SerializedName("Applicant_ERollName")
    @Expose
    private String applicantERollName;
    @SerializedName("Applicant_ERollName_V1")
    @Expose
    private String applicantERollNameV1;
    @SerializedName("Applicant_ERollPhoto")
    @Expose
    private String applicantERollPhoto;
    @SerializedName("Applicant_ERollPinCode")
    @Expose
    private String applicantERollPinCode;
    @SerializedName("Applicant_ERollPost")
    @Expose
    private String applicantERollPost;
    @SerializedName("Applicant_ERollPostV")
    @Expose
    private String applicantERollPostV;
    @SerializedName("Applicant_ERollRLNName")
    @Expose
    private String applicantERollRLNName;
    @SerializedName("Applicant_ERollRLNName_V1")
    @Expose
    private String applicantERollRLNNameV1;
    @SerializedName("Applicant_ERollRLNType")
    @Expose
    private String applicantERollRLNType;
    @SerializedName("Applicant_ERollStreetArea")
    @Expose
    private String applicantERollStreetArea;
    @SerializedName("Applicant_ERollStreetAreaV")
    @Expose
    private String applicantERollStreetAreaV;
    @SerializedName("Applicant_ERollVillage")
    @Expose
    private String applicantERollVillage;
    @SerializedName("Applicant_ERollVillageV")
    @Expose
    private String applicantERollVillageV;
    @SerializedName("Applicant_Passport_Document")
    @Expose
    private String applicantPassportDocument;
    @SerializedName("Applicant_Photo")
    @Expose
    private String applicantPhoto;
    @SerializedName("BLO_Name")
    @Expose
    private String bLOName;
    @SerializedName("BLO_Remarks")
    @Expose
    private String bLORemarks;
    @SerializedName("BLO_Report")
    @Expose
    private String bLOReport;
    /**
     * Each Corrected* key is a field separate from its uncorrected counterpart. CorrectedName, for
     * example, stands apart from FirstName and LastName, so setting one leaves the other
     * unchanged.
     */
    @SerializedName("CorrectedAge")
    @Expose
    private String correctedAge;
    @SerializedName("CorrectedDOB")
    @Expose
    private String correctedDOB;
    @SerializedName("CorrectedDistrict")
    @Expose
    private String correctedDistrict;
    @SerializedName("CorrectedGender")
    @Expose
    private String correctedGender;
    @SerializedName("CorrectedHouseNo")
    @Expose
    private String correctedHouseNo;
    @SerializedName("CorrectedHouseNo_V1")
    @Expose
    private String correctedHouseNoV1;
    @SerializedName("CorrectedName")
    @Expose
    private String correctedName;
    @SerializedName("CorrectedName_V1")
    @Expose
    private String correctedNameV1;
    @SerializedName("CorrectedPinCode")
    @Expose
    private String correctedPinCode;
    @SerializedName("CorrectedPost")
    @Expose
    private String correctedPost;
    @SerializedName("CorrectedPost_V1")
    @Expose
    private String correctedPostV1;
    @SerializedName("CorrectedRLNName")
    @Expose
    private String correctedRLNName;
    @SerializedName("CorrectedRLNName_V1")
    @Expose
    private String correctedRLNNameV1;
    @SerializedName("CorrectedRLNType")
    @Expose
    private String correctedRLNType;
    @SerializedName("CorrectedStreetArea")
    @Expose
    private String correctedStreetArea;
    @SerializedName("CorrectedStreetArea_V1")
    @Expose
    private String correctedStreetAreaV1;
    @SerializedName("CorrectedVillage")
    @Expose
    private String correctedVillage;
    @SerializedName("CorrectedVillage_V1")
    @Expose
    private String correctedVillageV1;
    /**
     * The date of birth is a plain String with no format check. Whatever text the caller passes is
     * what Gson writes.
     */
    @SerializedName("DOB")
    @Expose
    private String dOB;
    @SerializedName("District")
    @Expose
    private String district;
    @SerializedName("District_V1")
    @Expose
    private String districtV1;
    @SerializedName("EMAIL_ID")
    @Expose
    private String eMAILID;
    @SerializedName("FirstName")
    @Expose
    private String firstName;
    @SerializedName("FirstName_V1")
    @Expose
    private String firstNameV1;
    @SerializedName("FormType")
    @Expose
    private String formType;
    @SerializedName("Gender")
    @Expose
    private String gender;
    @SerializedName("HouseNo")
    @Expose
    private String houseNo;
    @SerializedName("HouseNo_V1")
    @Expose
    private String houseNoV1;
    /**
     * The Is_* flags mix types. This one and Is_Age_Proof_Ok, Is_Applicant_Deatails_Correct,
     * Is_Spellings_Correct and Is_Valid_Photo_Attatched are Strings, while the *_updated flags are
     * Boolean. So setIsAgeProofOk("true") sends "Is_Age_Proof_Ok":"true", but
     * setDOBDocumentUpdated(true) sends "Is_DOB_Document_updated":true.
     */
    @SerializedName("Is_Address_Confirmed")
    @Expose
    private String isAddressConfirmed;
    /**
     * As a Boolean wrapper this stays null until its setter runs. Gson's default settings skip
     * null fields, so the key is then left out rather than sent as false.
     */
    @SerializedName("Is_Address_Document_updated")
    @Expose
    private Boolean isAddressDocumentUpdated;
    @SerializedName("Is_Age_Declaration_Document_updated")
    @Expose
    private Boolean isAgeDeclarationDocumentUpdated;
    @SerializedName("Is_Age_Proof_Ok")
    @Expose
    private String isAgeProofOk;
    @SerializedName("Is_Applicant_Deatails_Correct")
    @Expose
    private String isApplicantDeatailsCorrect;
    @SerializedName("Is_Applicant_Photo_updated")
    @Expose
    private Boolean isApplicantPhotoUpdated;
    @SerializedName("Is_DOB_Document_updated")
    @Expose
    private Boolean isDOBDocumentUpdated;
    /**
     * Unlike the Boolean flags around it, this is a primitive that starts as false and is always
     * written. An unset value and an explicit false therefore look the same in the JSON.
     */
    @SerializedName("Is_Duplicate_Found")
    @Expose
    private boolean isDuplicateFound;
    @SerializedName("Is_Passport_Document_updated")
    @Expose
    private Boolean isPassportDocumentUpdated;
    @SerializedName("Is_Spellings_Correct")
    @Expose
    private String isSpellingsCorrect;
    @SerializedName("Is_Valid_Photo_Attatched")
    @Expose
    private String isValidPhotoAttatched;
    @SerializedName("LastName")
    @Expose
    private String lastName;
    @SerializedName("LastName_V1")
    @Expose
    private String lastNameV1;
    /**
     * Kept as a String so digits pass through unchanged, including a leading zero that a numeric
     * type would drop. The same holds for PinCode.
     */
    @SerializedName("MOBILE_NO")
    @Expose
    private String mOBILENO;
    /**
     * The count is a String, so Gson writes it quoted. For example, "2" goes out as a string, not
     * the number 2.
     */
    @SerializedName("No_Of_Duplicate_Applications")
    @Expose
    private String noOfDuplicateApplications;
    @SerializedName("PinCode")
    @Expose
    private String pinCode;
    @SerializedName("PostOffice")
    @Expose
    private String postOffice;
    @SerializedName("PostOffice_V1")
    @Expose
    private String postOfficeV1;
    @SerializedName("RLN_EPIC")
    @Expose
    private String rLNEPIC;
    @SerializedName("RLN_FirstName")
    @Expose
    private String rLNFirstName;
    @SerializedName("RLN_FirstName_V1")
    @Expose
    private String rLNFirstNameV1;
    @SerializedName("RLN_LastName")
    @Expose
    private String rLNLastName;
    @SerializedName("RLN_LastName_V1")
    @Expose
    private String rLNLastNameV1;
    @SerializedName("RLN_Type")
    @Expose
    private String rLNType;
    @SerializedName("RefNO")
    @Expose
    private String refNO;
    @SerializedName("StreetArea")
    @Expose
    private String streetArea;
    @SerializedName("StreetArea_V1")
    @Expose
    private String streetAreaV1;
    @SerializedName("Tehsil")
    @Expose
    private String tehsil;
    @SerializedName("Tehsil_V1")
    @Expose
    private String tehsilV1;
    /**
     * This key differs from Is_Spellings_Correct only in case, so Gson treats them as two keys and
     * writes both. Gson throws if two fields declare the same name, so the case difference has to
     * stay. No setter writes this field, so a request built through the setters always sends false
     * here.
     */
    @SerializedName("IS_SPELLINGS_CORRECT")
    @Expose
    private boolean isSpellingCorrect = false;

    /**
     * These four getters read back the only values a caller can get from the object.
     */
    public String getFormType() {
        return formType;
    }

    public String getRefNO() {
        return refNO;
    }

    /**
     * The lowercase b mirrors the field name; the matching getters on CheckForm7Request use
     * getBLORemarks instead.
     */
    public String getbLORemarks() {
        return bLORemarks;
    }

    public String getbLOReport() {
        return bLOReport;
    }

    /**
     * The Boolean setters drop the "is" prefix of their field: setAddressDocumentUpdated writes
     * isAddressDocumentUpdated. The same pattern holds for the photo, DOB, passport and age
     * declaration flags.
     */
    public void setAddressDocumentUpdated(Boolean addressDocumentUpdated) {
        isAddressDocumentUpdated = addressDocumentUpdated;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setAgeDeclarationDocument(String ageDeclarationDocument) {
        this.ageDeclarationDocument = ageDeclarationDocument;
    }

    public void setAgeDeclarationDocumentUpdated(Boolean ageDeclarationDocumentUpdated) {
        isAgeDeclarationDocumentUpdated = ageDeclarationDocumentUpdated;
    }

    public void setApplicantAddressDocument(String applicantAddressDocument) {
        this.applicantAddressDocument = applicantAddressDocument;
    }

    public void setApplicantAddressDocumentType(String applicantAddressDocumentType) {
        this.applicantAddressDocumentType = applicantAddressDocumentType;
    }

    public void setApplicantDOBDocument(String applicantDOBDocument) {
        this.applicantDOBDocument = applicantDOBDocument;
    }

    public void setApplicantPassportDocument(String applicantPassportDocument) {
        this.applicantPassportDocument = applicantPassportDocument;
    }

    public void setApplicantPhoto(String applicantPhoto) {
        this.applicantPhoto = applicantPhoto;
    }

    public void setApplicantPhotoUpdated(Boolean applicantPhotoUpdated) {
        isApplicantPhotoUpdated = applicantPhotoUpdated;
    }

    public void setCorrectedAge(String correctedAge) {
        this.correctedAge = correctedAge;
    }

    public void setCorrectedDOB(String correctedDOB) {
        this.correctedDOB = correctedDOB;
    }

    public void setCorrectedGender(String correctedGender) {
        this.correctedGender = correctedGender;
    }

    public void setCorrectedHouseNo(String correctedHouseNo) {
        this.correctedHouseNo = correctedHouseNo;
    }

    public void setCorrectedHouseNoV1(String correctedHouseNoV1) {
        this.correctedHouseNoV1 = correctedHouseNoV1;
    }

    public void setCorrectedName(String correctedName) {
        this.correctedName = correctedName;
    }

    public void setCorrectedNameV1(String correctedNameV1) {
        this.correctedNameV1 = correctedNameV1;
    }

    public void setCorrectedPinCode(String correctedPinCode) {
        this.correctedPinCode = correctedPinCode;
    }

    public void setCorrectedPost(String correctedPost) {
        this.correctedPost = correctedPost;
    }

    public void setCorrectedPostV1(String correctedPostV1) {
        this.correctedPostV1 = correctedPostV1;
    }

    public void setCorrectedRLNName(String correctedRLNName) {
        this.correctedRLNName = correctedRLNName;
    }

    public void setCorrectedRLNNameV1(String correctedRLNNameV1) {
        this.correctedRLNNameV1 = correctedRLNNameV1;
    }

    public void setCorrectedRLNType(String correctedRLNType) {
        this.correctedRLNType = correctedRLNType;
    }

    public void setCorrectedStreetArea(String correctedStreetArea) {
        this.correctedStreetArea = correctedStreetArea;
    }

    public void setCorrectedStreetAreaV1(String correctedStreetAreaV1) {
        this.correctedStreetAreaV1 = correctedStreetAreaV1;
    }

    public void setCorrectedVillage(String correctedVillage) {
        this.correctedVillage = correctedVillage;
    }

    public void setCorrectedVillageV1(String correctedVillageV1) {
        this.correctedVillageV1 = correctedVillageV1;
    }

    public void setDOBDocumentUpdated(Boolean DOBDocumentUpdated) {
        isDOBDocumentUpdated = DOBDocumentUpdated;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictV1(String districtV1) {
        this.districtV1 = districtV1;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFirstNameV1(String firstNameV1) {
        this.firstNameV1 = firstNameV1;
    }

    /**
     * This is the only way to set the unannotated Form8_sub_type field. Whether the value reaches
     * the JSON depends on the Gson settings noted at the field.
     */
    public void setForm8_sub_type(String form8_sub_type) {
        Form8_sub_type = form8_sub_type;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public void setHouseNoV1(String houseNoV1) {
        this.houseNoV1 = houseNoV1;
    }

    /**
     * This setter takes a String, unlike the Boolean *Updated setters, so the caller picks the
     * exact text Gson writes.
     */
    public void setIsAddressConfirmed(String isAddressConfirmed) {
        this.isAddressConfirmed = isAddressConfirmed;
    }

    public void setIsAgeProofOk(String isAgeProofOk) {
        this.isAgeProofOk = isAgeProofOk;
    }

    public void setIsApplicantDeatailsCorrect(String isApplicantDeatailsCorrect) {
        this.isApplicantDeatailsCorrect = isApplicantDeatailsCorrect;
    }

    /**
     * The parameter is a primitive, so this flag cannot be reset to an absent state. It is always
     * sent as true or false.
     */
    public void setIsDuplicateFound(boolean isDuplicateFound) {
        this.isDuplicateFound = isDuplicateFound;
    }

    public void setIsSpellingsCorrect(String isSpellingsCorrect) {
        this.isSpellingsCorrect = isSpellingsCorrect;
    }

    public void setIsValidPhotoAttatched(String isValidPhotoAttatched) {
        this.isValidPhotoAttatched = isValidPhotoAttatched;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastNameV1(String lastNameV1) {
        this.lastNameV1 = lastNameV1;
    }

    public void setNoOfDuplicateApplications(String noOfDuplicateApplications) {
        this.noOfDuplicateApplications = noOfDuplicateApplications;
    }

    public void setPassportDocumentUpdated(Boolean passportDocumentUpdated) {
        isPassportDocumentUpdated = passportDocumentUpdated;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPostOffice(String postOffice) {
        this.postOffice = postOffice;
    }

    public void setPostOfficeV1(String postOfficeV1) {
        this.postOfficeV1 = postOfficeV1;
    }

    public void setRefNO(String refNO) {
        this.refNO = refNO;
    }

    public void setStreetArea(String streetArea) {
        this.streetArea = streetArea;
    }

    public void setStreetAreaV1(String streetAreaV1) {
        this.streetAreaV1 = streetAreaV1;
    }

    public void setTehsil(String tehsil) {
        this.tehsil = tehsil;
    }

    public void setTehsilV1(String tehsilV1) {
        this.tehsilV1 = tehsilV1;
    }

    /**
     * Setters from here on keep the field's own casing after "set" (setaGEPROOF, setbLOName,
     * setdOB), so search for them by field name.
     */
    public void setaGEPROOF(String aGEPROOF) {
        this.aGEPROOF = aGEPROOF;
    }

    public void setbLOName(String bLOName) {
        this.bLOName = bLOName;
    }

    public void setbLORemarks(String bLORemarks) {
        this.bLORemarks = bLORemarks;
    }

    public void setbLOReport(String bLOReport) {
        this.bLOReport = bLOReport;
    }

    public void setdOB(String dOB) {
        this.dOB = dOB;
    }

    public void seteMAILID(String eMAILID) {
        this.eMAILID = eMAILID;
    }

    public void setmOBILENO(String mOBILENO) {
        this.mOBILENO = mOBILENO;
    }

    public void setrLNEPIC(String rLNEPIC) {
        this.rLNEPIC = rLNEPIC;
    }

    public void setrLNFirstName(String rLNFirstName) {
        this.rLNFirstName = rLNFirstName;
    }

    public void setrLNFirstNameV1(String rLNFirstNameV1) {
        this.rLNFirstNameV1 = rLNFirstNameV1;
    }

    public void setrLNLastName(String rLNLastName) {
        this.rLNLastName = rLNLastName;
    }

    public void setrLNLastNameV1(String rLNLastNameV1) {
        this.rLNLastNameV1 = rLNLastNameV1;
    }

    public void setrLNType(String rLNType) {
        this.rLNType = rLNType;
    }
}
