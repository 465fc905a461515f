/*
 * Carries a set of yes/no facility answers plus a quality string and an update time, bound by Gson
 * through upper-case JSON names in @SerializedName. Gson fills the private fields by reflection,
 * and callers then read them through get methods. Callers can change every value except
 * LAST_UPDATED_ON through set methods before the object is serialized again under the same keys.
 * Each flag is a boxed Boolean and so has three states: true, false, or null when the key was
 * missing or sent as null.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All field types are Boolean or String, both Serializable, so the whole object can go through
 * Java serialization; with no declared serialVersionUID, the id follows the class shape.
 */
public class AmfEmfCdac implements Serializable {

    /**
     * Gson reads a JSON string into these Boolean fields with Boolean.parseBoolean, so "TRUE" or
     * "true" gives true and "yes" or "Y" gives false; a JSON number such as 1 is not accepted and
     * fails the parse.
     */
    @SerializedName("IS_ADEQUATE_FURNITURE_AVAILABLE_IN_BUILDING")
    @Expose
    private Boolean isAdequateFurnitureAvailableInBuilding;
    /**
     * The 200MTR part is fixed text in the payload key; nothing in this class checks or computes a
     * distance.
     */
    @SerializedName("IS_ANY_POLITICAL_PARTY_WITHIN_200MTR_PS_PREMISES")
    @Expose
    private Boolean isAnyPoliticalPartyWithin200mtrPsPremises;
    @SerializedName("IS_ANY_RIVER_OR_VALLY_TO_CROSS_TO_REACH_PS")
    @Expose
    private Boolean isAnyRiverOrVallyToCrossToReachPs;
    @SerializedName("IS_BUILDING_DILAPIDATED_OR_DANGEROUS")
    @Expose
    private Boolean isBuildingDilapidatedOrDangerous;
    /**
     * Apart from the update time, the only non-flag answer; it is kept as free text with no check
     * on allowed values.
     */
    @SerializedName("BUILDING_QUALITY")
    @Expose
    private String buildingQuality;
    @SerializedName("IS_DRINKING_WATER_FACILITY_AVAILABLE")
    @Expose
    private Boolean isDrinkingWaterFacilityAvailable;
    @SerializedName("IS_ELECTRICITY_SUPPLY_AVAILABLE_IN_BUILDING")
    @Expose
    private Boolean isElectricitySupplyAvailableInBuilding;
    @SerializedName("IS_HELP_DESK_AVAILABLE")
    @Expose
    private Boolean isHelpDeskAvailable;
    /**
     * The capitalised field name differs from the others, but Gson binds by the annotation, so the
     * field still maps. It stays a String and is never parsed into a date here. It has a getter
     * but no setter, so only deserialization or reflection can change it.
     */
    @SerializedName("LAST_UPDATED_ON")
    @Expose
    private String LastUpdatedOn;
    /**
     * Only the flag for the IS_POLLINGBOOTH_AREA_IS_GT_20SQM key is kept; no area figure is
     * stored, so the 20SQM comparison cannot be redone from this object.
     */
    @SerializedName("IS_POLLINGBOOTH_AREA_IS_GT_20SQM")
    @Expose
    private Boolean isPollingboothAreaIsGt20sqm;
    @SerializedName("IS_PROPER_LIGHTING_AVAILABLE_IN_BUILDING")
    @Expose
    private Boolean isProperLightingAvailableInBuilding;
    @SerializedName("IS_PROPER_ROAD_CONNECTIVITY_AVAILABLE")
    @Expose
    private Boolean isProperRoadConnectivityAvailable;
    @SerializedName("IS_PS_HAS_INTERNET_FACILITY")
    @Expose
    private Boolean isPsHasInternetFacility;
    @SerializedName("IS_PS_HAS_LANDLINE_TELEPHONE_OR_FAX")
    @Expose
    private Boolean isPsHasLandlineTelephoneOrFax;
    @SerializedName("IS_PS_HAS_MOBILE_CONNECTIVITY")
    @Expose
    private Boolean isPsHasMobileConnectivity;
    @SerializedName("IS_PS_HAS_PROPER_SIGNAGE_OF_BUILDING_NAME_N_ADDRESS")
    @Expose
    private Boolean isPsHasProperSignageOfBuildingNameNAddress;
    /**
     * These location flags are independent Booleans, so the class does not stop several from being
     * true at once or all from being null together.
     */
    @SerializedName("IS_PS_IN_GOV_BUILDING_OR_PREMISIS")
    @Expose
    private Boolean isPsInGovBuildingOrPremisis;
    @SerializedName("IS_PS_IN_SCHOOL_OR_COLLEGE_BUILDING")
    @Expose
    private Boolean isPsInSchoolOrCollegeBuilding;
    @SerializedName("IS_PS_IN_VULNERABLE_CRITICAL_LOCATION")
    @Expose
    private Boolean isPsInVulnerableCriticalLocation;
    /**
     * Keys such as the one with LOCATERD are matched letter for letter, so editing their spelling
     * in the annotation stops them binding and the flag stays null.
     */
    @SerializedName("IS_PS_LOCATERD_IN_INSTITUTION_OR_RELIGIOUS_PLACE")
    @Expose
    private Boolean isPsLocaterdInInstitutionOrReligiousPlace;
    @SerializedName("IS_PS_ON_GROUND_FLOOR")
    @Expose
    private Boolean isPsOnGroundFloor;
    /**
     * One flag covers both categories named in the key, so the object cannot tell which of the two
     * applied.
     */
    @SerializedName("IS_PS_SENSITIVE_OR_HYPER_SENSITIVE")
    @Expose
    private Boolean isPsSensitiveOrHyperSensitive;
    @SerializedName("IS_PS_WITHIN_FOREST_OR_SEMIFOREST_AREA")
    @Expose
    private Boolean isPsWithinForestOrSemiforestArea;
    @SerializedName("IS_PS_WITHIN_INSURGENCY_AFFECTED_AREA")
    @Expose
    private Boolean isPsWithinInsurgencyAffectedArea;
    @SerializedName("IS_RAMP_PROVIDED")
    @Expose
    private Boolean isRampProvided;
    @SerializedName("IS_SEPARATE_DOOR_FOR_ENTRY_N_EXIT")
    @Expose
    private Boolean isSeparateDoorForEntryNExit;
    @SerializedName("IS_SHADE_OR_SHELTER_AVAILABLE")
    @Expose
    private Boolean isShadeOrShelterAvailable;
    @SerializedName("IS_TOILET_FACILITY_AVAILABLE_IN_BUILDING")
    @Expose
    private Boolean isToiletFacilityAvailableInBuilding;

