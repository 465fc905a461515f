package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;

/**
 * Stand-in for OSMBonusPack's KmlPoint (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a single position, built into a Marker.
 */
public class KmlPoint extends KmlGeometry {

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Marker marker = new Marker(map);
        if (!mCoordinates.isEmpty()) {
            marker.setPosition(mCoordinates.get(0));
        }
        if (styler != null) {
            styler.onPoint(marker, kmlPlacemark, this);
        }
        return marker;
    }
}
