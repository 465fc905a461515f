/*
 * Runs AppTest's shared sign-in once and checks that it ends on the home screen with rows in each
 * of four Room tables that the part's downloads fill.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import in.gov.dravevik.garuda.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shared sign-in: launcher, login, OTP, device check with the part's downloads, home. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest extends AppTest {
    @Test
    public void officerSignsInWithThePartsDataAndReachesHome() throws Exception {
        Activity home = signIn();
        assertTrue(String.valueOf(home), home instanceof HomeActivity);
        // Each of these tables must hold at least one row.
        for (String table : new String[]{"electors_list_table", "linked_electors_table", "building_table", "table_section"}) {
            assertTrue(table, rows(table) > 0);
        }
    }
}
