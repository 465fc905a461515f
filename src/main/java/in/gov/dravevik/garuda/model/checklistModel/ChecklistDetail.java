/*
 * Holds one checklist record as a flat set of fields that Gson fills from JSON and writes back
 * out, with plain getters and setters for the rest of the app. Each annotated field is tied to a
 * fixed JSON key by @SerializedName, so the Java name and the key can differ, as with blo_mobile
 * and MOBILE_NO. No field is validated: getters return the stored value unchanged, except
 * getAPPOINTED_TO and getREINITIATED_REASON, which replace a null or empty value with "NA". Many
 * fields have no setter and are filled only through deserialization.
 */
package in.gov.dravevik.garuda.model.checklistModel;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so Java serialization uses an id computed from
 * the class structure. Adding, removing or retyping a field changes that id, and an instance
 * written before such a change can no longer be read back. Java serialization writes every
 * non-transient field, whether or not it carries a Gson annotation.
 */
public class ChecklistDetail implements Serializable {

    @Expose
    @SerializedName("Age_Declaration_Document")
    private String ageDeclarationDocument;
    /**
     * Boxed Integer, so a missing or null key leaves null rather than 0. A caller that unboxes it
     * to int throws NullPointerException on such a record.
     */
    @Expose
    @SerializedName("ApplicantAC")
    private Integer applicantAC;
    @Expose
    @SerializedName("ApplicantACName")
    private String applicantACName;
    @Expose
    @SerializedName("ApplicantAddress")
    private String applicantAddress;
    @Expose
    @SerializedName("Applicant_Address_Document")
    private String applicantAddressDocument;
    @Expose
    @SerializedName("Applicant_Address_Document_Type")
    private String applicantAddressDocumentType;
    /**
     * Age is kept as a String here, while Objected_ERollAge is an Integer. A String field also
     * accepts a JSON number or boolean and stores its text, but the Integer field makes Gson fail
     * the whole parse on non-numeric text.
     */
    @Expose
    @SerializedName("ApplicantAge")
    private String applicantAge;
    @Expose
    @SerializedName("ApplicantDOB")
    private String applicantDOB;
    @Expose
    @SerializedName("Applicant_DOB_Document")
    private String applicantDOBDocument;
    @Expose
    @SerializedName("ApplicantDistrict")
    private String applicantDistrict;
    @Expose
    @SerializedName("ApplicantEPIC")
    private String applicantEPIC;
    /**
     * The Applicant_ERoll* keys form a second set beside the plain Applicant* keys. They are
     * separate fields, and nothing in this class copies one set into the other or compares them.
     */
    @Expose
    @SerializedName("Applicant_ERollAge")
    private String applicantERollAge;
    @Expose
    @SerializedName("Applicant_ERollDOB")
    private String applicantERollDOB;
    /**
     * This key starts with a lowercase "applicant", unlike its neighbours. Gson matches keys
     * exactly and case-sensitively, so the JSON must use this spelling or the field stays null.
     */
    @Expose
    @SerializedName("applicant_ERollEPICNo")
    private String applicantERollEPICNo;
    @Expose
    @SerializedName("Applicant_ERollGender")
    private String applicantERollGender;
    @Expose
    @SerializedName("Applicant_ERollHouseNo")
    private String applicantERollHouseNo;
    @Expose
    @SerializedName("Applicant_ERollHouseNo_V")
    private String applicantERollHouseNoV;
    @Expose
    @SerializedName("Applicant_ERollName")
    private String applicantERollName;
    @Expose
    @SerializedName("Applicant_ERollName_V1")
    private String applicantERollNameV1;
    @Expose
    @SerializedName("Applicant_ERollPhoto")
    private String applicantERollPhoto;
    @Expose
    @SerializedName("Applicant_ERollPinCode")
    private String applicantERollPinCode;
    @Expose
    @SerializedName("Applicant_ERollPost")
    private String applicantERollPost;
    @Expose
    @SerializedName("Applicant_ERollPostV")
    private String applicantERollPostV;
    @Expose
    @SerializedName("Applicant_ERollRLNName")
    private String applicantERollRLNName;
    @Expose
    @SerializedName("Applicant_ERollRLNName_V1")
    private String applicantERollRLNNameV1;
    @Expose
    @SerializedName("Applicant_ERollRLNType")
    private String applicantERollRLNType;
    /**
     * Primitive boolean, so a missing key or a JSON null leaves false. A false value therefore
     * cannot tell an absent key from an explicit false.
     */
    @Expose
    @SerializedName("Applicant_ERollRecordExists")
    private boolean applicantERollRecordExists;
    @Expose
    @SerializedName("Applicant_ERollStreetArea")
    private String applicantERollStreetArea;
    @Expose
    @SerializedName("Applicant_ERollStreetAreaV")
    private String applicantERollStreetAreaV;
    @Expose
    @SerializedName("Applicant_ERollVillage")
    private String applicantERollVillage;
    @Expose
    @SerializedName("Applicant_ERollVillageV")
    private String applicantERollVillageV;
    /**
     * ApplicantEmailID is a different key from APPLICANT_EMAIL further down. Both are stored
     * separately and nothing here reconciles them.
     */
    @Expose
    @SerializedName("ApplicantEmailID")
    private String applicantEmailID;
    @Expose
    @SerializedName("ApplicantFamilyDetails")
    private String applicantFamilyDetails;
    @Expose
    @SerializedName("ApplicantGender")
    private String applicantGender;
    @Expose
    @SerializedName("ApplicantHouseNo")
    private String applicantHouseNo;
    @Expose
    @SerializedName("ApplicantHouseNo_V")
    private String applicantHouseNoV;
    @Expose
    @SerializedName("ApplicantLastName")
    private String applicantLastName;
    @Expose
    @SerializedName("ApplicantLastNameV")
    private String applicantLastNameV;
    /**
     * ApplicantMobile and APPLICANT_MOBILE are distinct keys held in distinct fields. Reading one
     * never reflects the other.
     */
    @Expose
    @SerializedName("ApplicantMobile")
    private String applicantMobile;
    @Expose
    @SerializedName("ApplicantName")
    private String applicantName;
    @Expose
    @SerializedName("ApplicantNameV")
    private String applicantNameV;
    @Expose
    @SerializedName("ApplicantPartName")
    private String applicantPartName;
    @Expose
    @SerializedName("ApplicantPartNew")
    private String applicantPartNew;
    /**
     * Boxed like applicantAC: an absent part number is null, not 0, so unboxing needs a null check
     * first.
     */
    @Expose
    @SerializedName("ApplicantPartNo")
    private Integer applicantPartNo;
    @Expose
    @SerializedName("applicant_passport_Document")
    private String applicantPassportDocument;
    @Expose
    @SerializedName("Applicant_Photo")
    private String applicantPhoto;
    @Expose
    @SerializedName("ApplicantPinCode")
    private String applicantPinCode;
    @Expose
    @SerializedName("ApplicantPost")
    private String applicantPost;
    @Expose
    @SerializedName("ApplicantPostV")
    private String applicantPostV;
    @Expose
    @SerializedName("ApplicantRelativeLastName")
    private String applicantRelativeLastName;
    @Expose
    @SerializedName("ApplicantRelativeLastNameV")
    private String applicantRelativeLastNameV;
    @Expose
    @SerializedName("ApplicantRelativeName")
    private String applicantRelativeName;
    @Expose
    @SerializedName("ApplicantRelativeNameV")
    private String applicantRelativeNameV;
    @Expose
    @SerializedName("ApplicantRelativeType")
    private String applicantRelativeType;
    @Expose
    @SerializedName("ApplicantSection")
    private String applicantSection;
    @Expose
    @SerializedName("ApplicantSrNoInPart")
    private String applicantSrNoInPart;
    @Expose
    @SerializedName("ApplicantState")
    private String applicantState;
    @Expose
    @SerializedName("ApplicantStreetArea")
    private String applicantStreetArea;
    @Expose
    @SerializedName("ApplicantStreetAreaV")
    private String applicantStreetAreaV;
    @Expose
    @SerializedName("ApplicantTehsil")
    private String applicantTehsil;
    @Expose
    @SerializedName("ApplicantTehsilV")
    private String applicantTehsilV;
    @Expose
    @SerializedName("ApplicantVillage")
    private String applicantVillage;
    @Expose
    @SerializedName("ApplicantVillageV")
    private String applicantVillageV;
    @Expose
    @SerializedName("Applicant_Name_Correction_Document")
    private String applicant_Name_Correction_Document;
    /**
     * Upper-case key, separate from ApplicantEmailID because Gson key matching is exact. A record
     * may carry either one, both, or neither.
     */
    @Expose
    @SerializedName("APPLICANT_EMAIL")
    private String applicant_email;
    @Expose
    @SerializedName("APPLICANT_MOBILE")
    private String applicant_mobile;
    @Expose
    @SerializedName("APPLICATION_DATE")
    private String application_date;
    @Expose
    @SerializedName("BLO_Remarks")
    private String bLORemarks;
    @Expose
    @SerializedName("BLO_Report")
    private String bLOReport;
    /**
     * Stored under the key MOBILE_NO even though the field is named blo_mobile. setBlo_mobile
     * writes this value, so that is what Gson emits as MOBILE_NO. It is unrelated to
     * APPLICANT_MOBILE and CORRECTED_MOBILE_NO.
     */
    @Expose
    @SerializedName("MOBILE_NO")
    private String blo_mobile;
    /**
     * The Corrected* fields sit beside the Applicant* ones and the IS_*_CORRECTION flags below. No
     * code here sets or checks a corrected value against its flag, so any such pairing has to be
     * done by the caller.
     */
    @Expose
    @SerializedName("CorrectedAge")
    private String correctedAge;
    @Expose
    @SerializedName("CorrectedDOB")
    private String correctedDOB;
    @Expose
    @SerializedName("CorrectedDistrict")
    private String correctedDistrict;
    @Expose
    @SerializedName("CorrectedGender")
    private String correctedGender;
    @Expose
    @SerializedName("CorrectedHouseNo")
    private String correctedHouseNo;
    @Expose
    @SerializedName("CorrectedHouseNo_V1")
    private String correctedHouseNoV1;
    @Expose
    @SerializedName("CorrectedName")
    private String correctedName;
    @Expose
    @SerializedName("CorrectedName_V1")
    private String correctedNameV1;
    @Expose
    @SerializedName("CorrectedPinCode")
    private String correctedPinCode;
    @Expose
    @SerializedName("CorrectedPost")
    private String correctedPost;
    @Expose
    @SerializedName("CorrectedPost_V1")
    private String correctedPostV1;
    @Expose
    @SerializedName("CorrectedRLNName")
    private String correctedRLNName;
    @Expose
    @SerializedName("CorrectedRLNName_V1")
    private String correctedRLNNameV1;
    @Expose
    @SerializedName("CorrectedRLNType")
    private String correctedRLNType;
    @Expose
    @SerializedName("CorrectedStreetArea")
    private String correctedStreetArea;
    @Expose
    @SerializedName("CorrectedStreetArea_V1")
    private String correctedStreetAreaV1;
    @Expose
    @SerializedName("CORRECTED_TEHSIL")
    private String correctedTehsil;
    @Expose
    @SerializedName("CORRECTED_TEHSIL_V1")
    private String correctedTeshilV1;
    @Expose
    @SerializedName("CorrectedVillage")
    private String correctedVillage;
    @Expose
    @SerializedName("CorrectedVillage_V1")
    private String correctedVillageV1;
    @Expose
    @SerializedName("FormType")
    private String formType;
    /**
     * The IS_* flags are primitive booleans that default to false when their key is missing. A
     * record without them therefore reads as "no correction" and "no disability" for every flag.
     */
    @Expose
    @SerializedName("IS_ADDRESS_CORRECTION")
    private boolean iSADDRESSCORRECTION;
    @Expose
    @SerializedName("IS_AGE_CORRECTION")
    private boolean iSAGECORRECTION;
    @Expose
    @SerializedName("IS_DOB_CORRECTION")
    private boolean iSDOBCORRECTION;
    @Expose
    @SerializedName("IS_EPIC_NO_CORRECTION")
    private boolean iSEPICNOCORRECTION;
    @Expose
    @SerializedName("IS_GENDER_CORRECTION")
    private boolean iSGENDERCORRECTION;
    @Expose
    @SerializedName("IS_LOCOMOTOR_DISABLED")
    private boolean iSLOCOMOTORDISABLED;
    @Expose
    @SerializedName("IS_NAME_CORRECTION")
    private boolean iSNAMECORRECTION;
    @Expose
    @SerializedName("IS_PHOTOGRAPH_CORRECTION")
    private boolean iSPHOTOGRAPHCORRECTION;
    @Expose
    @SerializedName("IS_RLN_NAME_CORRECTION")
    private boolean iSRLNNAMECORRECTION;
    @Expose
    @SerializedName("IS_RLN_TYPE_CORRECTION")
    private boolean iSRLNTYPECORRECTION;
    @Expose
    @SerializedName("IS_SPEECH_HEARING_DISABLED")
    private boolean iSSPEECHHEARINGDISABLED;
    @Expose
    @SerializedName("IS_VISUALLY_IMPAIRED")
    private boolean iSVISUALLYIMPAIRED;
    /**
     * These Is_* keys are Strings rather than booleans, so they hold raw text or null. A JSON true
     * read into them is stored as the text "true".
     */
    @Expose
    @SerializedName("Is_Address_Confirmed")
    private String isAddressConfirmed;
    @Expose
    @SerializedName("Is_Age_Proof_Ok")
    private String isAgeProofOk;
    @Expose
    @SerializedName("Is_Applicant_Deatails_Correct")
    private String isApplicantDeatailsCorrect;
    @Expose
    @SerializedName("Is_Duplicate_Found")
    private String isDuplicateFound;
    @Expose
    @SerializedName("IsOffline")
    private boolean isOffline;
    @Expose
    @SerializedName("Is_Spellings_Correct")
    private String isSpellingsCorrect;
    @Expose
    @SerializedName("MODE_OF_SUBMISSIONS")
    private String mODEOFSUBMISSIONS;
    /**
     * The duplicate count is kept as text. Any arithmetic needs parsing first, and a null or
     * non-numeric value must be handled by the caller.
     */
    @Expose
    @SerializedName("No_Of_Duplicate_Applications")
    private String noOfDuplicateApplications;
    @Expose
    @SerializedName("OTHER_DISABLITY")
    private String oTHERDISABLITY;
    /**
     * The Objected* fields are a second set of record fields alongside the applicant ones. They
     * mirror only some of the applicant keys and share no storage with them.
     */
    @Expose
    @SerializedName("ObjectedAddress")
    private String objectedAddress;
    @Expose
    @SerializedName("ObjectedDistrict")
    private String objectedDistrict;
    @Expose
    @SerializedName("ObjectedEPIC")
    private String objectedEPIC;
    /**
     * Integer, unlike the String applicantAge and applicantERollAge. It is null when absent, and a
     * non-numeric JSON value makes Gson throw during parsing.
     */
    @Expose
    @SerializedName("Objected_ERollAge")
    private Integer objectedERollAge;
    @Expose
    @SerializedName("Objected_ERollDOB")
    private String objectedERollDOB;
    @Expose
    @SerializedName("Objected_ERollGender")
    private String objectedERollGender;
    @Expose
    @SerializedName("Objected_ERollName")
    private String objectedERollName;
    @Expose
    @SerializedName("Objected_ERollName_V1")
    private String objectedERollNameV1;
    @Expose
    @SerializedName("Objected_ERollRLNName")
    private String objectedERollRLNName;
    @Expose
    @SerializedName("Objected_ERollRLNName_V1")
    private String objectedERollRLNNameV1;
    @Expose
    @SerializedName("Objected_ERollRLNType")
    private String objectedERollRLNType;
    /**
     * Primitive boolean, so it defaults to false when the key is missing, exactly as
     * applicantERollRecordExists does.
     */
    @Expose
    @SerializedName("Objected_ERollRecordExists")
    private boolean objectedERollRecordExists;
    @Expose
    @SerializedName("ObjectedGender")
    private String objectedGender;
    @Expose
    @SerializedName("ObjectedHouseNo")
    private String objectedHouseNo;
    @Expose
    @SerializedName("ObjectedHouseNo_V")
    private String objectedHouseNoV;
    @Expose
    @SerializedName("ObjectedName")
    private String objectedName;
    @Expose
    @SerializedName("ObjectedPart")
    private String objectedPart;
    @Expose
    @SerializedName("Objected_Photo")
    private String objectedPhoto;
    @Expose
    @SerializedName("ObjectedPinCode")
    private String objectedPinCode;
    @Expose
    @SerializedName("ObjectedPost")
    private String objectedPost;
    @Expose
    @SerializedName("ObjectedRLNName")
    private String objectedRLNName;
    @Expose
    @SerializedName("ObjectedRLNType")
    private String objectedRLNType;
    @Expose
    @SerializedName("ObjectedSlNoInPart")
    private String objectedSlNoInPart;
    @Expose
    @SerializedName("ObjectedStreetArea")
    private String objectedStreetArea;
    @Expose
    @SerializedName("ObjectedTehsil")
    private String objectedTehsil;
    @Expose
    @SerializedName("ObjectedVillage")
    private String objectedVillage;
    @Expose
    @SerializedName("ObjectionReason")
    private String objectionReason;
    @Expose
    @SerializedName("RLN_EPIC")
    private String rLNEPIC;
    @Expose
    @SerializedName("RefNo")
    private String refNo;
    @SerializedName("updated_at")
    private String updatedAt;
    private String APPOINTED_TO;
    private String REINITIATED_REASON;
    /**
     * The four IS_* primitives below default to false when absent and are read through the isIS_
     * getters, not the getiS ones.
     */
    private boolean IS_AADHAAR_AVAILABLE;
    private boolean IS_MIGRATION_ACROSS_AC;
    private boolean IS_MOBILE_CORRECTION;
    private boolean IS_FORM_REINITIATED;
    /**
     * Unannotated String whose default key is CORRECTED_MOBILE_NO. It has both a getter and a
     * setter, unlike most of the fields in this block.
     */
    private String CORRECTED_MOBILE_NO;
    private String OBJECTION_TYPE;
    private String OBJECTED_DEATH_CERTIFICATE;
    private String DISQUALIFIED_REASON;
    /**
     * The key names come straight from the field names, including the spelling
     * ADRESSPROOF_TYPEOFDOC. A JSON key spelled differently will not fill the field.
     */
    private String DOBPROOF_TYPEOFDOC;
    private String ADRESSPROOF_TYPEOFDOC;

