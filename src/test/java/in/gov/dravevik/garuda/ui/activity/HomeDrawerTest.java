/*
 * Signs in to HomeActivity and checks that the drawer lists its 11 items in order. It then taps
 * each group in turn and checks the outcome. Some taps swap the fragment in frame_layout. Others
 * start an activity, which is checked through the intent Robolectric recorded and, for
 * ChecklistActivity, the index extra. The rest put up an alert dialog or another window with a
 * given text. The two fields are set in the test and read by the helpers, so the helpers only work
 * after sign-in.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.ChecklistActivity;
import in.gov.dravevik.garuda.ui.fragment.pse.DSEClusterActivity;
import in.gov.dravevik.garuda.ui.fragment.pse.PSEClusterActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/** Job 5: the home drawer lists its items and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest extends AppTest {
    private FragmentActivity home;
    private ExpandableListView menu;

    /**
     * getGroupView builds a fresh row from the adapter, so the tap works whether or not the list
     * has laid that group out; the group position doubles as the id.
     */
    private void tap(int group) {
        View row = menu.getExpandableListAdapter().getGroupView(group, false, null, menu);
        menu.performItemClick(row, group, group);
        idle(500);
    }

    private Fragment shown() {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** Starts the screen the app asked for and returns it, checking it is of the given class. */
    private Activity opened(Class<?> screen) throws ClassNotFoundException {
        // Robolectric records started intents instead of starting them, and this call takes the
        // oldest. Each tap that opens a screen must therefore be matched by one opened() call in
        // order, or a later check reads the wrong intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity a = start(intent);
        // A screen that is not finishing has accepted the intent it was started with.
        assertFalse(a.isFinishing());
        return a;
    }

    /**
     * The dialog is dismissed after its title is read, so it does not stay over home during the
     * taps that follow.
     */
    private String dialogTitle() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String title = String.valueOf(shadowOf(dialog).getTitle());
        dialog.dismiss();
        return title;
    }

    /** Whether a window (a dialog or popup) shows a text. */
    private static boolean windowShows(String text) {
        // This reads WindowManagerGlobal's private mViews list by reflection to reach every
        // attached window root. That includes popups that ShadowAlertDialog does not track.
        List<View> roots = ReflectionHelpers.getField(ReflectionHelpers.callStaticMethod(
                ReflectionHelpers.loadClass(HomeDrawerTest.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance"), "mViews");
        // The roots are copied before the loop in case a window is added or removed while they are
        // searched.
        for (View root : new ArrayList<>(roots)) {
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return true;
        }
        return false;
    }

    @Test
    public void theDrawerListsItsItemsAndEachOpensItsScreen() throws Exception {
        home = (FragmentActivity) signIn();
        menu = home.findViewById(R.id.menu_items);
        int[] labels = {R.string.nav_home, R.string.nav_facilities, R.string.nav_checklist, R.string.nav_forms, R.string.nav_pse,
                R.string.nav_dse, R.string.nav_verified_checklist, R.string.nav_resync, R.string.nav_faq, R.string.nav_eci_apps, R.string.nav_logout};
        assertEquals(labels.length, menu.getExpandableListAdapter().getGroupCount());
        for (int g = 0; g < labels.length; g++) {
            View row = menu.getExpandableListAdapter().getGroupView(g, false, null, menu);
            assertEquals(home.getString(labels[g]), ((TextView) row.findViewById(R.id.drawer_itemName)).getText().toString());
        }

        Fragment dashboard = shown();
        assertEquals("DashBoardNewFragment", dashboard.getClass().getSimpleName());
        tap(0);
        // Tapping Home puts up a new dashboard instance of the same class, not the one already
        // shown.
        assertNotSame(dashboard, shown());
        assertEquals("DashBoardNewFragment", shown().getClass().getSimpleName());
        tap(1);
        assertEquals("FacilitiesMappingFragment", shown().getClass().getSimpleName());
        tap(2);
        // The checklist and verified-checklist items open the same activity and differ only in the
        // index bundled under EXTRA_INTENT: 1 versus 9.
        assertEquals(1, opened(ChecklistActivity.class).getIntent().getBundleExtra(Intent.EXTRA_INTENT).getInt("index"));
        tap(3);
        // Forms opens no screen, only a window whose text includes voter_services.
        await(() -> windowShows(home.getString(R.string.voter_services)), 5000);
        tap(4);
        opened(PSEClusterActivity.class);
        tap(5);
        opened(DSEClusterActivity.class);
        tap(6);
        assertEquals(9, opened(ChecklistActivity.class).getIntent().getBundleExtra(Intent.EXTRA_INTENT).getInt("index"));
        tap(7);
        assertEquals(home.getString(R.string.text_resync_header), dialogTitle());
        tap(8);
        assertEquals("FaqFragment", shown().getClass().getSimpleName());
        tap(9);
        assertEquals("EciAppsFragment", shown().getClass().getSimpleName());
        tap(10);
        assertEquals(home.getString(R.string.text_logout_header), dialogTitle());
        // Logout only asks for confirmation; with that dialog dismissed, home stays open.
        assertTrue(home instanceof HomeActivity && !home.isFinishing());
    }
}
