package org.osmdroid.bonuspack.kml;

import org.osmdroid.util.BoundingBox;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.Polyline;

/**
 * Stand-in for OSMBonusPack's KmlFeature (org.osmdroid.bonuspack.kml), which no registry here
 * serves: a node of a parsed document, a folder or a placemark, that can build osmdroid overlays.
 */
public abstract class KmlFeature {

    /**
     * Called while overlays are built, once for each overlay made, so the caller can style it.
     * onFeature is called for a folder's FolderOverlay; the others for a placemark's geometry.
     */
    public interface Styler {
        void onFeature(Overlay overlay, KmlFeature kmlFeature);

        void onPoint(Marker marker, KmlPlacemark kmlPlacemark, KmlPoint kmlPoint);

        void onLineString(Polyline polyline, KmlPlacemark kmlPlacemark, KmlLineString kmlLineString);

        void onPolygon(Polygon polygon, KmlPlacemark kmlPlacemark, KmlPolygon kmlPolygon);

        void onTrack(Polyline polyline, KmlPlacemark kmlPlacemark, KmlTrack kmlTrack);
    }

    /** Smallest box holding every coordinate of this feature, or null if it has none. */
    public abstract BoundingBox getBoundingBox();

    /**
     * Builds the osmdroid overlay of this feature, calling styler (when not null) for it. The
     * overlay is returned and not added to map. defaultStyle is not applied (see Style).
     */
    public abstract Overlay buildOverlay(MapView map, Style defaultStyle, Styler styler,
                                         KmlDocument kmlDocument);
}