    /**
     * Returns the raw value, which may be null. Unlike getAPPOINTED_TO, it applies no "NA"
     * substitution.
     */
    public String getADRESSPROOF_TYPEOFDOC() {
        return ADRESSPROOF_TYPEOFDOC;
    }

    /**
     * Returns "NA" when the stored value is null or has length 0, as TextUtils.isEmpty decides. A
     * blank " " is not empty and is returned unchanged. The result is never null, but a stored
     * literal "NA" looks the same as a missing value. TextUtils comes from the Android framework,
     * so plain JVM unit tests need it mocked or stubbed.
     */
    public String getAPPOINTED_TO() {
        return TextUtils.isEmpty(APPOINTED_TO) ? "NA" : APPOINTED_TO;
    }

    public String getAgeDeclarationDocument() {
        return ageDeclarationDocument;
    }

    /**
     * May return null for a record whose JSON lacked ApplicantAC. Unboxing it without a check
     * throws.
     */
    public Integer getApplicantAC() {
        return applicantAC;
    }

    public String getApplicantAddressDocument() {
        return applicantAddressDocument;
    }

    public String getApplicantAddressDocumentType() {
        return applicantAddressDocumentType;
    }

    public String getApplicantAge() {
        return applicantAge;
    }

    public String getApplicantDOB() {
        return applicantDOB;
    }

