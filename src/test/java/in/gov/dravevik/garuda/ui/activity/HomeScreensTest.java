/*
 * Signs in to HomeActivity and checks the screens it hosts in frame_layout: the dashboard online
 * and offline, notifications opened by a push message, FAQ, ECI apps, chat bot and profile. The
 * helpers read texts and adapters from the window's decor view or a fragment's view. screen()
 * returns whichever fragment frame_layout holds. The server keeps its state across the run, so
 * form and facility counts are checked against their sums and the lists they open rather than
 * against fixed numbers. The elector counts follow the seeded part.
 */
package in.gov.dravevik.garuda.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;


import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.fcm.MyFirebaseMessagingService;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.ChecklistActivity;
import in.gov.dravevik.garuda.ui.fragment.electors.electorsList.ElectorsListFragment;
import in.gov.dravevik.garuda.ui.fragment.eciApps.EciAppsFragment;
import in.gov.dravevik.garuda.ui.fragment.mapping.facility.FacilitiesMappingFragment;
import in.gov.dravevik.garuda.ui.fragment.notification.NotificationFragment;
import in.gov.dravevik.garuda.ui.fragment.support.ChatBotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The screens HomeActivity shows itself: dashboard, notifications, FAQ, ECI apps, chat bot, profile. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends AppTest {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searching from the decor view also reaches views inside the fragment that HomeActivity
     * currently shows.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static RecyclerView.Adapter<?> list(Activity screen, int id) {
        return list(screen.getWindow().getDecorView(), id);
    }

    private static Fragment screen(Activity home) {
        return ((HomeActivity) home).getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    private static RecyclerView.Adapter<?> list(View root, int id) {
        return ((RecyclerView) root.findViewById(id)).getAdapter();
    }

    /**
     * Parses leading zeros away ("04" becomes 4); text that is not a number fails the test with an
     * exception.
     */
    private static int count(Activity screen, int id) {
        return Integer.parseInt(text(screen, id));
    }

    /** Taps a dashboard row that opens the checklist and returns how many forms that list shows. */
    private static int checklistOf(Activity home, int row) throws Exception {
        home.findViewById(row).performClick();
        // The row's tap must start ChecklistActivity within 2 seconds; finishing it afterwards
        // keeps later taps starting from home.
        Activity checklist = awaitNext(2000);
        assertTrue(checklist instanceof ChecklistActivity);
        idle(1000);
        checklist.finish();
        return list(checklist, R.id.recycler_checklist).getItemCount();
    }

    // The stand-in server lives as long as the test run, and other jobs' tests check forms and answer
    // facility questions: the form and facility counts are checked against what they must add up to
    // and against the lists their rows open.
    @Test
    public void dashboardCountsThePartAndOpensWhatEachRowCounts() throws Exception {
        Activity home = signIn();
        // The wait ends only once both server answers are shown: a non-zero form total and "04"
        // men.
        await(() -> !text(home, R.id.tv_total_form).equals("0") && text(home, R.id.tv_male).equals("04"), 5000);
        int total = count(home, R.id.tv_total_form);
        // The five form types must add up to the total, and so must new plus overdue.
        assertEquals(total, count(home, R.id.tv_form6_count) + count(home, R.id.tv_form6a_count) + count(home, R.id.tv_form7_count)
                + count(home, R.id.tv_form8_count) + count(home, R.id.tv_form8a_count));
        assertEquals(total, count(home, R.id.tv_new_form) + count(home, R.id.tv_overdue_form));
        // each of the 27 facility tasks is new, sent back for re-verification or completed
        assertEquals(27, count(home, R.id.tv_all_verification_request_count));
        assertEquals(27, count(home, R.id.tv_new_verification_request_count) + count(home, R.id.tv_reverification_count)
                + count(home, R.id.tv_total_complete_verification));
        // electors: gender-wise from the server (the seed's part: 4 men, 3 women, 1 third gender, 2 PwD), the total from Room
        assertEquals("03", text(home, R.id.tv_female));
        assertEquals("01", text(home, R.id.tv_others));
        assertEquals("02", text(home, R.id.tv_pwd));
        // The number is joined straight onto the label; 4 men + 3 women + 1 third gender gives 8.
        assertEquals(home.getString(R.string.text_total_electors) + 8, text(home, R.id.tv_total_electors));

        // Each row opens a checklist whose item count equals that row's count.
        assertEquals(count(home, R.id.tv_form8_count), checklistOf(home, R.id.ll_form8));
        assertEquals(count(home, R.id.tv_overdue_form), checklistOf(home, R.id.ll_overdue_form));
        assertEquals(count(home, R.id.tv_total_complete_form), checklistOf(home, R.id.ll_total_complete_form));

        // The female row opens the electors list with the 3 women; going back returns to the
        // dashboard for the facility row.
        home.findViewById(R.id.ll_female).performClick();
        idle(1000);
        assertTrue(screen(home) instanceof ElectorsListFragment);
        assertEquals(3, list(home, R.id.recycler_electors_list).getItemCount());
        home.onBackPressed();
        idle(500);

        // the facilities screen shows the counts the dashboard stored
        home.findViewById(R.id.ll_approved_facility).performClick();
        idle(2000);
        assertTrue(screen(home) instanceof FacilitiesMappingFragment);
        // The facilities screen shows the same "04" men the dashboard stored.
        assertEquals("04", text(screen(home).getView(), R.id.tv_male));
    }

    @Test
    public void offlineDashboardShowsTheStoredElectorCounts() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        await(() -> text(home, R.id.tv_male).equals("04"), 5000);
        ConnectivityManager network = home.getSystemService(ConnectivityManager.class);
        // With no active network the app treats the device as offline. Reopening Home then asks
        // the server nothing, so the form total stays "0" while the elector counts come from
        // storage.
        shadowOf(network).setActiveNetworkInfo(null);
        openMenu(home, R.string.nav_home);
        // nothing asked of the server: the forms stay unknown, the elector counts are the stored ones
        assertEquals("0", text(home, R.id.tv_total_form));
        assertEquals("04", text(home, R.id.tv_male));
        assertEquals("02", text(home, R.id.tv_pwd));
        assertEquals(home.getString(R.string.text_total_electors) + 8, text(home, R.id.tv_total_electors));
    }

    @Test
    public void pushMessageOpensTheNotificationsWhoseReadStatusGoesBack() throws Exception {
        signIn();
        Bundle payload = new Bundle();
        payload.putString("from", "garuda");
        payload.putString("gcm.n.e", "1");
        payload.putString("gcm.n.body", "Checklists are due");
        // Play services' broadcast reaches the manifest's receiver, which hands the message to the
        // service the manifest resolves the messaging event to (the host binds what the test gives it).
        Application app = RuntimeEnvironment.getApplication();
        // The service declared for the messaging event is looked up in the manifest. The binder of
        // a real MyFirebaseMessagingService is then bound to that component, so the broadcast
        // below reaches it.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        ComponentName service = new ComponentName(app, app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        shadowOf(app).setComponentNameAndServiceForBindService(service, Robolectric.setupService(MyFirebaseMessagingService.class).onBind(event));
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName()).putExtras(payload));
        idle(1000);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // The first posted notification must carry the body sent in the payload.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Checklists are due", shadowOf(shown).getContentText().toString());

        // The notification's saved intent, started as an activity, opens home on
        // NotificationFragment.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity home = start(tap);
        idle(1000);
        assertTrue(screen(home) instanceof NotificationFragment);
        View newest = ((RecyclerView) home.findViewById(R.id.rv_notifications)).getChildAt(0);
        assertEquals(2, list(home, R.id.rv_notifications).getItemCount());
        // The newest of the 2 items is unread and shown in bold; view more opens a dialog holding
        // the same text.
        assertEquals(Typeface.DEFAULT_BOLD, ((TextView) newest.findViewById(R.id.tv_text)).getTypeface());
        newest.findViewById(R.id.tv_view_more).performClick();
        idle(1000);
        assertEquals(text(newest, R.id.tv_text), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // opened again, the list comes from the server with the first one read
        ((HomeActivity) home).onListFragmentInteraction(3, null);
        idle(1000);
        newest = ((RecyclerView) screen(home).getView().findViewById(R.id.rv_notifications)).getChildAt(0);
        assertEquals(Typeface.DEFAULT, ((TextView) newest.findViewById(R.id.tv_text)).getTypeface());
    }

    @Test
    public void faqFromTheDrawerShowsAnAnswerOnTap() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        openMenu(home, R.string.nav_faq);
        // The FAQ list has 6 items; an answer stays hidden until its question row is tapped.
        assertEquals(6, list(home, R.id.rv_faq).getItemCount());
        View first = ((RecyclerView) home.findViewById(R.id.rv_faq)).getChildAt(0);
        assertEquals("How do I log in?", text(first, R.id.tvMessage));
        assertEquals(View.GONE, first.findViewById(R.id.tv_ans).getVisibility());
        first.findViewById(R.id.rl_faq_question).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ans).getVisibility());
        assertTrue(text(first, R.id.tv_ans).startsWith("Enter your registered mobile number"));
    }

    @Test
    public void eciAppsAndChatBotLoadTheirPagesAndProfileShowsTheOfficer() throws Exception {
        HomeActivity home = (HomeActivity) signIn();
        openMenu(home, R.string.nav_eci_apps);
        assertTrue(screen(home) instanceof EciAppsFragment);
        assertTrue(page(home).contains("Voter Helpline"));

        // the chat bot and the profile have handlers but no menu item
        HomeActivity.navigateToFragment(home, 7, null);
        idle(500);
        assertTrue(screen(home) instanceof ChatBotFragment);
        assertTrue(page(home).contains("Resync"));

        home.onListFragmentInteraction(2, null);
        idle(500);
        View profile = screen(home).getView();
        assertEquals("Asha Verma", text(profile, R.id.tv_profile_name));
        assertEquals("Booth Level Officer", text(profile, R.id.tv_profile_designation));
        assertEquals("9876500001", text(profile, R.id.tv_profile_mobile));
    }

    /** The page the screen's WebView loaded, fetched as the WebView would. */
    private static String page(Activity home) throws Exception {
        // The WebView does not fetch the page, so the last URL it was given must be on the test
        // server and is then read with URL.openStream.
        String url = shadowOf((WebView) screen(home).getView().findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Taps the drawer item with this label. */
    private static void openMenu(HomeActivity home, int label) {
        // Every group whose label matches is clicked, with the list's i-th child view passed as
        // the row; the wait comes after the loop.
        for (int i = 0; i < home.menuItems.size(); i++) {
            if (home.menuItems.get(i).getItemName().equals(home.getString(label))) {
                home.expandableList.performItemClick(home.expandableList.getChildAt(i), i, home.expandableList.getItemIdAtPosition(i));
            }
        }
        idle(500);
    }
}
