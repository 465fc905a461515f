/*
 * Holds a set of string values, one for each named map or view, parsed by Gson from upper-case
 * JSON keys that match the field names exactly. Callers can read and replace only the
 * building-front and station-front values; all other fields are filled only by parsing.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PsPhotoCdac implements Serializable {


    @SerializedName("KEY_MAP_VIEW_STRING")
    @Expose
    private String KEY_MAP_VIEW_STRING;
    @SerializedName("GOOGLE_MAP_VIEW_STRING")
    @Expose
    private String GOOGLE_MAP_VIEW_STRING;
    @SerializedName("GOOGLE_SATELLITE_VIEW_STRING")
    @Expose
    private String GOOGLE_SATELLITE_VIEW_STRING;
    @SerializedName("PS_FRONT_VIEW_STRING")
    @Expose
    private String PS_FRONT_VIEW_STRING;

    /**
     * These accessors sit between field declarations. Java resolves fields regardless of where
     * they are declared, so using BUILDING_FRONT_VIEW_STRING, which is declared further down, is
     * valid here.
     */
    public String getBUILDING_FRONT_VIEW_STRING() {
        return BUILDING_FRONT_VIEW_STRING;
    }

    public String getPS_FRONT_VIEW_STRING() {
        return PS_FRONT_VIEW_STRING;
    }

    @SerializedName("CAD_VIEW_STRING")
    @Expose
    private String CAD_VIEW_STRING;
    @SerializedName("NAZARI_NAKSHA_STRING")
    @Expose
    private String NAZARI_NAKSHA_STRING;
    @SerializedName("PART_BOUNDRY_MAP_STRING")
    @Expose
    private String PART_BOUNDRY_MAP_STRING;
    @SerializedName("BUILDING_FRONT_VIEW_STRING")
    @Expose
    private String BUILDING_FRONT_VIEW_STRING;

    public void setBUILDING_FRONT_VIEW_STRING(String BUILDING_FRONT_VIEW_STRING) {
        this.BUILDING_FRONT_VIEW_STRING = BUILDING_FRONT_VIEW_STRING;
    }

    public void setPS_FRONT_VIEW_STRING(String PS_FRONT_VIEW_STRING) {
        this.PS_FRONT_VIEW_STRING = PS_FRONT_VIEW_STRING;
    }


}
