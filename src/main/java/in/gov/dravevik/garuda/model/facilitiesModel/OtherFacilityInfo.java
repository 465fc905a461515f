/*
 * Describes one facility linked to a ps_id, with contact details, photo names and coordinates.
 * Gson binds it from JSON, or callers build it directly through the all-argument constructor.
 * Coordinates are strings, so callers must parse them before any numeric use. After creation, only
 * latitude, longitude and photoName can be changed.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OtherFacilityInfo implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("ps_id")
    @Expose
    private Integer psId;

    public String getName() {
        return name;
    }

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("address")
    @Expose
    private String address;

    public String getAddress() {
        return address;
    }

    public String getContactName() {
        return contactName;
    }

    @SerializedName("contact_name")
    @Expose
    private String contactName;

    public String getContactNumber() {
        return contactNumber;
    }

    @SerializedName("contact_number")
    @Expose
    private String contactNumber;
    @SerializedName("photo_name")
    @Expose
    private String photoName;
    @SerializedName("thumbnail")
    @Expose
    private String thumbnail;
    /**
     * Kept as text; a value such as "12.97" must be parsed, for example with Double.parseDouble,
     * which throws on empty or non-numeric text.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    @SerializedName("longitude")
    @Expose
    private String longitude;
    public Integer getId() {
        return id;
    }
    public String getPhotoName() {
        return photoName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * The "" initializer runs before any constructor body, and the only constructor overwrites it
     * with its argument, so passing null stores null. Gson finds no no-arg constructor and
     * allocates without running initializers, so a missing key also leaves null.
     */
    @SerializedName("emergency_services")
    @Expose
    private String emergency_services = "";

    public String getEmergency_services() {
        return emergency_services;
    }

    @SerializedName("timings")
    @Expose
    private String timings = "";

    public String getTimings() {
        return timings;
    }

    @SerializedName("fuel_types")
    @Expose
    private String fuel_types = "";

    public String getFuel_types() {
        return fuel_types;
    }

    /**
     * Assigns every field from its argument in order with no checks, so arguments must follow the
     * parameter list exactly; swapping latitude and longitude, both Strings, still compiles.
     */
    public OtherFacilityInfo(Integer id, Integer psId, String name, String address, String contactName, String contactNumber, String photoName, String thumbnail, String latitude, String longitude, String emergency_services, String timings, String fuel_types) {
        this.id = id;
        this.psId = psId;
        this.name = name;
        this.address = address;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.photoName = photoName;
        this.thumbnail = thumbnail;
        this.latitude = latitude;
        this.longitude = longitude;
        this.emergency_services = emergency_services;
        this.timings = timings;
        this.fuel_types = fuel_types;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPhotoName(String photoName) {
        this.photoName = photoName;
    }

}