    /**
     * Getter names drop the is prefix of the field, so this one returns
     * isAdequateFurnitureAvailableInBuilding unchanged as a boxed value; a check such as
     * Boolean.TRUE.equals(...) avoids the NullPointerException that unboxing a null answer into
     * boolean would throw.
     */
    public Boolean getAdequateFurnitureAvailableInBuilding() {
        return isAdequateFurnitureAvailableInBuilding;
    }

    public Boolean getAnyPoliticalPartyWithin200mtrPsPremises() {
        return isAnyPoliticalPartyWithin200mtrPsPremises;
    }

    public Boolean getAnyRiverOrVallyToCrossToReachPs() {
        return isAnyRiverOrVallyToCrossToReachPs;
    }

    public Boolean getBuildingDilapidatedOrDangerous() {
        return isBuildingDilapidatedOrDangerous;
    }

    /**
     * May be null when BUILDING_QUALITY is absent, since no default is applied.
     */
    public String getBuildingQuality() {
        return buildingQuality;
    }

    public Boolean getDrinkingWaterFacilityAvailable() {
        return isDrinkingWaterFacilityAvailable;
    }

    public Boolean getElectricitySupplyAvailableInBuilding() {
        return isElectricitySupplyAvailableInBuilding;
    }

    public Boolean getHelpDeskAvailable() {
        return isHelpDeskAvailable;
    }

    /**
     * Returns the LAST_UPDATED_ON text exactly as received.
     */
    public String getLastUpdatedOn() {
        return LastUpdatedOn;
    }

    public Boolean getPollingboothAreaIsGt20sqm() {
        return isPollingboothAreaIsGt20sqm;
    }

