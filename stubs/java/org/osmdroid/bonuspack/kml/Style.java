package org.osmdroid.bonuspack.kml;

/**
 * Stand-in for OSMBonusPack's KML Style (org.osmdroid.bonuspack.kml), which no registry here
 * serves. It is the type of the default-style argument of buildOverlay. GeoJSON carries no KML
 * styles, so the stand-in defines none, and features are styled by the caller's Styler or keep
 * osmdroid's default look.
 */
public class Style {
}
