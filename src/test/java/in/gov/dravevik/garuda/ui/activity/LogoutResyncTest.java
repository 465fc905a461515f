/*
 * Drives the home drawer's logout and resync items under Robolectric and checks what each leaves
 * behind: Room tables, preferences, the map files and the next screen. Each test signs in through
 * the shared AppTest flow. tapAndConfirm then finds the drawer row by its visible label, clicks it
 * and accepts the confirmation, and the later assertions depend on that acceptance. Logout must
 * wipe the session but keep the permanent preference store. Resync must reopen the device check
 * and leave the elector rows as they were.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 7: logout and resync from the home drawer. */
@RunWith(RobolectricTestRunner.class)
public class LogoutResyncTest extends AppTest {
    /** Taps the drawer item with this label and confirms the dialog it opens. */
    private static void tapAndConfirm(Activity home, int label) {
        // The drawer is an ExpandableListView, and only its group rows are searched, so a label
        // that sits on a child row would not be found.
        ExpandableListView menu = home.findViewById(R.id.menu_items);
        for (int g = 0; g < menu.getExpandableListAdapter().getGroupCount(); g++) {
            // A new group view is built from the adapter just to read its label, then passed to
            // performItemClick with the group index as both position and id.
            View row = menu.getExpandableListAdapter().getGroupView(g, false, null, menu);
            // Matching is on the label text in the activity's current locale, so the string
            // resource id is compared in the same language the drawer shows.
            if (((TextView) row.findViewById(R.id.drawer_itemName)).getText().toString().equals(home.getString(label))) {
                menu.performItemClick(row, g, g);
                // Gives the main looper time to handle the click and show the confirmation before
                // the latest AlertDialog is read.
                idle(100);
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                idle(100);
                return;
            }
        }
        // Reached only when no group label matches, so a renamed or missing drawer item fails here
        // with its label named.
        throw new AssertionError("no drawer item " + home.getString(label));
    }

    @Test
    public void logoutClearsRoomThePreferencesAndTheMapFilesAndReturnsToLogin() throws Exception {
        Activity home = signIn();
        // Sign-in's downloads write Roads.geojson, so checking it first shows that the later check
        // is about deletion and not about a file that never existed.
        File roads = new File(home.getFilesDir(), "Roads.geojson");
        assertTrue(roads.exists());
        // Written to the permanent store so the test can show that logout clears the ordinary
        // preferences but not this one.
        PreferenceHelper.setPermanentStringPreference(home, "fcm_token_id", "push-token");

        tapAndConfirm(home, R.string.nav_logout);
        Activity login = awaitNext(5000);
        assertTrue(String.valueOf(login), login instanceof LoginActivity);
        // Each of the four elector and building tables must be empty after logout.
        for (String table : new String[]{"electors_list_table", "linked_electors_table", "building_table", "verified_electors_table"}) {
            assertEquals(table, 0, rows(table));
        }
        assertFalse(PreferenceHelper.getBooleanPreference(login, "is_login"));
        // After logout the token reads as the empty string.
        assertEquals("", PreferenceHelper.getStringPreference(login, "token"));
        for (String file : new String[]{"Roads.geojson", "Part_Boundary.geojson", "Buildings.geojson"}) {
            assertFalse(file, new File(login.getFilesDir(), file).exists());
        }
        // The permanent preferences (the push token) stay.
        assertEquals("push-token", PreferenceHelper.getPermanentStringPreference(login, "fcm_token_id"));
        // A fresh launch after logout must also land on login, so nothing left on disk keeps the
        // session.
        assertTrue(launch() instanceof LoginActivity);
    }

    @Test
    public void resyncReopensTheDeviceCheckInResyncModeAndSubmitReturnsHome() throws Exception {
        Activity home = signIn();
        // Row count before the resync, which must leave electors_list_table the same size.
        int electors = rows("electors_list_table");

        tapAndConfirm(home, R.string.nav_resync);
        Activity check = awaitNext(5000);
        assertTrue(String.valueOf(check), check instanceof CompatibilityActivity);
        assertTrue(PreferenceHelper.getBooleanPreference(check, "is_resync"));
        assertEquals(check.getString(R.string.text_resync_header), ((TextView) check.findViewById(R.id.tv_header)).getText().toString());

        // The resync data button turning disabled is taken as the end of the resync downloads; the
        // wait allows up to twenty seconds.
        await(() -> !check.findViewById(R.id.btn_resync_data).isEnabled(), 20000);
        assertEquals(electors, rows("electors_list_table"));
        check.findViewById(R.id.btn_submit_compatibility).performClick();
        assertTrue(awaitNext(5000) instanceof HomeActivity);
        // Submitting the device check clears is_resync again.
        assertFalse(PreferenceHelper.getBooleanPreference(check, "is_resync"));
    }

    @Test
    public void resyncWithNoNetworkSaysSoAndLeavesHomeUsable() throws Exception {
        Activity home = signIn();
        // Clearing the active network info makes the app see no connection when resync is
        // confirmed.
        org.robolectric.Shadows.shadowOf(home.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        tapAndConfirm(home, R.string.nav_resync);
        assertTrue(snackbars(home).contains(home.getString(R.string.no_internet)));
        // The loader belongs to BaseActivity and must not be left showing after the no-internet
        // refusal.
        assertFalse(((in.gov.dravevik.garuda.BaseActivity) home).loader.isShowing());
        // No new activity within a second means the officer stays on the home screen.
        assertNull(awaitNext(1000));
    }
}
