package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The voter service forms, from the home drawer's "forms" entry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VoterFormsTest extends AppTest {

    /** Taps the drawer's forms entry; returns the voter services popup, or null when none opened. */
    private static PopupWindow openVoterServices(Activity home) {
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ExpandableListView drawer = home.findViewById(R.id.menu_items);
        String forms = home.getString(R.string.nav_forms);
        for (int i = 0; i < drawer.getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (contains(row, forms)) {
                drawer.performItemClick(row, i, drawer.getItemIdAtPosition(i));
                break;
            }
        }
        idle(1500);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup == before || popup == null || !popup.isShowing() ? null : popup;
    }

    private static boolean contains(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (contains(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void voterServicesPopupOpensWhenEronetIsEnabled() throws Exception {
        Activity home = signIn();
        PopupWindow popup = openVoterServices(home);
        ViewGroup services = popup.getContentView().findViewById(R.id.llContentMain);
        assertEquals(5, services.getChildCount());
        assertEquals("Form 6 : New Voter Registration", ((TextView) services.getChildAt(0).findViewById(R.id.tvFileName)).getText().toString());
        popup.dismiss();

        server.setEronetEnabled("U05", false);
        try {
            assertNull(openVoterServices(home));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertTrue(contains(dialog.getWindow().getDecorView(), "ERONET is not available for state U05"));
        } finally {
            server.setEronetEnabled("U05", true);
        }
    }
}
