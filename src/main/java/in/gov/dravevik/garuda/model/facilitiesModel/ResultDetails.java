/*
 * Represents one response body in which Gson fills a separate list for each JSON array: polling
 * stations, their photos, several facility kinds that share the OtherFacilityInfo type, electors,
 * and amf_emf_list entries, plus one basic_info object. Every list starts as null and stays null
 * when its key is absent, so callers must check before iterating. Getters return the stored list
 * itself, not a copy, so changes made through them alter this object.
 */
package in.gov.dravevik.garuda.model.facilitiesModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.gov.dravevik.garuda.model.userModel.UserDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class ResultDetails implements Serializable {
    @SerializedName("Polling_Station")
    @Expose
    private ArrayList<PollingStation> pollingStation = null;


    @SerializedName("basic_info")
    @Expose
    private UserDetail basicInfo;

    public UserDetail getBasicInfo() {
        return basicInfo;
    }

    public ArrayList<OtherFacilityInfo> getBusStandInfo() {
        return busStandInfo;
    }

    public ArrayList<OtherFacilityInfo> getFireStationInfo() {
        return fireStationInfo;
    }

    public ArrayList<OtherFacilityInfo> getFuelPumpInfo() {
        return fuelPumpInfo;
    }

    public ArrayList<OtherFacilityInfo> getHospitalInfo() {
        return hospitalInfo;
    }

    public ArrayList<OtherFacilityInfo> getParkingInfo() {
        return parkingInfo;
    }

    public ArrayList<OtherFacilityInfo> getPoliceStationInfo() {
        return policeStationInfo;
    }

    public ArrayList<PollingStation> getPollingStation() {
        return pollingStation;
    }

    public ArrayList<PsPhoto> getPsPhotos() {
        return psPhotos;
    }

    @SerializedName("ps_photos")
    @Expose
    private ArrayList<PsPhoto> psPhotos = null;

    @SerializedName("police_station_info")
    @Expose
    private  ArrayList<OtherFacilityInfo> policeStationInfo = null;

    @SerializedName("bus_stand_info")
    @Expose
    private  ArrayList<OtherFacilityInfo> busStandInfo = null;


    /**
     * Declared as ArrayList<Object>, so Gson fills it with its generic forms (maps, lists,
     * strings, doubles) rather than a typed model.
     */
    @SerializedName("electors_info")
    @Expose
    private  ArrayList<Object> electorsInfo = null;

    @SerializedName("fire_station_info")
    @Expose
    private ArrayList<OtherFacilityInfo> fireStationInfo = null;
    @SerializedName("fuel_pump_info")
    @Expose
    private ArrayList<OtherFacilityInfo> fuelPumpInfo = null;
    @SerializedName("hospital_info")
    @Expose
    private ArrayList<OtherFacilityInfo> hospitalInfo = null;
    @SerializedName("amf_emf_list")
    @Expose
    private ArrayList<AmfEmfList> amfEmfList = null;
    @SerializedName("parking_info")
    @Expose
    private ArrayList<OtherFacilityInfo> parkingInfo = null;

}
