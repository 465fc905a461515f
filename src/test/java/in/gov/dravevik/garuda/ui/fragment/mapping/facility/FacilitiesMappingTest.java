/*
 * Drives the polling station's facility survey through Robolectric against the test server. Each
 * test signs in through AppTest, opens the screen from the home drawer with openFacilities, acts
 * on its views and checks what the server's replies and a fresh reload show. openFacilities and
 * shown wait until the screen's replies are on screen, and assertSnackbar polls for a reply's
 * message before letting it time out. The photo tests start each activity launched for a result by
 * hand with startForResult, then pass every finished one's result back to its caller with
 * returnResult, in reverse order of launch.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dravevik.citizen.offline.db.DBClient;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.utility.ZoomableFullImageViewActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The polling station's facility survey, opened from the home drawer ("Facilities"), against the
 * stand-in server. The survey view runs first: the later jobs change the part's record.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FacilitiesMappingTest extends AppTest {

    @Test
    public void a_surveyShowsTheStationFacilitiesAnswersPhotosAndAddress() throws Exception {
        // openFacilities returns only once shown() sees the station, task list, pager and
        // coordinates filled, so the reads below come from the server's replies.
        FacilitiesMappingFragment screen = openFacilities((HomeActivity) signIn());

        assertEquals("12 Main Road Riverside", screen.tv_address_english.getText().toString());
        assertEquals("12 मेन रोड रिवरसाइड", screen.tv_address_hindi.getText().toString());
        assertEquals("Lat: 28.61, Lng: 77.23", screen.tv_latLng.getText().toString());
        // The nearest facilities, with the distance from the station's coordinates.
        assertEquals("Station Road Riverside", screen.tv_policeStation.getText().toString());
        assertEquals("0.34 km", screen.tv_policeStation_distance.getText().toString());
        assertEquals("Temple Street Riverside", screen.tv_hospital.getText().toString());
        assertEquals("0.26 km", screen.tv_hospital_distance.getText().toString());
        // A facility with no entry shows "Not added" and its button reads "Add"; test f checks the
        // fuel pump's button reads "Modify" once it is saved.
        assertEquals("Not added", screen.tv_bus_stand.getText().toString());
        assertEquals("Add", screen.btn_bus_stand_modify.getText().toString());
        // The answers: yes, no, "Pucca" and unanswered.
        assertEquals("27 Total Tasks", screen.tv_task.getText().toString());
        assertTrue(screen.rb_ramp.isChecked());
        assertTrue(screen.rb_shelter1.isChecked());
        assertTrue(screen.rb_building_quality.isChecked());
        // Each question is a pair of radio buttons, the second with a 1 suffix, so an unanswered
        // one leaves both unchecked.
        assertFalse(screen.rb_furniture.isChecked() || screen.rb_furniture1.isChecked());
        // Both photos are there, so the photo action replaces one.
        assertEquals(2, screen.viewPager.getAdapter().getCount());
        // The photo action's tag "update" is how the screen marks replacing rather than adding a
        // photo.
        assertEquals("update", screen.iv_add_photo.getTag());
        assertEquals(View.VISIBLE, screen.iv_verify_photo.getVisibility());
    }

    @Test
    public void b_savingSendsTheChangedAnswerAndTheReloadShowsIt() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        // The current answer is read first so the test flips it whichever way earlier tests left
        // the record.
        boolean ramp = screen.rb_ramp.isChecked();
        (ramp ? screen.rb_ramp1 : screen.rb_ramp).performClick();

        screen.tv_update_facility.performClick();
        // The server counts the answers it was sent: the unchanged ones go as nothing.
        assertSnackbar(home, "1 facility answers saved");
        // Reopening from the drawer fetches the record again, so these checks read what the server
        // stored rather than the radio buttons' own state.
        screen = openFacilities(home);
        assertEquals(!ramp, screen.rb_ramp.isChecked());
        assertEquals(ramp, screen.rb_ramp1.isChecked());
    }

    @Test
    public void c_editedAddressWithItsTransliterationIsSavedAndReloaded() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        screen.ivEditAddress.performClick();
        // dialog(home) waits 500 ms, then finds the edit by its fragment tag "TAG".
        UpdateAddressFragment dialog = dialog(home);
        dialog.et_address_english.setText("14 Main Road Riverside");
        // Moving focus to the regional field sets off the transliteration; assertText then polls
        // for up to 10 seconds until the reply fills it.
        dialog.et_address_regional.requestFocus();
        assertText(dialog.et_address_regional, "14 मेन रोड रिवरसाइड");

        dialog.tv_update.performClick();
        assertSnackbar(home, "Polling station address updated");
        screen = openFacilities(home);
        assertEquals("14 Main Road Riverside", screen.tv_address_english.getText().toString());
        assertEquals("14 मेन रोड रिवरसाइड", screen.tv_address_hindi.getText().toString());
        // The "Address" label opens the same address edit, on the saved address.
        screen.getView().findViewById(R.id.tv_edit_address).performClick();
        dialog = dialog(home);
        assertEquals("14 Main Road Riverside", dialog.et_address_english.getText().toString());
        assertEquals(View.GONE, dialog.frameMap.getVisibility());
    }

    @Test
    public void d_locationFromTheGpsFixIsSavedAndReloaded() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        screen.ivEditLocation.performClick();
        UpdateAddressFragment dialog = dialog(home);
        assertEquals(View.VISIBLE, dialog.frameMap.getVisibility());
        // Google Maps has no runtime here, so the map's centre never moves: the position comes
        // from the "current location" fix, which the host's location service delivers.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        dialog.tv_current_loc.performClick();
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        // Every enabled provider gets the same position, so whichever one the edit listens on
        // delivers 28.6200, 77.2400.
        for (String provider : locations.getProviders(true)) {
            Location fix = new Location(provider);
            fix.setLatitude(28.6200);
            fix.setLongitude(77.2400);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
        }
        // The idle lets the location callbacks run on the main looper before the save reads the
        // position.
        idle(300);

        dialog.tv_update.performClick();
        assertSnackbar(home, "Polling station location updated");
        screen = openFacilities(home);
        // The screen shows each coordinate to two decimals: 28.6200 appears as 28.62 and 77.2400
        // as 77.24.
        assertEquals("Lat: 28.62, Lng: 77.24", screen.tv_latLng.getText().toString());
    }

    @Test
    public void e_photosAreReplacedThroughThePickerAndTheChooserVerifiedAndZoomed() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        // Page 0 is the front photo and page 1 the building photo, so the action below replaces
        // the front one.
        screen.viewPager.setCurrentItem(0);

        // A new front photo: upload, Gallery, the picked image, Crop.
        screen.iv_add_photo.performClick();
        idle(300);
        Dialog chooser = ShadowDialog.getLatestDialog();
        chooser.findViewById(R.id.btn_upload_image).performClick();
        // Item 1 of the upload list is the gallery.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Robolectric only records an activity started for a result, so startForResult launches
        // the picker from that intent, and receiveResult hands it the picked PNG.
        Activity picker = startForResult(home);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(home))));
        Activity cropper = startForResult(picker);
        // The crop button is found by position, as the second child of the content root's first
        // child, so a change to that layout breaks this lookup.
        View crop = ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        await(crop::isEnabled, 10000);
        crop.performClick();
        await(cropper::isFinishing, 10000);
        // Results go back in reverse order of launch: the cropper's to the picker, then the
        // picker's to home.
        returnResult(cropper, picker);
        await(picker::isFinishing, 10000);
        returnResult(picker, home);
        assertSnackbar(home, "Photo uploaded");

        screen.iv_verify_photo.performClick();
        assertSnackbar(home, "Photos sent for verification");

        // The building photo from the existing ones: the front photo just uploaded.
        screen = openFacilities(home);
        screen.viewPager.setCurrentItem(1);
        screen.iv_add_photo.performClick();
        idle(500);
        RecyclerView existing = ShadowDialog.getLatestDialog().findViewById(R.id.rv_image);
        existing.getChildAt(0).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertSnackbar(home, "Photo uploaded");

        // Both photos are now the app's JPEGs (the seed's are PNGs); a tap shows one full screen,
        // handed over as a file of the photo.
        screen = openFacilities(home);
        // zoom returns the path handed to the full-screen view, which jpeg then checks; the path
        // is also each assertion's message.
        String front = zoom(screen, 0), building = zoom(screen, 1);
        assertTrue(front, front.startsWith("file:") && jpeg(front));
        assertTrue(building, building.startsWith("file:") && jpeg(building));
    }

    @Test
    public void f_anOtherFacilityIsAddedWithItsDetailsPhotoAndLocation() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        screen.btn_fuel_pump_modify.performClick();
        idle(500);
        OtherFacilityFragment facility = (OtherFacilityFragment) current(home);
        assertEquals("Fuel Pump", facility.tv_headerName.getText().toString());
        // Each row is typed through its own edit dialog via edit(), which confirms with the
        // positive button.
        edit(facility.tv_name, "Riverside Fuels");
        edit(facility.tv_address, "Canal Road Riverside");
        edit(facility.tv_contact, "R. Kumar");
        edit(facility.tv_phone, "01123450003");
        edit(facility.tv_time, "6 am to 10 pm");
        edit(facility.tv_type, "Petrol, Diesel");
        facility.tv_photo.performClick();
        // Here the gallery is started from home itself, so its result goes straight back to home
        // without a picker activity.
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(home))));
        idle(300);
        // The location screen (Google Maps, no runtime here) keeps the position and comes back.
        facility.tvGisLocation.performClick();
        idle(500);
        ((MapFragment) current(home)).tv_update_loc.performClick();
        idle(500);
        facility = (OtherFacilityFragment) current(home);
        assertEquals("Riverside Fuels", facility.tv_name.getText().toString());
        // The local photo's bytes are read before the save so the server's thumbnail can be
        // compared with them byte for byte after the reload.
        byte[] photo = Files.readAllBytes(facility.localPhoto().toPath());

        facility.btn_update.performClick();
        assertSnackbar(home, "Facility saved");
        // The save returns to the facilities screen by itself, so shown() waits for its replies
        // without a drawer tap.
        screen = shown(home);
        assertEquals("Canal Road Riverside", screen.tv_fuel_pump.getText().toString());
        assertEquals("Modify", screen.btn_fuel_pump_modify.getText().toString());
        screen.btn_fuel_pump_modify.performClick();
        idle(500);
        facility = (OtherFacilityFragment) current(home);
        assertEquals("R. Kumar", facility.tv_contact.getText().toString());
        assertEquals("01123450003", facility.tv_phone.getText().toString());
        assertEquals("6 am to 10 pm", facility.tv_time.getText().toString());
        assertEquals("Petrol, Diesel", facility.tv_type.getText().toString());
        // The thumbnail URL comes from the reloaded facility; equal bytes show the server kept the
        // uploaded file unchanged.
        try (InputStream thumbnail = new URL(facility.facilityInfos.get(0).getThumbnail()).openStream()) {
            assertArrayEquals(photo, thumbnail.readAllBytes());
        }
    }

    @Test
    public void g_aModifiedFacilityKeepsItsEntry() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        screen.btn_hospital_modify.performClick();
        idle(500);
        OtherFacilityFragment hospital = (OtherFacilityFragment) current(home);
        // The stored hospital has its emergency switch on; the change below stays on the open
        // screen through the refused save and goes with the accepted one.
        assertTrue(hospital.switch_emergency.isChecked());
        // The location screen keeps the stored position.
        hospital.tvGisLocation.performClick();
        idle(500);
        ((MapFragment) current(home)).tv_update_loc.performClick();
        idle(500);
        hospital = (OtherFacilityFragment) current(home);
        hospital.switch_emergency.setChecked(false);
        // Refused by the server: its message shows and the facility stays open.
        edit(hospital.tv_address, "");
        hospital.btn_update.performClick();
        assertSnackbar(home, "Enter the address");
        assertTrue(current(home) instanceof OtherFacilityFragment);
        edit(hospital.tv_address, "Temple Street East Riverside");

        hospital.btn_update.performClick();
        assertSnackbar(home, "Facility saved");
        screen = shown(home);
        assertEquals("Temple Street East Riverside", screen.tv_hospital.getText().toString());
        // Still one hospital entry: modifying updates the existing facility rather than adding a
        // second.
        assertEquals(1, screen.resultDetails.getHospitalInfo().size());
        screen.btn_hospital_modify.performClick();
        idle(500);
        hospital = (OtherFacilityFragment) current(home);
        assertFalse(hospital.switch_emergency.isChecked());
        assertEquals("Riverside Health Centre", hospital.tv_name.getText().toString());
        // The location row shows the stored position to three decimals, unchanged by the trip
        // through the map screen.
        assertEquals("GIS Location: 28.611, 77.228", hospital.tvGisLocation.getText().toString());
    }

    @Test
    public void h_anAnswerChangedBackOnTheSameScreenIsSavedToo() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        boolean ramp = screen.rb_ramp.isChecked();
        (ramp ? screen.rb_ramp1 : screen.rb_ramp).performClick();
        screen.tv_update_facility.performClick();
        assertSnackbar(home, "1 facility answers saved");
        // The second change waits for the progress bar to hide after the first save, and the count
        // of 1 again shows the changed-back answer was sent.
        await(() -> screen.pb_facilities.getVisibility() == View.GONE, 10000);

        (ramp ? screen.rb_ramp : screen.rb_ramp1).performClick();
        screen.tv_update_facility.performClick();
        assertSnackbar(home, "1 facility answers saved");
        assertEquals(ramp, openFacilities(home).rb_ramp.isChecked());
    }

    @Test
    public void i_locationUpdatedWithoutMovingKeepsTheStoredPosition() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        // The stored coordinates are kept as strings and compared as one joined string after a
        // save made without moving the map or sending a location.
        String latitude = screen.psAddress.getLatitude(), longitude = screen.psAddress.getLongitude();
        screen.ivEditLocation.performClick();
        dialog(home).tv_update.performClick();
        assertSnackbar(home, "Polling station location updated");
        screen = openFacilities(home);
        assertEquals(latitude + ", " + longitude, screen.psAddress.getLatitude() + ", " + screen.psAddress.getLongitude());
    }

    @Test
    public void j_anAddressLeftEmptyKeepsTheEditOpenWithItsError() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        screen.ivEditAddress.performClick();
        UpdateAddressFragment dialog = dialog(home);
        dialog.et_address_english.setText("");

        dialog.tv_update.performClick();
        idle(500);
        // The edit stays added, with error_address on the English field and no snackbar, so
        // nothing was sent.
        assertTrue(dialog.isAdded());
        assertEquals(home.getString(R.string.error_address), String.valueOf(dialog.et_address_english.getError()));
        assertTrue(snackbars(home).toString(), snackbars(home).isEmpty());
    }

    @Test
    public void k_anEnglishWritingStateCopiesTheAddressAndEndsTheProgress() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        // The language code is written straight into the app's database for state U05,
        // constituency 40 before the screen opens, so the edit reads it.
        DBClient.getInstance(home).getAppDatabase().getOpenHelper().getWritableDatabase()
                .execSQL("UPDATE table_ac SET st_lang_code = 'en_in' WHERE state_code = 'U05' AND ac_code = '40'");
        FacilitiesMappingFragment screen = openFacilities(home);
        screen.ivEditAddress.performClick();
        UpdateAddressFragment dialog = dialog(home);
        dialog.et_address_english.setText("16 Main Road Riverside");
        dialog.et_address_regional.requestFocus();
        idle(300);
        // With an English-writing state, the regional field takes the English text as it is, and
        // the progress dialog is not left showing.
        assertEquals("16 Main Road Riverside", dialog.et_address_regional.getText().toString());
        assertFalse(dialog.progressDialog.isShowing());
    }

    @Test
    public void l_aStationWithALongitudeButNoLatitudeOpensItsAddressEdit() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        FacilitiesMappingFragment screen = openFacilities(home);
        // Only the loaded copy of the record loses its latitude; the longitude stays, and the edit
        // must still open on the shown address.
        screen.resultDetails.getPollingStation().get(0).setLattitude(null);
        screen.ivEditAddress.performClick();
        UpdateAddressFragment dialog = dialog(home);
        assertTrue(dialog.isAdded());
        assertEquals(screen.tv_address_english.getText().toString(), dialog.et_address_english.getText().toString());
    }

    @Test
    public void m_closingTheEditBeforeAFixStopsItsLocationRequests() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        FacilitiesMappingFragment screen = openFacilities(home);
        // A station not located yet: the edit asks for a fix every 2 seconds.
        screen.resultDetails.getPollingStation().get(0).setLattitude("0");
        screen.resultDetails.getPollingStation().get(0).setLongitude("0");
        // idleFor moves the main looper's clock, running anything posted for that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.ivEditAddress.performClick();
        UpdateAddressFragment dialog = dialog(home);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // After 3 seconds of looper time the edit is waiting on a location, so home's loader
        // shows.
        assertTrue(home.loader.isShowing());

        dialog.iv_close.performClick();
        idle(300);
        assertFalse(dialog.isAdded());
        assertFalse(home.loader.isShowing());
        // Five more seconds pass after the close; the assertion at the end shows the late location
        // reaches nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The fix asked for before the close arrives after it.
        LocationManager locations = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : locations.getProviders(true)) {
            Location fix = new Location(provider);
            fix.setLatitude(28.6200);
            fix.setLongitude(77.2400);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).simulateLocation(fix);
        }
        idle(300);
        // The latitude is still "0", so the location arriving after the close was not applied to
        // the record.
        assertEquals("0", screen.resultDetails.getPollingStation().get(0).getLattitude());
    }

    // ------------------------------------------------------------------ steps

    /** Taps "Facilities" in the home drawer and waits for the screen's replies. */
    static FacilitiesMappingFragment openFacilities(HomeActivity home) {
        ExpandableListView drawer = home.findViewById(R.id.menu_items);
        // The drawer row is matched by its index in menuItems, so the list's child at index i must
        // be the i-th menu item's row; fragment id 10 is the facilities screen.
        for (int i = 0; i < home.menuItems.size(); i++) {
            if (home.menuItems.get(i).getFragmentId() == 10) {
                drawer.performItemClick(drawer.getChildAt(i), i, i);
            }
        }
        return shown(home);
    }

    /** The facilities screen, once its four replies have been shown. */
    static FacilitiesMappingFragment shown(HomeActivity home) {
        idle(300);
        FacilitiesMappingFragment screen = (FacilitiesMappingFragment) current(home);
        // The four conditions stand for the screen's four replies: station record, task list,
        // photo pager and coordinates.
        await(() -> screen.resultDetails.getPollingStation() != null && screen.ll_task.getVisibility() == View.VISIBLE
                && screen.fl_viewpager.getVisibility() == View.VISIBLE && screen.tv_latLng.getText().toString().startsWith("Lat: "), 10000);
        // Any snackbar still up is let time out here, so the next assertSnackbar only sees
        // messages shown after the screen loaded.
        noSnackbar();
        return screen;
    }

    static Fragment current(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    static UpdateAddressFragment dialog(HomeActivity home) {
        // The idle lets the dialog's show commit before the lookup; if no fragment has the tag,
        // null comes back.
        idle(500);
        return (UpdateAddressFragment) home.getSupportFragmentManager().findFragmentByTag("TAG");
    }

    /** Waits for a snackbar with this text, as the reply that shows it may take a while. */
    static void assertSnackbar(Activity activity, String expected) {
        // The 10-second deadline is wall-clock time, not the looper's.
        long end = System.currentTimeMillis() + 10000;
        // The phone's clock moves on meanwhile; each snackbar seen counts, as a later one (the
        // screen a save returns to) may replace it. Once seen, it is let time out (noSnackbar).
        java.util.Set<String> seen = new java.util.LinkedHashSet<>();
        while (!seen.contains(expected) && System.currentTimeMillis() < end) {
            seen.addAll(snackbars(activity));
        }
        // On failure the message lists every snackbar text seen, in the order first seen.
        assertTrue(seen.toString(), seen.contains(expected));
        noSnackbar();
    }

    /** Waits for a view to show this text (a reply fills it). */
    static void assertText(TextView view, String expected) {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.contentEquals(view.getText()) && System.currentTimeMillis() < end) idle(100);
        assertEquals(expected, view.getText().toString());
    }

    /**
     * Walks the view tree depth first, calling each on a view before its children.
     */
    static void find(View view, java.util.function.Consumer<View> each) {
        each.accept(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), each);
        }
    }

    /** Taps a row of the other-facility screen and types into the edit dialog it opens. */
    static void edit(TextView row, String text) {
        row.performClick();
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // A one-element array lets the lambda store its find; the last EditText in tree order
        // wins, and none found ends in a NullPointerException at setText.
        EditText[] field = {null};
        find(dialog.getWindow().getDecorView(), v -> {
            if (v instanceof EditText) field[0] = (EditText) v;
        });
        field[0].setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Taps the pager's photo at a position; returns what the full-screen view was asked to show. */
    static String zoom(FacilitiesMappingFragment screen, int position) throws Exception {
        // ViewPager.LayoutParams keeps a page's adapter position in a private field, read here by
        // reflection because child order need not follow page order.
        Field pagePosition = ViewPager.LayoutParams.class.getDeclaredField("position");
        pagePosition.setAccessible(true);
        for (int i = 0; i < screen.viewPager.getChildCount(); i++) {
            View page = screen.viewPager.getChildAt(i);
            if ((int) pagePosition.get(page.getLayoutParams()) == position) page.findViewById(R.id.imageView).performClick();
        }
        Activity full = awaitNext(1000);
        assertTrue(String.valueOf(full), full instanceof ZoomableFullImageViewActivity);
        assertEquals(View.VISIBLE, full.findViewById(R.id.imgDisplay).getVisibility());
        // The full-screen view gets the photo path under "ImagePath" in a bundle stored as the
        // EXTRA_INTENT extra.
        return full.getIntent().getBundleExtra(Intent.EXTRA_INTENT).getString("ImagePath");
    }

    /** Whether the file behind a file URI starts as a JPEG does. */
    static boolean jpeg(String uri) throws Exception {
        byte[] photo = Files.readAllBytes(new File(Uri.parse(uri).getPath()).toPath());
        // 0xFF 0xD8 is the JPEG start-of-image marker; a file shorter than two bytes throws
        // instead of returning false.
        return (photo[0] & 0xFF) == 0xFF && (photo[1] & 0xFF) == 0xD8;
    }

    /** The picture the gallery hands back: a 300 by 200 PNG. */
    static File picture(Context context) throws Exception {
        BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            // Red rises with x and blue with y: at x = 150, red is 150 * 255 / 300 = 127, and y
            // stays below 200, so it fits the blue byte.
            for (int y = 0; y < 200; y++) image.setRGB(x, y, (x * 255 / 300) << 16 | y);
        }
        // The same cache file is overwritten on each call.
        File file = new File(context.getCacheDir(), "picked.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** Starts the screen the caller started for a result. */
    static Activity startForResult(Activity caller) throws Exception {
        idle(300);
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        // Fails if the caller started nothing for a result in the 300 ms idled.
        assertNotNull(started);
        return start(started.intent);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    static void returnResult(Activity finished, Activity caller) {
        // The finished activity's own intent goes back as the request, with the code and data it
        // set before finishing.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }
}
