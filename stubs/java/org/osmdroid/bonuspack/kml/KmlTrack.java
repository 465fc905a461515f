package org.osmdroid.bonuspack.kml;

import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polyline;

/**
 * Stand-in for OSMBonusPack's KmlTrack (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a path through mCoordinates, built into a Polyline. GeoJSON has no tracks, so parsing
 * never makes one; the type exists for KmlFeature.Styler.onTrack.
 */
public class KmlTrack extends KmlGeometry {

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polyline polyline = new Polyline(map);
        polyline.setPoints(mCoordinates);
        if (styler != null) {
            styler.onTrack(polyline, kmlPlacemark, this);
        }
        return polyline;
    }
}
