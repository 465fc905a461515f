package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;

import java.util.ArrayList;

/**
 * Stand-in for OSMBonusPack's KmlPolygon (org.osmdroid.bonuspack.kml), which no registry here
 * serves: mCoordinates is the outer ring and mHoles the inner rings, built into a Polygon.
 */
public class KmlPolygon extends KmlGeometry {
    public ArrayList<ArrayList<GeoPoint>> mHoles = new ArrayList<>();

    @Override
    public Overlay buildOverlay(MapView map, Style defaultStyle, KmlFeature.Styler styler,
                                KmlPlacemark kmlPlacemark, KmlDocument kmlDocument) {
        Polygon polygon = new Polygon(map);
        polygon.setPoints(mCoordinates);
        if (!mHoles.isEmpty()) {
            polygon.setHoles(mHoles);
        }
        if (styler != null) {
            styler.onPolygon(polygon, kmlPlacemark, this);
        }
        return polygon;
    }
}