    public Boolean getProperLightingAvailableInBuilding() {
        return isProperLightingAvailableInBuilding;
    }

    public Boolean getProperRoadConnectivityAvailable() {
        return isProperRoadConnectivityAvailable;
    }

    public Boolean getPsHasInternetFacility() {
        return isPsHasInternetFacility;
    }

    public Boolean getPsHasLandlineTelephoneOrFax() {
        return isPsHasLandlineTelephoneOrFax;
    }

    public Boolean getPsHasMobileConnectivity() {
        return isPsHasMobileConnectivity;
    }

    public Boolean getPsHasProperSignageOfBuildingNameNAddress() {
        return isPsHasProperSignageOfBuildingNameNAddress;
    }

    public Boolean getPsInGovBuildingOrPremisis() {
        return isPsInGovBuildingOrPremisis;
    }

    public Boolean getPsInSchoolOrCollegeBuilding() {
        return isPsInSchoolOrCollegeBuilding;
    }

    public Boolean getPsInVulnerableCriticalLocation() {
        return isPsInVulnerableCriticalLocation;
    }

    public Boolean getPsLocaterdInInstitutionOrReligiousPlace() {
        return isPsLocaterdInInstitutionOrReligiousPlace;
    }

    public Boolean getPsOnGroundFloor() {
        return isPsOnGroundFloor;
    }

    public Boolean getPsSensitiveOrHyperSensitive() {
        return isPsSensitiveOrHyperSensitive;
    }

    public Boolean getPsWithinForestOrSemiforestArea() {
        return isPsWithinForestOrSemiforestArea;
    }

    public Boolean getPsWithinInsurgencyAffectedArea() {
        return isPsWithinInsurgencyAffectedArea;
    }

    public Boolean getRampProvided() {
        return isRampProvided;
    }

    public Boolean getSeparateDoorForEntryNExit() {
        return isSeparateDoorForEntryNExit;
    }

    public Boolean getShadeOrShelterAvailable() {
        return isShadeOrShelterAvailable;
    }

    public Boolean getToiletFacilityAvailableInBuilding() {
        return isToiletFacilityAvailableInBuilding;
    }

    /**
     * Setters store the given Boolean as is, including null; under default settings Gson then
     * omits that key when writing, because it skips null fields unless serializeNulls is enabled.
     */
    public void setAdequateFurnitureAvailableInBuilding(Boolean isAdequateFurnitureAvailableInBuilding) {
        this.isAdequateFurnitureAvailableInBuilding = isAdequateFurnitureAvailableInBuilding;
    }

    public void setAnyPoliticalPartyWithin200mtrPsPremises(Boolean isAnyPoliticalPartyWithin200mtrPsPremises) {
        this.isAnyPoliticalPartyWithin200mtrPsPremises = isAnyPoliticalPartyWithin200mtrPsPremises;
    }

    public void setAnyRiverOrVallyToCrossToReachPs(Boolean isAnyRiverOrVallyToCrossToReachPs) {
        this.isAnyRiverOrVallyToCrossToReachPs = isAnyRiverOrVallyToCrossToReachPs;
    }

    public void setBuildingDilapidatedOrDangerous(Boolean isBuildingDilapidatedOrDangerous) {
        this.isBuildingDilapidatedOrDangerous = isBuildingDilapidatedOrDangerous;
    }

    /**
     * Accepts any string, including empty or null, with no validation against expected quality
     * values.
     */
    public void setBuildingQuality(String buildingQuality) {
        this.buildingQuality = buildingQuality;
    }

    public void setDrinkingWaterFacilityAvailable(Boolean isDrinkingWaterFacilityAvailable) {
        this.isDrinkingWaterFacilityAvailable = isDrinkingWaterFacilityAvailable;
    }

    public void setElectricitySupplyAvailableInBuilding(Boolean isElectricitySupplyAvailableInBuilding) {
        this.isElectricitySupplyAvailableInBuilding = isElectricitySupplyAvailableInBuilding;
    }

    public void setHelpDeskAvailable(Boolean isHelpDeskAvailable) {
        this.isHelpDeskAvailable = isHelpDeskAvailable;
    }