    public String getApplicantDOBDocument() {
        return applicantDOBDocument;
    }

    public String getApplicantDistrict() {
        return applicantDistrict;
    }

    public String getApplicantEPIC() {
        return applicantEPIC;
    }

    public String getApplicantERollPhoto() {
        return applicantERollPhoto;
    }

    public String getApplicantEmailID() {
        return applicantEmailID;
    }

    public String getApplicantGender() {
        return applicantGender;
    }

    public String getApplicantHouseNo() {
        return applicantHouseNo;
    }

    public String getApplicantHouseNoV() {
        return applicantHouseNoV;
    }

    public String getApplicantLastName() {
        return applicantLastName;
    }

    public String getApplicantLastNameV() {
        return applicantLastNameV;
    }

    public String getApplicantMobile() {
        return applicantMobile;
    }

    public String getApplicantName() {
        return applicantName;
    }

    public String getApplicantNameV() {
        return applicantNameV;
    }

    /**
     * Returns the boxed part number, or null when it was absent.
     */
    public Integer getApplicantPartNo() {
        return applicantPartNo;
    }

    public String getApplicantPassportDocument() {
        return applicantPassportDocument;
    }

    public String getApplicantPhoto() {
        return applicantPhoto;
    }

    public String getApplicantPinCode() {
        return applicantPinCode;
    }

