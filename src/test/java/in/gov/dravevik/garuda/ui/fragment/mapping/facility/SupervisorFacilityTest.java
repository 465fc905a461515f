/*
 * Drives a supervisor from OTP login to home, checks her dashboard counts, then opens the facility
 * list with showFragment(19). On the list it filters, opens one station's detail and posts a
 * remark. It then goes back and checks that the Completed and New filters reflect the saved
 * remark. The filter helper finds the newest popup window through WindowManagerGlobal and clicks
 * the ListView item whose MenuItem title matches.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import static in.gov.dravevik.garuda.ui.fragment.mapping.facility.FacilitiesMappingTest.current;
import static in.gov.dravevik.garuda.ui.fragment.mapping.facility.FacilitiesMappingTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.ListView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.standin.StandInServer;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.ui.fragment.dashboard.DashBoardFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The supervisor's polling station facilities (role 47), through the route home has for them
 * (showFragment 19), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SupervisorFacilityTest extends AppTest {

    @Test
    public void supervisorSeesTheAcsStationsFiltersThemAndPostsARemark() throws Exception {
        Activity otp = logIn(launch(), "U05", "40", "1", "9876500003", "Sup@1234");
        // The OTP is read from the server only after logIn has asked for one, so this call must
        // follow logIn.
        typeOtp(otp, StandInServer.lastOtp());
        otp.findViewById(R.id.btn_verify_otp).performClick();
        // awaitNext waits up to 5000 ms for the next activity; HomeActivity means the OTP was
        // accepted.
        assertTrue(awaitNext(5000) instanceof HomeActivity);
        // Relaunched, the app goes home (a supervisor has no device check) to her dashboard's AC figures.
        Activity relaunched = launch();
        // The activity's string is the failure message, so a failed check shows which screen
        // opened instead.
        assertTrue(String.valueOf(relaunched), relaunched instanceof HomeActivity);
        HomeActivity home = (HomeActivity) relaunched;
        idle(1000);
        DashBoardFragment dashboard = (DashBoardFragment) current(home);
        assertEquals(home.getString(R.string.text_total_ps), dashboard.tv_verified_facility.getText().toString());
        // the seed's 7 appointed forms and 2 polling stations of AC 40
        assertEquals("07", dashboard.tv_completed_task_count.getText().toString());
        // The expected counts are padded to two digits, so 2 stations read as "02".
        assertEquals("02", dashboard.tv_verified_facility_count.getText().toString());
        home.showFragment(19, null);
        idle(1500);
        // The cast fails if the fragment swap has not settled within the 1500 ms idle.
        SupervisorFacilityFragment list = (SupervisorFacilityFragment) current(home);
        // Both polling stations of the supervisor's own AC.
        filter(list, "All");
        assertEquals("All Polling Station Facilities", list.tv_filterType.getText().toString());
        assertEquals("Total Records: 2", list.tv_record_num.getText().toString());
        assertTrue(list.filteredFacilities.stream().anyMatch(f -> "Community Hall Lake View".equals(f.getPsName())));

        // The row is found by name rather than by a fixed index; the loop throws
        // IndexOutOfBoundsException if no station has that name.
        int station = 0;
        while (!"Government Primary School Riverside".equals(list.filteredFacilities.get(station).getPsName())) station++;
        // Scrolling first lays the row out, because findViewHolderForAdapterPosition gives null
        // for rows that are not bound.
        list.rv_ps_facility.scrollToPosition(station);
        idle(100);
        list.rv_ps_facility.findViewHolderForAdapterPosition(station).itemView.findViewById(R.id.ll_item).performClick();
        idle(500);
        SupervisorFacilityDetailFragment detail = (SupervisorFacilityDetailFragment) current(home);
        assertEquals("Asha Verma", detail.tv_blo_name.getText().toString());
        detail.et_remark.setText("Ramp to be widened");
        detail.btn_submit.performClick();
        idle(1000);
        // The snackbar names part 1, so the chosen station is part 1.
        assertEquals("Remark saved for part 1", snackbar(home));

        home.onBackPressed();
        idle(1500);
        // The list is looked up again after going back instead of reusing the earlier reference.
        list = (SupervisorFacilityFragment) current(home);
        filter(list, "Completed");
        // The remark moves the station out of New and into Completed, where it carries the remark
        // text.
        assertTrue(list.filteredFacilities.stream().anyMatch(f -> "Ramp to be widened".equals(f.getSupervisor_remark())));
        filter(list, "New");
        assertTrue(list.filteredFacilities.stream().noneMatch(f -> "Government Primary School Riverside".equals(f.getPsName())));
    }

    /** Opens the filter popup and taps the item with this title. */
    static void filter(SupervisorFacilityFragment list, String title) {
        list.getView().findViewById(R.id.llFilter).performClick();
        idle(300);
        List<View> popups = new ArrayList<>();
        // Every root named PopupWindow is gathered, and the last one is taken as the popup that
        // was just opened.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            if (name.startsWith("PopupWindow")) popups.add(WindowManagerGlobal.getInstance().getRootView(name));
        }
        // A one-element array lets the lambda store the ListView it finds, because locals it
        // captures must be effectively final.
        ListView[] items = {null};
        find(popups.get(popups.size() - 1), v -> {
            if (v instanceof ListView) items[0] = (ListView) v;
        });
        for (int i = 0; i < items[0].getCount(); i++) {
            // contentEquals compares against the CharSequence title; every item with a matching
            // title is clicked, not only the first.
            if (title.contentEquals(((android.view.MenuItem) items[0].getItemAtPosition(i)).getTitle())) {
                // getChildAt(i) takes child index i to be position i, which holds while the popup
                // list is unscrolled.
                items[0].performItemClick(items[0].getChildAt(i), i, i);
            }
        }
        idle(300);
        // startsWith is used because the label extends the title, for example "All" shows as "All
        // Polling Station Facilities".
        assertTrue(list.tv_filterType.getText().toString().startsWith(title));
    }
}
