package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;

import java.util.ArrayList;

/**
 * Stand-in for OSMBonusPack's KmlGeometry (org.osmdroid.bonuspack.kml), which no registry here
 * serves: the coordinates of a placemark, which build into one osmdroid overlay.
 */
public abstract class KmlGeometry {
    public ArrayList<GeoPoint> mCoordinates = new ArrayList<>();

    public BoundingBox getBoundingBox() {
        if (mCoordinates.isEmpty()) {
            return null;
        }
        return BoundingBox.fromGeoPoints(mCoordinates);
    }

    public abstract Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                         KmlPlacemark kmlPlacemark, KmlDocument kmlDocument);
}