    public String getApplicantPost() {
        return applicantPost;
    }

    public String getApplicantPostV() {
        return applicantPostV;
    }

    public String getApplicantRelativeLastName() {
        return applicantRelativeLastName;
    }

    public String getApplicantRelativeLastNameV() {
        return applicantRelativeLastNameV;
    }

    public String getApplicantRelativeName() {
        return applicantRelativeName;
    }

    public String getApplicantRelativeNameV() {
        return applicantRelativeNameV;
    }

    public String getApplicantRelativeType() {
        return applicantRelativeType;
    }

    public String getApplicantSrNoInPart() {
        return applicantSrNoInPart;
    }

    public String getApplicantState() {
        return applicantState;
    }

    public String getApplicantStreetArea() {
        return applicantStreetArea;
    }

    public String getApplicantStreetAreaV() {
        return applicantStreetAreaV;
    }

    public String getApplicantTehsil() {
        return applicantTehsil;
    }

    public String getApplicantTehsilV() {
        return applicantTehsilV;
    }

    public String getApplicantVillage() {
        return applicantVillage;
    }

    public String getApplicantVillageV() {
        return applicantVillageV;
    }

    /**
     * The accessor name keeps the field's underscores, so any reflection or binding tool that
     * expects camel-case names will not find it under that spelling.
     */
    public String getApplicant_Name_Correction_Document() {
        return applicant_Name_Correction_Document;
    }

