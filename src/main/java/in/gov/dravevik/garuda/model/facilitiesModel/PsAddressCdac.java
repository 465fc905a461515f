/*
 * Carries an English address, a v1 address variant, and latitude and longitude as strings. Gson
 * matches the capitalised JSON keys case-sensitively, so a key such as "latitude" would not fill
 * Latitude. Only getters exist, so callers cannot change the values.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PsAddressCdac implements Serializable {


    @SerializedName("Address_eng")
    @Expose
    private String Address_eng;
    @SerializedName("Latitude")
    @Expose
    private String Latitude;
    @SerializedName("Longitude")
    @Expose
    private String Longitude;

    @SerializedName("Address_V1")
    @Expose
    private String Address_V1;




    public String getAddress_V1() {
        return Address_V1;
    }

    public String getAddress_eng() {
        return Address_eng;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLongitude() {
        return Longitude;
    }



}
