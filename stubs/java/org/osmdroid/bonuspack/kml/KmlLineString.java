package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

/**
 * Stand-in for OSMBonusPack's KmlLineString (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a line through mCoordinates, built into a Polyline.
 */
public class KmlLineString extends KmlGeometry {

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polyline polyline = new Polyline(map);
        polyline.setPoints(mCoordinates);
        if (styler != null) {
            styler.onLineString(polyline, kmlPlacemark, this);
        }
        return polyline;
    }
}
