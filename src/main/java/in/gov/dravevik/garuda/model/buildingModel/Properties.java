/*
 * Room row and Gson model in one for a mapped building in building_table: the server's building id
 * and its coordinates, plus a local key.
 */
package in.gov.dravevik.garuda.model.buildingModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A mapped building: a GeoJSON feature's properties, an entry of the GIS service's building list,
 * and a row of building_table.
 */
@Entity(tableName = "building_table")
public class Properties implements Serializable {

    @PrimaryKey(autoGenerate = true)
    private long id;

    @Expose
    @SerializedName("building_id")
    private String building_id;

    /**
     * Boxed, so a building without coordinates holds null, and unboxing it into a double would
     * throw.
     */
    @Expose
    @SerializedName("latitude")
    private Double latitude;

    @Expose
    @SerializedName("longitude")
    private Double longitude;

    public Properties() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