    /**
     * Raw value from the unannotated field. It is null if the JSON lacked a CORRECTED_MOBILE_NO
     * key or if an Expose-only Gson parsed it.
     */
    public String getCORRECTED_MOBILE_NO() {
        return CORRECTED_MOBILE_NO;
    }

    public String getCorrectedAge() {
        return correctedAge;
    }

    public String getCorrectedDOB() {
        return correctedDOB;
    }

    public String getCorrectedGender() {
        return correctedGender;
    }

    public String getCorrectedHouseNo() {
        return correctedHouseNo;
    }

    public String getCorrectedHouseNoV1() {
        return correctedHouseNoV1;
    }

    public String getCorrectedName() {
        return correctedName;
    }

    public String getCorrectedNameV1() {
        return correctedNameV1;
    }

    public String getCorrectedPinCode() {
        return correctedPinCode;
    }

    public String getCorrectedPost() {
        return correctedPost;
    }

    public String getCorrectedPostV1() {
        return correctedPostV1;
    }

    public String getCorrectedRLNName() {
        return correctedRLNName;
    }

    public String getCorrectedRLNNameV1() {
        return correctedRLNNameV1;
    }

    public String getCorrectedRLNType() {
        return correctedRLNType;
    }

    public String getCorrectedStreetArea() {
        return correctedStreetArea;
    }

