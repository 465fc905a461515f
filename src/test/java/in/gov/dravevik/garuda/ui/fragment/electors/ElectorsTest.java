package in.gov.dravevik.garuda.ui.fragment.electors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.formsModel.ElectoralDetail;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.ui.fragment.dashboard.DashBoardNewFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorsList.ElectorsListFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.ElectoralSearchListFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.ScanElectorFragment;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.ScannedBarcodeActivity;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.Form6BNewActivity;
import in.gov.dravevik.garuda.ui.fragment.housesurvey.ElectorDetailsFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.ElectorListFragment;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The elector screens of the signed-in officer (part 1 of AC 40, U05; eight electors in the seed:
 * four men, three women, one transgender, Priya SMT0000014 with Form 6B filed), from the home
 * screen against Room and the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ElectorsTest extends AppTest {

    /** Electors list: dashboard's gender row, menu filters, search box, Form 6B refresh and button, row. */
    @Test
    public void electorsListFiltersSearchesAndOpensAnElector() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        // A download taken before Priya's Form 6B was filed: the daily refresh must mark it.
        sql("UPDATE electors_list_table SET IS_FORM6B_FILLED = 0");

        ((DashBoardNewFragment) shown(home)).ll_male.performClick();
        idle(1500);
        ElectorsListFragment list = (ElectorsListFragment) shown(home);
        assertEquals(4, rows(list));
        assertEquals("Total Electors: 4", list.total.getText().toString());

        menu(home, R.id.action_female);
        assertEquals(3, rows(list));
        menu(home, R.id.action_transgender);
        assertEquals(1, rows(list));
        menu(home, R.id.action_form6b);
        assertEquals("Priya's Form 6B came from the server", 7, rows(list));
        assertNotNull(PreferenceHelper.getStringPreference(home, "FORM6B_STATUS_LAST_SYNC_TIMESTAMP"));
        menu(home, R.id.action_all);
        assertEquals(8, rows(list));

        list.edit_search_electorlist.setText("SMT0000017");
        idle(300);
        assertEquals(1, rows(list));
        list.edit_search_electorlist.setText("far");
        idle(300);
        assertEquals(1, rows(list));
        View row = row(list, 0);
        assertTrue(((TextView) row.findViewById(R.id.tv_elector_name)).getText().toString().contains("Farhan"));

        row.findViewById(R.id.btn_form6b).performClick();
        Intent form = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Form6BNewActivity.class.getName(), form.getComponent().getClassName());
        Bundle extras = form.getBundleExtra(Intent.EXTRA_INTENT);
        assertEquals("SMT0000018", ((ElectoralDetail) extras.getSerializable("param electoral model")).getEpicNo());

        row.findViewById(R.id.frame_check).performClick();
        idle(500);
        View page = page((ElectoralSearchListFragment) shown(home));
        assertEquals("SMT0000018", text(page, R.id.tv_epic_no));
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_asd).getVisibility());
    }

    /** The Form 6B refresh answers after the officer has left the electors list: it is still stored. */
    @Test
    public void form6BRefreshAnsweredAfterTheListIsLeftIsStored() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        sql("UPDATE electors_list_table SET IS_FORM6B_FILLED = 0");
        // The stand-in answers no request while the test holds it.
        synchronized (server) {
            ((DashBoardNewFragment) shown(home)).tv_total_electors.performClick();
            idle(500);
            assertTrue(shown(home) instanceof ElectorsListFragment);
            home.onBackPressed();
            idle(300);
        }
        idle(1500);
        assertEquals("1", one("SELECT IS_FORM6B_FILLED FROM electors_list_table WHERE EPIC_NO = 'SMT0000014'"));
        assertNotNull(PreferenceHelper.getStringPreference(home, "FORM6B_STATUS_LAST_SYNC_TIMESTAMP"));
    }

    /** Elector search and scan: name and EPIC in Room, a miss asked of the roll server, a scanned EPIC. */
    @Test
    public void searchAndScanFindElectorsInRoomAndOnTheRollServer() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        HomeActivity.navigateToFragment(home, 21, null);
        idle(300);
        View scan = shown(home).getView();

        type(scan, R.id.etName, "Sun");
        scan.findViewById(R.id.iv_search_name).performClick();
        idle(500);
        assertEquals("Sunita", ((TextView) page((ElectoralSearchListFragment) shown(home)).findViewById(R.id.tv_name)).getText().toString().split("\n")[1]);
        home.onBackPressed();
        idle(300);
        scan = shown(home).getView();

        // An EPIC of this part is found in Room and goes to the linking pages.
        type(scan, R.id.etEpic, "SMT0000016");
        scan.findViewById(R.id.iv_search_epic).performClick();
        idle(500);
        assertTrue(shown(home) instanceof ElectorListFragment);
        home.onBackPressed();
        idle(300);
        scan = shown(home).getView();

        // An EPIC of part 2 is not in Room: the officer is asked, and the roll server finds it.
        type(scan, R.id.etEpic, "SMT0000023");
        scan.findViewById(R.id.iv_search_epic).performClick();
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle(1500);
        View page = page((ElectoralSearchListFragment) shown(home));
        assertEquals("SMT0000023", text(page, R.id.tv_epic_no));
        assertEquals("2", text(page, R.id.tv_part_no));
        home.onBackPressed();
        idle(300);
        scan = shown(home).getView();

        // The scan button opens the scanner; the camera and the barcode detector are the device's,
        // so the scanner's result (its "DATA") is handed back as the detector would give it.
        scan.findViewById(R.id.scanID).performClick();
        Intent scanner = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ScannedBarcodeActivity.class.getName(), scanner.getComponent().getClassName());
        start(scanner).finish();
        shadowOf(home).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("DATA", "SMT0000024"));
        idle(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle(1500);
        assertEquals("SMT0000024", text(page((ElectoralSearchListFragment) shown(home)), R.id.tv_epic_no));
    }

    /** Verify an elector (Room, server, synced flag) and mark an elector ASD (the server's message). */
    @Test
    public void verifyStoresAndSyncsAndAsdMarkingShowsTheServersMessage() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        View page = verifyFromSearch(home, "Amit");
        assertEquals("Verified", text(page, R.id.btn_verify));
        await(() -> "1".equals(one("SELECT syncstatus FROM verified_electors_table WHERE epic_no = 'SMT0000013'")), 5000);

        // ASD marking: an elector opened from the electors list.
        home.onBackPressed();
        home.onBackPressed();
        idle(300);
        ((DashBoardNewFragment) shown(home)).tv_total_electors.performClick();
        idle(1500);
        ElectorsListFragment list = (ElectorsListFragment) shown(home);
        list.edit_search_electorlist.setText("SMT0000015");
        idle(300);
        row(list, 0).findViewById(R.id.frame_check).performClick();
        idle(500);
        page = page((ElectoralSearchListFragment) shown(home));
        ((RadioButton) page.findViewById(R.id.radioAsdShifted)).setChecked(true);
        page.findViewById(R.id.btn_asd).performClick();
        idle(300);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(1500);
        assertEquals("ASD marking S saved for serial number 5",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.txtvw)).getText().toString());
    }

    /** Verified electors list: the verified electors from Room; a row opens its page. */
    @Test
    public void verifiedElectorsListShowsRoomsVerifiedElectors() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        HomeActivity.navigateToFragment(home, 22, null);
        idle(500);
        home.onBackPressed();
        verifyFromSearch(home, "Lata");
        HomeActivity.navigateToFragment(home, 22, null);
        idle(500);
        RecyclerView list = shown(home).getView().findViewById(R.id.rv_notifications);
        // Earlier tests of the run may have verified others: bring Lata's row into view.
        java.util.List<in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel> electors =
                ((in.gov.dravevik.garuda.adapter.VerifiedElectorListAdapter) list.getAdapter()).electors;
        for (int i = 0; i < electors.size(); i++) {
            if ("SMT0000017".equals(electors.get(i).getEpic_no())) {
                list.scrollToPosition(i);
            }
        }
        idle(200);
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_epic).contains("SMT0000017")) {
                row = list.getChildAt(i);
            }
        }
        assertNotNull("Lata is listed", row);
        row.findViewById(R.id.frame_check).performClick();
        idle(500);
        assertEquals("SMT0000017", text(page((ElectoralSearchListFragment) shown(home)), R.id.tv_epic_no));
    }

    /** House survey: an EPIC looked up on the roll server opens that elector's details. */
    @Test
    public void houseSurveyLooksUpAnEpicAndShowsItsDetails() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        home.onListFragmentInteraction(28, null);
        idle(300);
        View survey = shown(home).getView();
        type(survey, R.id.edtEpicNo, "smt0000021");
        survey.findViewById(R.id.tv_fetch_details).performClick();
        idle(1500);
        ElectorDetailsFragment details = (ElectorDetailsFragment) shown(home);
        assertEquals("SMT0000021", details.mEpicNo.getText().toString());
        assertTrue(details.mVoterName.getText().toString().endsWith("Geeta Yadav"));
        assertEquals("2", details.mPartNo.getText().toString());
    }

    /** Misses: an EPIC nowhere in the roll gives the no-data message in search and in the house survey. */
    @Test
    public void anEpicMissingFromTheRollShowsNoData() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        home.onListFragmentInteraction(28, null);
        idle(300);
        View survey = shown(home).getView();
        type(survey, R.id.edtEpicNo, "ZZZ9999999");
        survey.findViewById(R.id.tv_fetch_details).performClick();
        idle(1500);
        assertEquals(View.VISIBLE, survey.findViewById(R.id.tv_no_data).getVisibility());

        HomeActivity.navigateToFragment(home, 21, null);
        idle(300);
        View scan = shown(home).getView();
        type(scan, R.id.etEpic, "ZZZ9999999");
        scan.findViewById(R.id.iv_search_epic).performClick();
        idle(300);
        Dialog ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_yes).performClick();
        idle(1500);
        assertFalse("the roll server answered", ask.isShowing());
        assertTrue(shown(home) instanceof ScanElectorFragment);
    }

    // ------------------------------------------------------------ steps

    /** Searches a name of this part on the verification screen and verifies the first elector found. */
    private static View verifyFromSearch(HomeActivity home, String name) {
        HomeActivity.navigateToFragment(home, 21, null);
        idle(300);
        View scan = shown(home).getView();
        type(scan, R.id.etName, name);
        scan.findViewById(R.id.iv_search_name).performClick();
        idle(500);
        View page = page((ElectoralSearchListFragment) shown(home));
        assertEquals("Verify", text(page, R.id.btn_verify));
        page.findViewById(R.id.btn_verify).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        idle(1500);
        return page;
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The page the search results pager shows. */
    private static View page(ElectoralSearchListFragment results) {
        ViewPager pager = results.getView().findViewById(R.id.container);
        return pager.getChildAt(pager.getCurrentItem());
    }

    private static int rows(ElectorsListFragment list) {
        return list.recycler_electors_list.getVisibility() == View.VISIBLE ? list.recycler_electors_list.getAdapter().getItemCount() : 0;
    }

    private static View row(ElectorsListFragment list, int position) {
        list.recycler_electors_list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.recycler_electors_list.layout(0, 0, 1080, 4000);
        return list.recycler_electors_list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void menu(HomeActivity home, int item) {
        shadowOf(home).clickMenuItem(item);
        idle(100);
    }

    private static void type(View screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void sql(String statement) {
        ElectorsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getWritableDatabase().execSQL(statement);
    }

    private static String one(String query) {
        try (Cursor c = ElectorsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).getOpenHelper().getReadableDatabase().query(query)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
