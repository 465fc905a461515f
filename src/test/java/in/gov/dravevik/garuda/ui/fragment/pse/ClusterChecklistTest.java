/*
 * Tests the PSE and DSE checklists by signing in, opening a drawer entry and tapping a cluster
 * row. On the resulting ViewPager2 checklist, each page gets an option and a remark before Submit
 * and Proceed. The decisions the server recorded are then checked as JSON text. Each test starts
 * and ends with a freshly seeded server. The helpers cluster, page, answer and submit are meant to
 * be called in that order.
 */
package in.gov.dravevik.garuda.ui.fragment.pse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The PSE and DSE checklists: clusters of similar entries touching the part, one page per record. */
@RunWith(RobolectricTestRunner.class)
public class ClusterChecklistTest extends AppTest {

    @Before
    @After
    public void seedOnly() throws Exception {
        // Running this both before and after each test means decisions posted by one test are
        // never seen by another, for example by the already-submitted check.
        restartServer();
    }

    /** Opens the drawer entry's cluster list and the first cluster's checklist. */
    static Activity[] cluster(Activity home, int entry) throws Exception {
        return cluster(home, entry, 0);
    }

    /** Opens the drawer entry's cluster list and the checklist of the cluster in that row. */
    static Activity[] cluster(Activity home, int entry, int row) throws Exception {
        // Each screen is awaited for up to 3000 ms. Both activities are returned so a caller can
        // go back to the cluster list later.
        drawer(home, entry);
        Activity clusters = awaitNext(3000);
        idle(1000);
        RecyclerView rows = clusters.findViewById(R.id.recycler_checklist);
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.frame_check).performClick();
        Activity checklist = awaitNext(3000);
        idle(1500);
        return new Activity[]{clusters, checklist};
    }

    static View page(Activity checklist, int position) {
        ViewPager2 pager = checklist.findViewById(R.id.viewpagerPSE);
        // ViewPager2's first child is its inner RecyclerView, and findViewByPosition gives null
        // for a page whose view is no longer attached.
        return ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(position);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Picks a record's option and types its remark. */
    static void answer(View page, String option, String remark) {
        // Option buttons are found by tag, such as "O", "A", "D" or "NI".
        page.findViewWithTag(option).performClick();
        ((EditText) page.findViewById(R.id.edit_chk_remark)).setText(remark);
    }

    /** Submit and Proceed; returns the result dialog's message, or null when the screen refused. */
    static String submit(Activity checklist) {
        // The first tap brings up a confirm dialog, and its positive button performs the post.
        checklist.findViewById(R.id.btn_chk_submit).performClick();
        idle(200);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(1500);
        Dialog result = ShadowDialog.getLatestDialog();
        // When the latest dialog has no tv_message, there is no result dialog and null is
        // returned.
        return result.findViewById(R.id.tv_message) == null ? null : text(result.getWindow().getDecorView(), R.id.tv_message);
    }

    /**
     * A cluster of five: the pager keeps two pages each side of the current one, so the first page
     * is let go of once the last is shown, and its Form 7 tick must still be posted.
     */
    static void formTickOfALetGoPageIsPosted(int entry, String kind, long id) throws Exception {
        // Row 1 is the cluster with five records.
        Activity checklist = cluster(signIn(), entry, 1)[1];
        ViewPager2 pager = checklist.findViewById(R.id.viewpagerPSE);
        ((CheckBox) page(checklist, 0).findViewById(R.id.checkForm7Filled)).setChecked(true);
        for (int i = 0; i < 5; i++) {
            pager.setCurrentItem(i, false);
            idle(300);
            // Pages 0 and 1 get "A" and pages 2 to 4 get "D"; for example i = 3 gives "D" with the
            // remark "Checked on page 3".
            answer(page(checklist, i), i < 2 ? "A" : "D", "Checked on page " + i);
        }
        // This confirms page 0's view is detached before the submit, which the check below depends
        // on.
        assertNull(page(checklist, 0));
        submit(checklist);
        String sent = server.clusterDecisionsOf(kind, id);
        // [^}]* cannot cross a closing brace, so the tick and the page 0 remark must sit in the
        // same JSON object; the next line checks that page 1's record has no tick.
        assertTrue(sent, sent.matches(".*\"IS_FORM7_COLLECTED\":true[^}]*\"Remarks\":\"Checked on page 0\".*"));
        assertFalse(sent, sent.matches(".*\"IS_FORM7_COLLECTED\":true[^}]*\"Remarks\":\"Checked on page 1\".*"));
    }

    @Test
    public void pseFormTickOfALetGoPageIsPosted() throws Exception {
        // 7002 is the id the server files the decisions of this PSE cluster under.
        formTickOfALetGoPageIsPosted(R.string.nav_pse, "PSE", 7002);
    }

    @Test
    public void dseFormTickOfALetGoPageIsPosted() throws Exception {
        formTickOfALetGoPageIsPosted(R.string.nav_dse, "DSE", 8002);
    }

    @Test
    public void pseRecordsNeedAnOptionAndARemarkEachThenThePostIsShown() throws Exception {
        Activity home = signIn();
        Activity[] screens = cluster(home, R.string.nav_pse);
        Activity checklist = screens[1];
        assertEquals("Total Records: 2", text(checklist.getWindow().getDecorView(), R.id.total));
        // the officer's own part comes first, with its options and the forms to collect
        View own = page(checklist, 0), other = page(checklist, 1);
        assertEquals("SMT0000014", text(own, R.id.tv_epic));
        // The officer's own record offers O but hides D, while the other part's record offers D
        // and hides the Form 7 box.
        assertEquals(View.VISIBLE, own.findViewWithTag("O").getVisibility());
        assertEquals(View.GONE, own.findViewWithTag("D").getVisibility());
        assertEquals("SMT0000024", text(other, R.id.tv_epic));
        assertEquals(View.VISIBLE, other.findViewWithTag("D").getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.checkForm7Filled).getVisibility());

        answer(own, "O", "Same person, living here");
        ((CheckBox) own.findViewById(R.id.checkForm7Filled)).setChecked(true);
        submit(checklist);
        // With only one record answered, the screen shows error_pse_remarks and the "[]" check
        // proves nothing reached the server.
        assertEquals(checklist.getString(R.string.error_pse_remarks), toast());
        assertEquals("[]", server.clusterDecisionsOf("PSE", 7001));

        answer(other, "D", "Duplicate entry in part 2");
        assertEquals(checklist.getString(R.string.pse_checklist_success), submit(checklist));
        String sent = server.clusterDecisionsOf("PSE", 7001);
        // contains matches exact text, so this also fixes the key order EPIC_NO, Remarks,
        // PSE_FV_STATUS.
        assertTrue(sent, sent.contains("\"EPIC_NO\":\"SMT0000014\",\"Remarks\":\"Same person, living here\",\"PSE_FV_STATUS\":\"O\""));
        assertTrue(sent, sent.matches(".*\"IS_FORM7_COLLECTED\":true[^}]*\"EPIC_NO\":\"SMT0000014\".*"));
        assertTrue(sent, sent.contains("\"EPIC_NO\":\"SMT0000024\",\"Remarks\":\"Duplicate entry in part 2\",\"PSE_FV_STATUS\":\"D\""));

        // The result dialog's button finishes the checklist activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button).performClick();
        assertTrue(checklist.isFinishing());
        backTo(screens[0], checklist);
        // The server is only reseeded between tests, so reopening the cluster finds it submitted
        // and the button is disabled.
        screens = cluster(home, R.string.nav_pse);
        Button again = screens[1].findViewById(R.id.btn_chk_submit);
        assertFalse(again.isEnabled());
        assertEquals(home.getString(R.string.checklist_already_sbumitted), again.getText().toString());
    }

    @Test
    public void dseShowsEveryRecordOfTheClusterAndPostsThem() throws Exception {
        Activity checklist = cluster(signIn(), R.string.nav_dse)[1];
        // the officer's record first, then the one of another part of the same AC
        assertEquals("SMT0000011", text(page(checklist, 0), R.id.tv_epic));
        assertEquals("SMT0000023", text(page(checklist, 1), R.id.tv_epic));
        assertEquals("Total Records: 2", text(checklist.getWindow().getDecorView(), R.id.total));

        answer(page(checklist, 0), "A", "Absent, house locked");
        answer(page(checklist, 1), "NI", "Not identical");
        assertEquals(checklist.getString(R.string.dse_checklist_success), submit(checklist));
        String sent = server.clusterDecisionsOf("DSE", 8001);
        // These checks are independent of one another, so they do not tie each status to its own
        // EPIC number.
        assertTrue(sent, sent.contains("\"EPIC_NO\":\"SMT0000011\"") && sent.contains("\"DSE_FV_STATUS\":\"A\"")
                && sent.contains("\"EPIC_NO\":\"SMT0000023\"") && sent.contains("\"DSE_FV_STATUS\":\"NI\""));
    }
}