    public String getCorrectedStreetAreaV1() {
        return correctedStreetAreaV1;
    }

    public String getCorrectedTehsil() {
        return correctedTehsil;
    }

    /**
     * Reads the value stored under the key CORRECTED_TEHSIL_V1. Only the accessor name uses the
     * spelling Teshil.
     */
    public String getCorrectedTeshilV1() {
        return correctedTeshilV1;
    }

    public String getCorrectedVillage() {
        return correctedVillage;
    }

    public String getCorrectedVillageV1() {
        return correctedVillageV1;
    }

    public String getDOBPROOF_TYPEOFDOC() {
        return DOBPROOF_TYPEOFDOC;
    }

    public String getFormType() {
        return formType;
    }

    public String getOBJECTED_DEATH_CERTIFICATE() {
        return OBJECTED_DEATH_CERTIFICATE;
    }

    public String getOBJECTION_TYPE() {
        return OBJECTION_TYPE;
    }

    public String getObjectedEPIC() {
        return objectedEPIC;
    }

    /**
     * Returns null rather than 0 when the key is absent, so callers that compare ages must
     * null-check first.
     */
    public Integer getObjectedERollAge() {
        return objectedERollAge;
    }

    public String getObjectedERollNameV1() {
        return objectedERollNameV1;
    }

    public String getObjectedERollRLNNameV1() {
        return objectedERollRLNNameV1;
    }

    public String getObjectedGender() {
        return objectedGender;
    }

    public String getObjectedName() {
        return objectedName;
    }

    public String getObjectedPart() {
        return objectedPart;
    }

