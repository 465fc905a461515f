/*
 * Gson model of one GeoJSON-style feature, holding a type string, a properties object and a
 * geometry. Only properties has a getter.
 */
package in.gov.dravevik.garuda.model.buildingModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FeatureModel {

    public Properties getProperties() {
        return properties;
    }
    @Expose
    @SerializedName("type")
    private String featureType;
    @Expose
    @SerializedName("properties")
    private Properties properties;

    @Expose
    @SerializedName("geometry")
    private Geometry geometry;
}
