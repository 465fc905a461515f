package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.util.HashMap;

/**
 * Stand-in for OSMBonusPack's KmlPlacemark (org.osmdroid.bonuspack.kml), which no registry here
 * serves: one geometry with its data. For GeoJSON, mExtendedData holds the feature's properties
 * as strings; it is never null.
 */
public class KmlPlacemark extends KmlFeature {
    public KmlGeometry mGeometry;
    public HashMap<String, String> mExtendedData = new HashMap<>();

    @Override
    public BoundingBox getBoundingBox() {
        return mGeometry == null ? null : mGeometry.getBoundingBox();
    }

    /** The overlay of the geometry, or null when the placemark has none. */
    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler,
                                KmlDocument kmlDocument) {
        if (mGeometry == null) {
            return null;
        }
        return mGeometry.buildOverlay(map, defaultStyle, styler, this, kmlDocument);
    }
}
