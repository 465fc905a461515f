/*
 * Takes a signed-in officer from OTP verification to CompatibilityActivity, then checks the device
 * cards, the downloads into Room tables and app files, and the submit step that opens
 * HomeActivity. The first test walks every download in order. The electors download starts on its
 * own, and each of the others is started by download(). The second test stops the server during
 * the verified-electors download to check the retry state. It restarts the server on the same port
 * in a finally block, so the shared server is back for later tests.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.standin.StandInServer;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.custom.CardViewCompatibility;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 4: the device check and the part's data download (CompatibilityActivity). */
@RunWith(RobolectricTestRunner.class)
public class CompatibilityTest extends AppTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static CardViewCompatibility card(Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * The test takes a disabled button as the sign that the click took and its download ran; a
     * button that stays enabled fails the wait after 20 seconds.
     */
    private static void download(Activity check, int button) {
        check.findViewById(button).performClick();
        await(() -> !check.findViewById(button).isEnabled(), 20000);
    }

    @Test
    public void theChecksShowTheDownloadsFillRoomAndSubmitGoesHome() throws Exception {
        // The OTP the server last issued is typed in, so verification succeeds and the device
        // check opens.
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        typeOtp(otp, StandInServer.lastOtp());
        otp.findViewById(R.id.btn_verify_otp).performClick();
        Activity check = awaitNext(5000);
        assertTrue(String.valueOf(check), check instanceof CompatibilityActivity);

        // The checks: internet (resolved through the run's hosts file), OS, storage, memory, device.
        await(() -> card(check, R.id.card_compat_3).getOldStatus(), 5000);
        assertEquals(check.getString(R.string.success_internet), card(check, R.id.card_compat_3).getData());
        assertEquals("Android " + Build.VERSION.SDK_INT, card(check, R.id.card_compat_7).getData());
        assertTrue(card(check, R.id.card_compat_5).getOldStatus());
        assertTrue(card(check, R.id.card_compat_6).getOldStatus());
        assertEquals(Build.BRAND + " " + Build.MODEL, card(check, R.id.card_compat_10).getData());

        // The electors download starts by itself and shows the count Room holds.
        await(() -> !check.findViewById(R.id.btn_resync_data).isEnabled(), 20000);
        // The label must read the Room row count followed by the synced text; for example, 8 rows
        // gives "8 " plus text_records_synced.
        int electors = rows("electors_list_table");
        assertTrue(electors > 0);
        assertEquals(electors + " " + check.getString(R.string.text_records_synced), text(check, R.id.text_data_percent));
        assertTrue(rows("table_section") > 0);

        // Linked electors, buildings and map files are each fully downloaded before the next one
        // starts.
        download(check, R.id.btn_resync_data1);
        assertTrue(rows("linked_electors_table") > 0);
        download(check, R.id.btn_resync_data3);
        assertTrue(rows("building_table") > 0);
        download(check, R.id.btn_resync_data2);
        assertEquals(check.getString(R.string.file_dowloaded), text(check, R.id.text_data_percent2));
        // Each GeoJSON file must be in the app's files directory with more than 100 bytes.
        for (String file : new String[]{"Roads.geojson", "Part_Boundary.geojson", "Buildings.geojson"}) {
            assertTrue(file, new File(check.getFilesDir(), file).length() > 100);
        }

        // An elector this officer verified before (on the server) comes down with the verified list.
        String token = PreferenceHelper.getStringPreference(check, "token");
        String epic;
        try (android.database.Cursor c = in.gov.dravevik.garuda.service.ElectorsRoomDatabase.getDatabase(check)
                .query("SELECT EPIC_NO FROM electors_list_table LIMIT 1", null)) {
            c.moveToFirst();
            epic = c.getString(0);
        }
        // The REST call is made directly with the stored token rather than through a screen;
        // execute() blocks until the server answers.
        ApiClient.getClient().create(RestClient.class).sendElectorVerification("secret", token, 101, epic, "A", "", "B", "", "30", "F",
                "U05", "1", "40", "", "", "1", "1", "1").execute();
        download(check, R.id.btn_resync_data4);
        assertEquals(1, rows("verified_electors_table"));

        // Once every download is done the submit button shows; submitting sets compatibility_done
        // to true and is_resync to false.
        View submit = check.findViewById(R.id.btn_submit_compatibility);
        assertEquals(View.VISIBLE, submit.getVisibility());
        submit.performClick();
        assertTrue(awaitNext(5000) instanceof HomeActivity);
        assertTrue(PreferenceHelper.getBooleanPreference(check, "compatibility_done"));
        assertFalse(PreferenceHelper.getBooleanPreference(check, "is_resync"));
    }

    @Test
    public void aVerifiedDownloadThatGetsNoAnswerOffersARetry() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500001", "Blo@1234");
        typeOtp(otp, StandInServer.lastOtp());
        otp.findViewById(R.id.btn_verify_otp).performClick();
        Activity check = awaitNext(5000);
        await(() -> !check.findViewById(R.id.btn_resync_data).isEnabled(), 20000);

        // The server can't be reached while the verified electors download.
        int port = server.port();
        server.stop();
        try {
            check.findViewById(R.id.btn_resync_data4).performClick();
            // On failure the screen shows the button again, so visibility marks the end of the
            // attempt.
            await(() -> check.findViewById(R.id.btn_resync_data4).getVisibility() == View.VISIBLE, 20000);
        } finally {
            // This runs even if the wait fails, and it replaces the shared server field the other
            // helpers read.
            server = StandInServer.start(port);
        }
        // The retry state is an enabled button, the retry message and a submit button that stays
        // hidden.
        assertTrue(check.findViewById(R.id.btn_resync_data4).isEnabled());
        assertEquals(check.getString(R.string.retry_linked_elector_data_sync), text(check, R.id.text_data_percent4));
        assertEquals(View.GONE, check.findViewById(R.id.btn_submit_compatibility).getVisibility());
    }
}