    public String getObjectedPhoto() {
        return objectedPhoto;
    }

    public String getObjectedRLNName() {
        return objectedRLNName;
    }

    public String getObjectedRLNType() {
        return objectedRLNType;
    }

    public String getObjectedSlNoInPart() {
        return objectedSlNoInPart;
    }

    /**
     * Uses the same rule as getAPPOINTED_TO: with the field null the result is "NA", with "" it is
     * "NA", and with "x" it is "x". The raw field can only be read through reflection or
     * serialization.
     */
    public String getREINITIATED_REASON() {
        return TextUtils.isEmpty(REINITIATED_REASON) ? "NA" : REINITIATED_REASON;
    }

    public String getRefNo() {
        return refNo;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Boolean getters in this group use the get prefix and return the primitive field directly. A
     * key missing from the JSON and an explicit false both give false.
     */
    public boolean getiSADDRESSCORRECTION() {
        return iSADDRESSCORRECTION;
    }

    public boolean getiSAGECORRECTION() {
        return iSAGECORRECTION;
    }

    public boolean getiSDOBCORRECTION() {
        return iSDOBCORRECTION;
    }

    public boolean getiSGENDERCORRECTION() {
        return iSGENDERCORRECTION;
    }

    public boolean getiSLOCOMOTORDISABLED() {
        return iSLOCOMOTORDISABLED;
    }

    public boolean getiSNAMECORRECTION() {
        return iSNAMECORRECTION;
    }

    public boolean getiSPHOTOGRAPHCORRECTION() {
        return iSPHOTOGRAPHCORRECTION;
    }

    public boolean getiSRLNNAMECORRECTION() {
        return iSRLNNAMECORRECTION;
    }

    public boolean getiSRLNTYPECORRECTION() {
        return iSRLNTYPECORRECTION;
    }

    public boolean getiSSPEECHHEARINGDISABLED() {
        return iSSPEECHHEARINGDISABLED;
    }

    public boolean getiSVISUALLYIMPAIRED() {
        return iSVISUALLYIMPAIRED;
    }

    public String getoTHERDISABLITY() {
        return oTHERDISABLITY;
    }

    public String getrLNEPIC() {
        return rLNEPIC;
    }

    /**
     * Reads an unannotated primitive, so an Expose-only Gson leaves it at false whatever the JSON
     * holds.
     */
    public boolean isIS_AADHAAR_AVAILABLE() {
        return IS_AADHAAR_AVAILABLE;
    }

    public boolean isIS_FORM_REINITIATED() {
        return IS_FORM_REINITIATED;
    }

    public boolean isIS_MIGRATION_ACROSS_AC() {
        return IS_MIGRATION_ACROSS_AC;
    }

    public boolean isIS_MOBILE_CORRECTION() {
        return IS_MOBILE_CORRECTION;
    }

    /**
     * Setters store the argument directly with no checks, and a null is stored as is. On output
     * Gson then omits that key unless it was built with serializeNulls.
     */
    public void setApplicantAC(Integer applicantAC) {
        this.applicantAC = applicantAC;
    }

    public void setApplicantAddressDocument(String applicantAddressDocument) {
        this.applicantAddressDocument = applicantAddressDocument;
    }

    public void setApplicantAddressDocumentType(String applicantAddressDocumentType) {
        this.applicantAddressDocumentType = applicantAddressDocumentType;
    }

    public void setApplicantAge(String applicantAge) {
        this.applicantAge = applicantAge;
    }

    public void setApplicantDOB(String applicantDOB) {
        this.applicantDOB = applicantDOB;
    }

    public void setApplicantDOBDocument(String applicantDOBDocument) {
        this.applicantDOBDocument = applicantDOBDocument;
    }

    public void setApplicantEPIC(String applicantEPIC) {
        this.applicantEPIC = applicantEPIC;
    }

    public void setApplicantEmailID(String applicantEmailID) {
        this.applicantEmailID = applicantEmailID;
    }

    public void setApplicantGender(String applicantGender) {
        this.applicantGender = applicantGender;
    }

    public void setApplicantHouseNo(String applicantHouseNo) {
        this.applicantHouseNo = applicantHouseNo;
    }

    public void setApplicantHouseNoV(String applicantHouseNoV) {
        this.applicantHouseNoV = applicantHouseNoV;
    }

    public void setApplicantLastName(String applicantLastName) {
        this.applicantLastName = applicantLastName;
    }

    public void setApplicantLastNameV(String applicantLastNameV) {
        this.applicantLastNameV = applicantLastNameV;
    }

    public void setApplicantMobile(String applicantMobile) {
        this.applicantMobile = applicantMobile;
    }

    public void setApplicantName(String applicantName) {
        this.applicantName = applicantName;
    }

    public void setApplicantNameV(String applicantNameV) {
        this.applicantNameV = applicantNameV;
    }

    public void setApplicantPartNo(Integer applicantPartNo) {
        this.applicantPartNo = applicantPartNo;
    }

    public void setApplicantPassportDocument(String applicantPassportDocument) {
        this.applicantPassportDocument = applicantPassportDocument;
    }

    public void setApplicantPhoto(String applicantPhoto) {
        this.applicantPhoto = applicantPhoto;
    }

    public void setApplicantPinCode(String applicantPinCode) {
        this.applicantPinCode = applicantPinCode;
    }

    public void setApplicantPost(String applicantPost) {
        this.applicantPost = applicantPost;
    }

    public void setApplicantPostV(String applicantPostV) {
        this.applicantPostV = applicantPostV;
    }

    public void setApplicantRelativeLastName(String applicantRelativeLastName) {
        this.applicantRelativeLastName = applicantRelativeLastName;
    }

    public void setApplicantRelativeLastNameV(String applicantRelativeLastNameV) {
        this.applicantRelativeLastNameV = applicantRelativeLastNameV;
    }

    public void setApplicantRelativeName(String applicantRelativeName) {
        this.applicantRelativeName = applicantRelativeName;
    }

    public void setApplicantRelativeNameV(String applicantRelativeNameV) {
        this.applicantRelativeNameV = applicantRelativeNameV;
    }

    public void setApplicantRelativeType(String applicantRelativeType) {
        this.applicantRelativeType = applicantRelativeType;
    }

    public void setApplicantSrNoInPart(String applicantSrNoInPart) {
        this.applicantSrNoInPart = applicantSrNoInPart;
    }

    public void setApplicantState(String applicantState) {
        this.applicantState = applicantState;
    }

    public void setApplicantStreetArea(String applicantStreetArea) {
        this.applicantStreetArea = applicantStreetArea;
    }

    public void setApplicantStreetAreaV(String applicantStreetAreaV) {
        this.applicantStreetAreaV = applicantStreetAreaV;
    }

    public void setApplicantTehsil(String applicantTehsil) {
        this.applicantTehsil = applicantTehsil;
    }

    public void setApplicantTehsilV(String applicantTehsilV) {
        this.applicantTehsilV = applicantTehsilV;
    }

    public void setApplicantVillage(String applicantVillage) {
        this.applicantVillage = applicantVillage;
    }

    public void setApplicantVillageV(String applicantVillageV) {
        this.applicantVillageV = applicantVillageV;
    }

    /**
     * Writes the field that serializes under MOBILE_NO, not a key named blo_mobile.
     */
    public void setBlo_mobile(String blo_mobile) {
        this.blo_mobile = blo_mobile;
    }

    /**
     * Sets an unannotated field. A default Gson writes it as CORRECTED_MOBILE_NO, but an
     * Expose-only Gson drops it from the output.
     */
    public void setCORRECTED_MOBILE_NO(String CORRECTED_MOBILE_NO) {
        this.CORRECTED_MOBILE_NO = CORRECTED_MOBILE_NO;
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

    public void setCorrectedTehsil(String correctedTehsil) {
        this.correctedTehsil = correctedTehsil;
    }

    /**
     * The name follows the field spelling, but the value is written under CORRECTED_TEHSIL_V1.
     */
    public void setCorrectedTeshilV1(String correctedTeshilV1) {
        this.correctedTeshilV1 = correctedTeshilV1;
    }

    public void setCorrectedVillage(String correctedVillage) {
        this.correctedVillage = correctedVillage;
    }

    public void setCorrectedVillageV1(String correctedVillageV1) {
        this.correctedVillageV1 = correctedVillageV1;
    }

    /**
     * Stores the text as given. Nothing in this class checks formType against a fixed set of
     * values.
     */
    public void setFormType(String formType) {
        this.formType = formType;
    }

    /**
     * Overwrites the stored reference value with no check for null or duplicates.
     */
    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }
}
