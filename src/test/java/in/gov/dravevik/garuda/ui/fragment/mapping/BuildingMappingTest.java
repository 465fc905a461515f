package in.gov.dravevik.garuda.ui.fragment.mapping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.BuildingElectoralDetailFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.BuildingFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.ElectorListFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.ElectorsDetailFragment;
import in.gov.dravevik.garuda.ui.fragment.report.GISMappingReportFragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Overlay;
import org.osmdroid.views.overlay.Polygon;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Building mapping: the osmdroid map of the part's GeoJSON files and Room's buildings,
 * the building's electors, linking and delinking them with the GIS server, and the GIS report,
 * each from the home screen of a signed-in officer of part U05/40/1 against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingMappingTest extends AppTest {
    private static final String LINKED_1 = "BU050400010001", LINKED_2 = "BU050400010002", UNLINKED = "BU050400010003",
            GENERATED = "BU050400010004";

    private static HomeActivity home;

    /**
     * Signs in, lets the app use the phone's location, and keeps the map screen off the tile
     * servers (the run has no network but the stand-in's).
     */
    private static void signInWithMaps() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        home = (HomeActivity) signIn();
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f instanceof BuildingFragment) {
                    ((BuildingFragment) f).mapView.setUseDataConnection(false);
                }
            }
        }, false);
    }

    /** A GPS fix of the phone, as the location provider hands it to the map. */
    private static void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        idle(300);
    }

    /** Opens a screen the way the app does (HomeActivity.showFragment) and returns it. */
    private static Fragment open(int id, Bundle data) {
        home.showFragment(id, data);
        idle(1500);
        return screen();
    }

    private static Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static List<String> titles(List<Polygon> polygons) {
        return polygons.stream().map(Polygon::getTitle).sorted().collect(Collectors.toList());
    }

    private static Polygon polygon(BuildingFragment map, String buildingId) {
        for (Overlay o : map.mapView.getOverlays()) {
            if (o instanceof Polygon && buildingId.equals(((Polygon) o).getTitle())) {
                return (Polygon) o;
            }
        }
        throw new AssertionError("no building " + buildingId + " on the map");
    }

    /**
     * Taps a building: osmdroid's hit test needs the native Region, which the host's legacy
     * graphics lack, so the tap goes in where osmdroid delivers it after that test.
     */
    private static View tap(BuildingFragment map, String buildingId) throws Exception {
        Polygon polygon = polygon(map, buildingId);
        Method click = Polygon.class.getDeclaredMethod("click", MapView.class, GeoPoint.class);
        click.setAccessible(true);
        click.invoke(polygon, map.mapView, polygon.getActualPoints().get(0));
        idle(500);
        View window = polygon.getInfoWindow().getView();
        assertTrue(polygon.isInfoWindowOpen());
        return window;
    }

    /** The open dialog holding the view id (the app's loader is a dialog too). */
    private static Dialog dialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog open with view " + id);
    }

    /**
     * Does what reloads the map's overlays (files and Room, in the background) and waits until the
     * map shows the reloaded ones.
     */
    private static void reload(BuildingFragment map, Runnable action) {
        List<Polygon> before = map.unlinkedBuildingPolygons;
        action.run();
        await(() -> map.unlinkedBuildingPolygons != before && shown(map), 30000);
    }

    /** Whether the map shows the overlays of its last load (the buildings from Room come last). */
    private static boolean shown(BuildingFragment map) {
        List<Polygon> last = map.unlinkedBuildingPolygons;
        return last != null && !last.isEmpty() && map.mapView.getOverlays().containsAll(last);
    }

    /** Opens the building map the way the app does (HomeActivity.showFragment) once it has loaded. */
    private static BuildingFragment openMap() {
        home.showFragment(12, null);
        idle(300);
        BuildingFragment map = (BuildingFragment) screen();
        await(() -> shown(map), 30000);
        return map;
    }

    /** Types into a field of the elector search dialog and taps its search button. */
    private static void search(int field, int button, String text) {
        Dialog dialog = dialog(field);
        ((EditText) dialog.findViewById(field)).setText(text);
        dialog.findViewById(button).performClick();
        idle(1000);
    }

    /** A tap on a view, and the frame after it (ButterKnife takes one click a frame). */
    private static void click(View view) {
        assertTrue(view.performClick());
        idle(100);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static ElectorsViewModel room() {
        return new ElectorsViewModel(home.getApplication());
    }

    /** What the GIS server holds for part 1, as building=[parent[members], ...] in its order. */
    private static String gis() {
        JsonObject reply;
        try {
            URL url = new URL(server.baseUrl() + "/gis.example/api/part-electors?state=U05&assembly_constituency=40&part=1");
            HttpURLConnection c = (HttpURLConnection) url.openConnection();
            try (InputStreamReader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                reply = JsonParser.parseReader(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        StringBuilder b = new StringBuilder();
        for (JsonElement building : reply.getAsJsonObject("response").getAsJsonArray("electorList")) {
            b.append(building.getAsJsonObject().get("building_id").getAsString()).append("=[");
            String sep = "";
            for (JsonElement link : building.getAsJsonObject().getAsJsonArray("epic_objs")) {
                JsonObject parent = link.getAsJsonObject().getAsJsonObject("parent_epic_obj");
                b.append(sep).append(parent.get("epic_no").getAsString()).append('[');
                String sep2 = "";
                for (JsonElement member : parent.getAsJsonArray("family_epic_objs")) {
                    b.append(sep2).append(member.getAsJsonObject().get("epic_no").getAsString());
                    sep2 = ",";
                }
                b.append(']');
                sep = ",";
            }
            b.append("] ");
        }
        return b.toString();
    }

    @Test
    public void buildingMap() throws Exception {
        signInWithMaps();
        BuildingFragment map = openMap();
        fix(28.6140, 77.2300);

        // The downloaded files: two roads, the part boundary and three buildings, of which the two
        // with linked electors are filled; the building added on the phone before comes from Room.
        assertEquals(2, map.roadOverlays.size());
        assertEquals(1, map.partBoundaryOverlays.size());
        assertEquals(List.of(LINKED_1, LINKED_2), titles(map.linkedKmlPolygons));
        assertEquals(List.of(UNLINKED), titles(map.unlinkedKmlPolygons));
        assertEquals(List.of(GENERATED), titles(map.unlinkedBuildingPolygons));
        int filled = home.getResources().getColor(R.color.colorbuildingfill);
        assertEquals(filled, polygon(map, LINKED_1).getFillPaint().getColor());
        assertTrue(polygon(map, UNLINKED).getFillPaint().getColor() != filled);
        assertTrue(map.mapView.getOverlays().containsAll(map.roadOverlays));

        // The filters: Pending shows the unlinked buildings only, Tagged the linked ones.
        reload(map, () -> home.findViewById(R.id.iv_filter).performClick());
        click(map.tv_pending_building);
        await(() -> titles(buildingsShown(map)).equals(List.of(UNLINKED, GENERATED)), 5000);
        click(map.tv_tagged_building);
        await(() -> titles(buildingsShown(map)).equals(List.of(LINKED_1, LINKED_2)), 5000);
        click(map.tv_all_building);
        await(() -> buildingsShown(map).size() == 4, 5000);

        // Adding a building at the centre of the dialog's map, which starts at the phone's fix.
        List<String> before = room().getAllBuildingsList().stream().map(Properties::getBuilding_id).collect(Collectors.toList());
        home.findViewById(R.id.iv_part_location).performClick();
        Dialog add = dialog(R.id.map_add_building);
        ((MapView) add.findViewById(R.id.map_add_building)).setUseDataConnection(false);
        idle(500);
        reload(map, () -> add.findViewById(R.id.btn_add).performClick());
        List<Properties> stored = room().getAllBuildingsList();
        assertEquals(before.size() + 1, stored.size());
        Properties building = stored.stream().filter(b -> !before.contains(b.getBuilding_id())).findFirst().get();
        String added = building.getBuilding_id();
        assertTrue(added.startsWith("BU05040001"));
        assertEquals(28.6140, building.getLatitude(), 1e-5);
        assertEquals(77.2300, building.getLongitude(), 1e-5);
        assertTrue(titles(map.unlinkedBuildingPolygons).contains(added));

        // Tapping a building shows its counts from Room.
        View window = tap(map, LINKED_1);
        assertTrue(text(window, R.id.tv_building_id).endsWith(LINKED_1));
        assertTrue(text(window, R.id.tv_total_electors).endsWith(" 3"));
        assertTrue(text(window, R.id.tv_not_belong_to_part).endsWith(" 0"));
    }

    /** The page of the elector list showing an EPIC. */
    private static ElectorsDetailFragment page(String epic) {
        ElectorListFragment list = (ElectorListFragment) screen();
        for (Fragment f : list.getChildFragmentManager().getFragments()) {
            if (f instanceof ElectorsDetailFragment && ((ElectorsDetailFragment) f).electorsList.getEPIC_NO().equals(epic)) {
                return (ElectorsDetailFragment) f;
            }
        }
        throw new AssertionError("no page for " + epic);
    }

    private static List<String> found() {
        return ((ElectorListFragment) screen()).electorsList.stream().map(ElectorsList::getEPIC_NO).collect(Collectors.toList());
    }

    /** The building's electors screen: its rows, each the head's EPIC followed by its members'. */
    private static List<String> rows() {
        RecyclerView list = screen().getView().findViewById(R.id.rv_buildingElectorDetail);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder b = new StringBuilder(text(row, R.id.tv_parent_epic));
            ViewGroup family = row.findViewById(R.id.ll_childList);
            for (int c = 0; c < family.getChildCount(); c++) {
                b.append(' ').append(text(family.getChildAt(c), R.id.tv_child_epic));
            }
            rows.add(b.toString());
        }
        return rows;
    }

    @Test
    public void buildingElectors() throws Exception {
        signInWithMaps();
        BuildingFragment map = openMap();
        click(tap(map, LINKED_1).findViewById(R.id.tv_view));
        await(() -> screen() instanceof BuildingElectoralDetailFragment && rows().equals(List.of("SMT0000011 SMT0000012 SMT0000013")), 10000);

        // A member from Room by name prefix.
        click(screen().getView().findViewById(R.id.btn_add_member));
        search(R.id.et_search_name, R.id.iv_search_name, "Pri");
        assertEquals(List.of("SMT0000014"), found());

        // An EPIC that is not in the part: Room misses, and the roll server finds it.
        home.onBackPressed();
        idle(1000);
        click(screen().getView().findViewById(R.id.btn_add_member));
        search(R.id.et_search_epic, R.id.iv_search_epic, "SMT0000022");
        Dialog other = dialog(R.id.tv_message);
        assertTrue(text(other.getWindow().getDecorView(), R.id.tv_message).startsWith("'SMT0000022'"));
        click(other.findViewById(R.id.btn_yes));
        await(() -> screen() instanceof ElectorListFragment, 10000);
        assertEquals(List.of("SMT0000022"), found());
        ElectorsList elector = ((ElectorListFragment) screen()).electorsList.get(0);
        assertEquals("2", elector.getPART_NO());
        assertEquals("Raju Yadav", elector.getFM_NAME_EN());

        // The family from the head's row, tapped twice: each tap sends the family once.
        home.onBackPressed();
        await(() -> screen() instanceof BuildingElectoralDetailFragment && rows().equals(List.of("SMT0000011 SMT0000012 SMT0000013")), 10000);
        View detail = ((RecyclerView) screen().getView().findViewById(R.id.rv_buildingElectorDetail)).getChildAt(0).findViewById(R.id.tv_view_detail);
        detail.performClick();
        detail.performClick();
        await(() -> screen() instanceof ElectorListFragment, 5000);
        assertEquals(List.of("SMT0000011", "SMT0000012", "SMT0000013"), found());
    }

    @Test
    public void linkAndDelink() throws Exception {
        signInWithMaps();
        ElectorsViewModel room = room();
        BuildingFragment map = openMap();

        // A head from the map's search (serial 4 of the part), with the floor and unit typed in.
        click(tap(map, UNLINKED).findViewById(R.id.tv_yes));
        search(R.id.et_search_serial, R.id.iv_search_serial, "4");
        ElectorsDetailFragment head = page("SMT0000014");
        assertEquals(home.getString(R.string.text_link_elector), head.btn_link_elector.getText().toString());
        click(head.btn_link_elector);
        Dialog floor = dialog(R.id.et_floor_no);
        ((EditText) floor.findViewById(R.id.et_floor_no)).setText("2");
        ((EditText) floor.findViewById(R.id.et_unit_no)).setText("B");
        click(floor.findViewById(R.id.btn_yes));
        await(() -> gis().contains("BU050400010003=[SMT0000014[]]"), 10000);
        LinkedElectorsDataModel stored = room.getLinkedElector("SMT0000014");
        assertEquals(UNLINKED, stored.getBuildingId());
        assertEquals(Integer.valueOf(2), stored.getFloorNo());
        assertEquals("B", stored.getUnitNo());
        await(() -> rows().equals(List.of("SMT0000014")), 5000);

        // A member of another part under that head, found on the roll server from the head's row.
        click(((RecyclerView) screen().getView().findViewById(R.id.rv_buildingElectorDetail)).getChildAt(0).findViewById(R.id.iv_add_member));
        search(R.id.et_search_epic, R.id.iv_search_epic, "SMT0000024");
        click(dialog(R.id.tv_message).findViewById(R.id.btn_yes));
        await(() -> screen() instanceof ElectorListFragment, 10000);
        click(page("SMT0000024").btn_link_elector);
        await(() -> gis().contains("BU050400010003=[SMT0000014[SMT0000024]]"), 10000);
        assertEquals("SMT0000014", room.getLinkedElector("SMT0000024").getParentEpic());
        await(() -> rows().equals(List.of("SMT0000014 SMT0000024")), 5000);

        // The family from the head's row: the head can't be delinked while it has a member.
        click(((RecyclerView) screen().getView().findViewById(R.id.rv_buildingElectorDetail)).getChildAt(0).findViewById(R.id.tv_view_detail));
        await(() -> screen() instanceof ElectorListFragment, 5000);
        assertEquals(List.of("SMT0000014", "SMT0000024"), found());
        head = page("SMT0000014");
        assertEquals(home.getString(R.string.text_delink_elector), head.btn_link_elector.getText().toString());
        click(head.btn_link_elector);
        Dialog refused = dialog(R.id.tv_message);
        assertEquals(home.getString(R.string.text_parent), text(refused.getWindow().getDecorView(), R.id.tv_message));
        click(refused.findViewById(R.id.btn_yes));
        assertNotNull(room.getLinkedElector("SMT0000014"));

        // The member is delinked from Room and the GIS server, then the head.
        click(page("SMT0000024").btn_link_elector);
        click(dialog(R.id.tv_message).findViewById(R.id.btn_yes));
        await(() -> room.getLinkedElector("SMT0000024") == null, 10000);
        assertTrue(gis().contains("BU050400010003=[SMT0000014[]]"));
        await(() -> rows().equals(List.of("SMT0000014")), 5000);
        click(((RecyclerView) screen().getView().findViewById(R.id.rv_buildingElectorDetail)).getChildAt(0).findViewById(R.id.tv_view_detail));
        await(() -> screen() instanceof ElectorListFragment, 5000);
        click(page("SMT0000014").btn_link_elector);
        click(dialog(R.id.tv_message).findViewById(R.id.btn_yes));
        await(() -> room.getLinkedElector("SMT0000014") == null, 10000);
        assertFalse(gis().contains("BU050400010003"));
    }

    /** The text of the snackbar shown in a dialog. */
    private static String snackbar(Dialog dialog) {
        View bar = dialog.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull("no snackbar", bar);
        return ((TextView) bar).getText().toString();
    }

    @Test
    public void searchAndLinkRefusals() throws Exception {
        signInWithMaps();
        BuildingFragment map = openMap();
        click(tap(map, UNLINKED).findViewById(R.id.tv_yes));

        // An EPIC neither in the part nor on the roll server: the question stays open with the answer.
        search(R.id.et_search_epic, R.id.iv_search_epic, "SMT0000099");
        Dialog other = dialog(R.id.tv_message);
        click(other.findViewById(R.id.btn_yes));
        idle(1500);
        assertTrue(other.isShowing());
        assertEquals(home.getString(R.string.error_no_data), snackbar(other));
        assertTrue(screen() instanceof BuildingFragment);

        // A head is linked only with both its floor and its unit.
        click(other.findViewById(R.id.btn_no));
        click(tap(map, UNLINKED).findViewById(R.id.tv_yes));
        search(R.id.et_search_name, R.id.iv_search_name, "Farhan");
        click(page("SMT0000018").btn_link_elector);
        Dialog floor = dialog(R.id.et_floor_no);
        ((EditText) floor.findViewById(R.id.et_floor_no)).setText("1");
        click(floor.findViewById(R.id.btn_yes));
        idle(500);
        assertTrue(floor.isShowing());
        assertEquals("Please enter Floor No. and Unit No.", snackbar(floor));
        assertNull(room().getLinkedElector("SMT0000018"));
        assertTrue(screen() instanceof ElectorListFragment);
    }

    @Test
    public void gisReport() throws Exception {
        signInWithMaps();
        int generated = room().getAllBuildingsList().size();
        GISMappingReportFragment report = (GISMappingReportFragment) open(17, null);
        View v = report.getView();
        await(() -> text(v, R.id.tv_linked_electors_count).endsWith(": 5"), 10000);
        // Buildings.geojson: two buildings linked, one not; and the buildings made on the phone.
        assertEquals(home.getString(R.string.text_total) + " : " + (3 + generated), text(v, R.id.tv_total_record));
        assertEquals(home.getString(R.string.text_completed) + " : 2", text(v, R.id.tv_completed_count));
        assertEquals(home.getString(R.string.text_pending) + " : " + (1 + generated), text(v, R.id.tv_pending_count));
        assertEquals(home.getString(R.string.text_new) + " : " + generated, text(v, R.id.tv_generated_count));
        // The roll of 8 electors, of whom 5 are linked, all of this part.
        assertTrue(text(v, R.id.tv_total_electors).endsWith(": 8"));
        assertEquals(home.getString(R.string.text_part_elector) + " : 5", text(v, R.id.tv_electors_from_part_count));
        assertEquals(home.getString(R.string.text_other_part_elector) + " : 0", text(v, R.id.tv_electors_from_other_part_count));
    }

    @Test
    public void gisReportWithoutTheMapFile() throws Exception {
        signInWithMaps();
        home.deleteFile("Buildings.geojson");
        int generated = room().getAllBuildingsList().size();
        GISMappingReportFragment report = (GISMappingReportFragment) open(17, null);
        View v = report.getView();
        // No map file: the buildings made on the phone, all pending, and the roll's counts.
        await(() -> text(v, R.id.tv_linked_electors_count).endsWith(": 5"), 10000);
        assertEquals(home.getString(R.string.text_pending) + " : " + generated, text(v, R.id.tv_pending_count));
        assertTrue(text(v, R.id.tv_total_electors).endsWith(": 8"));
        assertEquals(home.getString(R.string.text_part_elector) + " : 5", text(v, R.id.tv_electors_from_part_count));
    }

    private static List<Polygon> buildingsShown(BuildingFragment map) {
        List<Polygon> shown = new ArrayList<>();
        for (Overlay o : map.mapView.getOverlays()) {
            if (o instanceof Polygon && !map.partBoundaryOverlays.contains(o)) {
                shown.add((Polygon) o);
            }
        }
        return shown;
    }
}