    /**
     * There is no setter for LAST_UPDATED_ON, so this run of setters covers every field except
     * that one, and code that edits answers cannot record a new update time through this class.
     */
    public void setPollingboothAreaIsGt20sqm(Boolean isPollingboothAreaIsGt20sqm) {
        this.isPollingboothAreaIsGt20sqm = isPollingboothAreaIsGt20sqm;
    }

    public void setProperLightingAvailableInBuilding(Boolean isProperLightingAvailableInBuilding) {
        this.isProperLightingAvailableInBuilding = isProperLightingAvailableInBuilding;
    }

    public void setProperRoadConnectivityAvailable(Boolean isProperRoadConnectivityAvailable) {
        this.isProperRoadConnectivityAvailable = isProperRoadConnectivityAvailable;
    }

    public void setPsHasInternetFacility(Boolean isPsHasInternetFacility) {
        this.isPsHasInternetFacility = isPsHasInternetFacility;
    }

    public void setPsHasLandlineTelephoneOrFax(Boolean isPsHasLandlineTelephoneOrFax) {
        this.isPsHasLandlineTelephoneOrFax = isPsHasLandlineTelephoneOrFax;
    }

    public void setPsHasMobileConnectivity(Boolean isPsHasMobileConnectivity) {
        this.isPsHasMobileConnectivity = isPsHasMobileConnectivity;
    }

    public void setPsHasProperSignageOfBuildingNameNAddress(Boolean isPsHasProperSignageOfBuildingNameNAddress) {
        this.isPsHasProperSignageOfBuildingNameNAddress = isPsHasProperSignageOfBuildingNameNAddress;
    }

    public void setPsInGovBuildingOrPremisis(Boolean isPsInGovBuildingOrPremisis) {
        this.isPsInGovBuildingOrPremisis = isPsInGovBuildingOrPremisis;
    }

    public void setPsInSchoolOrCollegeBuilding(Boolean isPsInSchoolOrCollegeBuilding) {
        this.isPsInSchoolOrCollegeBuilding = isPsInSchoolOrCollegeBuilding;
    }

    public void setPsInVulnerableCriticalLocation(Boolean isPsInVulnerableCriticalLocation) {
        this.isPsInVulnerableCriticalLocation = isPsInVulnerableCriticalLocation;
    }

    public void setPsLocaterdInInstitutionOrReligiousPlace(Boolean isPsLocaterdInInstitutionOrReligiousPlace) {
        this.isPsLocaterdInInstitutionOrReligiousPlace = isPsLocaterdInInstitutionOrReligiousPlace;
    }

    public void setPsOnGroundFloor(Boolean isPsOnGroundFloor) {
        this.isPsOnGroundFloor = isPsOnGroundFloor;
    }

    public void setPsSensitiveOrHyperSensitive(Boolean isPsSensitiveOrHyperSensitive) {
        this.isPsSensitiveOrHyperSensitive = isPsSensitiveOrHyperSensitive;
    }

    public void setPsWithinForestOrSemiforestArea(Boolean isPsWithinForestOrSemiforestArea) {
        this.isPsWithinForestOrSemiforestArea = isPsWithinForestOrSemiforestArea;
    }

    public void setPsWithinInsurgencyAffectedArea(Boolean isPsWithinInsurgencyAffectedArea) {
        this.isPsWithinInsurgencyAffectedArea = isPsWithinInsurgencyAffectedArea;
    }

    public void setRampProvided(Boolean isRampProvided) {
        this.isRampProvided = isRampProvided;
    }

    public void setSeparateDoorForEntryNExit(Boolean isSeparateDoorForEntryNExit) {
        this.isSeparateDoorForEntryNExit = isSeparateDoorForEntryNExit;
    }

    public void setShadeOrShelterAvailable(Boolean isShadeOrShelterAvailable) {
        this.isShadeOrShelterAvailable = isShadeOrShelterAvailable;
    }

    /**
     * Each setter touches only its own field and none clears or derives another, so callers must
     * set related answers, such as the building-location flags, one by one.
     */
    public void setToiletFacilityAvailableInBuilding(Boolean isToiletFacilityAvailableInBuilding) {
        this.isToiletFacilityAvailableInBuilding = isToiletFacilityAvailableInBuilding;
    }
}
