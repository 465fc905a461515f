package org.osmdroid.bonuspack.kml;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Stand-in for OSMBonusPack's KmlDocument (org.osmdroid.bonuspack.kml), which no registry here
 * serves. It reads GeoJSON (with org.json) into mKmlRoot, a folder of placemarks that
 * KmlFolder.buildOverlay turns into osmdroid overlays.
 */
public class KmlDocument {
    private static final String TAG = "KmlDocument";

    public KmlFolder mKmlRoot = new KmlFolder();

    /**
     * Adds the features of a GeoJSON text to mKmlRoot. A FeatureCollection gives one placemark
     * per feature, in order; a single Feature or a bare geometry gives one. Point, LineString and
     * Polygon map to KmlPoint, KmlLineString and KmlPolygon; a MultiPoint, MultiLineString or
     * MultiPolygon gives one placemark per part, each with the feature's properties. Properties
     * become strings in mExtendedData (null values are left out). Features without a geometry,
     * or of other geometry types, are skipped.
     *
     * @return false, with whatever was read before the error kept, when the text is not valid
     * GeoJSON
     */
    public boolean parseGeoJSON(String geoJsonString) {
        try {
            JSONObject json = new JSONObject(geoJsonString);
            String type = json.optString("type");
            if ("FeatureCollection".equals(type)) {
                JSONArray features = json.getJSONArray("features");
                for (int i = 0; i < features.length(); i++) {
                    addFeature(features.getJSONObject(i));
                }
            } else if ("Feature".equals(type)) {
                addFeature(json);
            } else {
                addGeometry(json, new HashMap<String, String>());
            }
            return true;
        } catch (JSONException e) {
            Log.e(TAG, "Invalid GeoJSON", e);
            return false;
        }
    }

    private void addFeature(JSONObject feature) throws JSONException {
        JSONObject geometry = feature.optJSONObject("geometry");
        if (geometry == null) {
            return;
        }
        Map<String, String> extendedData = new HashMap<>();
        JSONObject properties = feature.optJSONObject("properties");
        if (properties != null) {
            Iterator<String> it = properties.keys();
            while (it.hasNext()) {
                String key = it.next();
                Object value = properties.get(key);
                if (value != JSONObject.NULL) {
                    extendedData.put(key, String.valueOf(value));
                }
            }
        }
        addGeometry(geometry, extendedData);
    }

    private void addGeometry(JSONObject geometry, Map<String, String> extendedData)
            throws JSONException {
        String type = geometry.optString("type");
        JSONArray coordinates = geometry.optJSONArray("coordinates");
        if (coordinates == null) {
            return;
        }
        switch (type) {
            case "Point":
                addPlacemark(point(coordinates), extendedData);
                break;
            case "MultiPoint":
                for (int i = 0; i < coordinates.length(); i++) {
                    addPlacemark(point(coordinates.getJSONArray(i)), extendedData);
                }
                break;
            case "LineString":
                addPlacemark(lineString(coordinates), extendedData);
                break;
            case "MultiLineString":
                for (int i = 0; i < coordinates.length(); i++) {
                    addPlacemark(lineString(coordinates.getJSONArray(i)), extendedData);
                }
                break;
            case "Polygon":
                addPlacemark(polygon(coordinates), extendedData);
                break;
            case "MultiPolygon":
                for (int i = 0; i < coordinates.length(); i++) {
                    addPlacemark(polygon(coordinates.getJSONArray(i)), extendedData);
                }
                break;
            default:
                Log.w(TAG, "Skipped GeoJSON geometry of type " + type);
        }
    }

    private void addPlacemark(KmlGeometry geometry, Map<String, String> extendedData) {
        KmlPlacemark placemark = new KmlPlacemark();
        placemark.mGeometry = geometry;
        placemark.mExtendedData.putAll(extendedData);
        mKmlRoot.mItems.add(placemark);
    }

    private static KmlPoint point(JSONArray position) throws JSONException {
        KmlPoint point = new KmlPoint();
        point.mCoordinates.add(geoPoint(position));
        return point;
    }

    private static KmlLineString lineString(JSONArray positions) throws JSONException {
        KmlLineString lineString = new KmlLineString();
        lineString.mCoordinates = geoPoints(positions);
        return lineString;
    }

    /** The first ring is the outline and the others are holes. */
    private static KmlPolygon polygon(JSONArray rings) throws JSONException {
        KmlPolygon polygon = new KmlPolygon();
        for (int i = 0; i < rings.length(); i++) {
            ArrayList<GeoPoint> ring = geoPoints(rings.getJSONArray(i));
            if (i == 0) {
                polygon.mCoordinates = ring;
            } else {
                polygon.mHoles.add(ring);
            }
        }
        return polygon;
    }

    private static ArrayList<GeoPoint> geoPoints(JSONArray positions) throws JSONException {
        ArrayList<GeoPoint> points = new ArrayList<>(positions.length());
        for (int i = 0; i < positions.length(); i++) {
            points.add(geoPoint(positions.getJSONArray(i)));
        }
        return points;
    }

    /** A GeoJSON position is longitude, latitude and an optional altitude. */
    private static GeoPoint geoPoint(JSONArray position) throws JSONException {
        double longitude = position.getDouble(0);
        double latitude = position.getDouble(1);
        if (position.length() > 2) {
            return new GeoPoint(latitude, longitude, position.getDouble(2));
        }
        return new GeoPoint(latitude, longitude);
    }
}
