/*
 * Holds one set of elector counts that Gson parses from a JSON object, identified by DIST_NO,
 * AC_NO and PART_NO. Getters expose only the gender, total and disability counts, while the
 * identifying keys and the state and mobile values stay private with no accessor.
 */
package in.gov.dravevik.garuda.model.cdacModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EronetCount implements Serializable {

    @SerializedName("DIST_NO")
    @Expose
    private Integer distNo;

    @SerializedName("AC_NO")
    @Expose
    private Integer acNo;

    @SerializedName("PART_NO")
    @Expose
    private Integer partNo;

    @SerializedName("FEMALES_COUNT")
    @Expose
    private Integer femalesCount;

    @SerializedName("MALES_COUNT")
    @Expose
    private Integer malesCount;

    @SerializedName("THIRD_GENDER_COUNT")
    @Expose
    private Integer thirdGenderCount;

    /**
     * Nothing here checks that the total equals the sum of the gender counts; if the service sends
     * 120, 110 and 1 with a total of 230, that mismatch is returned as is.
     */
    @SerializedName("TOTAL_ELECTORS_COUNT")
    @Expose
    private Integer totalElectorsCount;

    @SerializedName("IS_VISUALLY_IMPAIRED_COUNT")
    @Expose
    private Integer isVisuallyImpairedCount;

    @SerializedName("IS_SPEECH_HEARING_DISABLED_COUNT")
    @Expose
    private Integer isSpeechHearingDisabledCount;

    @SerializedName("IS_LOCOMOTOR_DISABLED_COUNT")
    @Expose
    private Integer isLocomotorDisabledCount;

    /**
     * Declared as Object, so Gson keeps whatever JSON value arrives: a number becomes a Double,
     * text a String, and null stays null.
     */
    @SerializedName("StateCode")
    @Expose
    private Object stateCode;

    @SerializedName("MobileNo")
    @Expose
    private Object mobileNo;

    @SerializedName("ST_CODE")
    @Expose
    private String stCode;

    /**
     * Counts are boxed Integers, so an absent key yields null and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getFemalesCount() {
        return femalesCount;
    }

    public Integer getMalesCount() {
        return malesCount;
    }

    public Integer getThirdGenderCount() {
        return thirdGenderCount;
    }

    public Integer getTotalElectorsCount() {
        return totalElectorsCount;
    }

    public Integer getIsVisuallyImpairedCount() {
        return isVisuallyImpairedCount;
    }

    public Integer getIsSpeechHearingDisabledCount() {
        return isSpeechHearingDisabledCount;
    }

    public Integer getIsLocomotorDisabledCount() {
        return isLocomotorDisabledCount;
    }
}
