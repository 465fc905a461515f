/*
 * Drives the voter service forms end to end under Robolectric. Each test signs in, opens the voter
 * services popup from the home drawer and walks a form screen by screen by tapping Next. It then
 * checks the preview popup, the reference number in the result dialog, the rows kept in Room and
 * the summaries the field-sync server holds. tap, focus, typeAndLeave and pickDate stand in for
 * the officer and pause the main looper after each action. openService, openFormForElector and
 * openForm8 chain the popup to the search screen and on to the form. text() and dialogText()
 * flatten views into newline-separated text for the assertions. Real spinner selection is switched
 * on for the whole class and cleared afterwards. The offline test installs its own WorkManager
 * before signing in, and the download test drives DownloadService directly.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.dravevik.citizen.offline.worker.NewFormWork;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.model.formsModel.FilledForm;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.formsModel.serverRequest.GetRevisionYearResponseModel;
import in.gov.dravevik.garuda.service.ElectorsDao;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.ui.main.FragElectoralSearchReference;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;

/** The voter service forms, from the home drawer's "forms" entry, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class VoterFormsTest extends AppTest {

    /**
     * Spinners tell their listener of a selection as on a phone: at layout, and only when the
     * selection changed (Robolectric's default calls the listener on every setSelection, so a
     * listener that sets its spinner's selection again, as Form 7's state spinner does, recurses).
     */
    @BeforeClass
    public static void realSpinnerSelection() {
        // As a system property set in @BeforeClass, it holds for every test in this class.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @AfterClass
    public static void defaultSpinnerSelection() {
        // Clearing the property restores Robolectric's default for any test classes that run later
        // in the same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** Taps the drawer's forms entry; returns the voter services popup, or null when none opened. */
    private static PopupWindow openVoterServices(Activity home) {
        // Records the current popup first, so a popup left over from an earlier step is never
        // taken for the one this tap opens.
        PopupWindow before = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ExpandableListView drawer = home.findViewById(R.id.menu_items);
        String forms = home.getString(R.string.nav_forms);
        // Renders each drawer row with getView(i, null, drawer) and clicks the first row that
        // shows the forms label. If no row matches, nothing is clicked and the method returns
        // null.
        for (int i = 0; i < drawer.getCount(); i++) {
            View row = drawer.getAdapter().getView(i, null, drawer);
            if (contains(row, forms)) {
                drawer.performItemClick(row, i, drawer.getItemIdAtPosition(i));
                break;
            }
        }
        // Gives the drawer time to react, either by showing the popup or, when the service is
        // refused, a dialog.
        idle(1500);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null in three cases: the latest popup is still the one recorded before the tap,
        // there is no popup, or it is no longer showing. The ERONET test relies on this to detect
        // a refusal.
        return popup == before || popup == null || !popup.isShowing() ? null : popup;
    }

    /** Opens the voter services popup from the drawer and taps one of its services; returns the screen it opens. */
    private static Activity openService(Activity home, int service) throws Exception {
        // By the way the tests use it, index 0 opens Form 6 directly, 1 opens the search that
        // leads to Form 7, 2 opens the Form 8 kind chooser and 3 opens the search for Form 6B. A
        // null popup throws here.
        PopupWindow popup = openVoterServices(home);
        ViewGroup services = popup.getContentView().findViewById(R.id.llContentMain);
        tap(services.getChildAt(service).findViewById(R.id.linFileName));
        return awaitNext(5000);
    }

    /**
     * Appending "\n" means the label must end a text view's text. A view showing a longer label
     * that only begins with it does not match.
     */
    private static boolean contains(View v, String text) {
        return text(v).contains(text + "\n");
    }

    /** All the text a view shows, one line per text view. */
    private static String text(View v) {
        // Walks the tree depth first, writing a TextView's own text before its children's.
        // EditTexts and buttons are TextViews, so their text is included. For example, a row
        // holding "Form 6" and "New" gives "Form 6\nNew\n".
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(text(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** The text of the dialog the app shows last. */
    private static String dialogText() {
        // Fails rather than reading stale text when the latest dialog has already been dismissed.
        // A NullPointerException follows if no dialog was ever shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return text(dialog.getWindow().getDecorView());
    }

    /** Taps a view and lets the screen react (ButterKnife takes the next tap only after the main looper has run). */
    private static void tap(View view) {
        view.performClick();
        idle(300);
    }

    /** A field gains or loses the focus, as the officer taps into it or moves on. */
    private static void focus(View field, boolean focused) {
        // Calls the field's focus listener directly, because setText and performClick move no
        // focus here. A field without a focus listener throws a NullPointerException.
        field.getOnFocusChangeListener().onFocusChange(field, focused);
        idle(500);
    }

    /** Types into an English field and leaves it. */
    private static void typeAndLeave(EditText field, String text) {
        // Losing focus is what fires the listener that fills the regional twin field, so setText
        // alone would leave that field empty.
        field.setText(text);
        focus(field, false);
    }

    /** Picks a date in the date picker the app has just opened; returns the picker. */
    private static DatePickerDialog pickDate(int year, int month, int day) {
        // Month is zero-based (Calendar.MAY is 4). The positive button is what writes the date
        // into the form field, and the picker is returned so a caller can read its limits.
        idle(100);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        return picker;
    }

    /** The newest of the forms the app keeps in Room. */
    private static NewFormsRequest newestForm() {
        // Takes the last element of the DAO's list, which throws on an empty list.
        List<NewFormsRequest> rows = ElectorsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).electorsDao().getNewFormRequestList();
        return rows.get(rows.size() - 1);
    }

    /** The form summaries the field-sync server holds for the signed-in officer. */
    private static List<FilledForm> fieldSyncForms() throws Exception {
        String token = PreferenceHelper.getStringPreference(RuntimeEnvironment.getApplication(), "token");
        // execute() runs the request synchronously on the test thread. body() is null on an error
        // response, and getResult() then throws.
        return ApiClientForms.getSaveFormDetailToServerClient().create(RestClientForms.class).getFilledFormList(token, null).execute().body().getResult();
    }

    /**
     * What the manifest's androidx.startup provider (WorkManagerInitializer) does when the app's
     * process starts. Robolectric starts no content providers, and WorkManager keeps its instance
     * in statics that outlive each test's application, so the test's application gets its own.
     * As on a phone, the app's process is named after its package (WorkManager runs work only in
     * that one; Robolectric leaves the name unset).
     */
    private static void startWorkManager() {
        // Must run before signIn() and before any form is submitted, so the work the app enqueues
        // lands in this instance and the offline test can find it by tag.
        Context app = RuntimeEnvironment.getApplication();
        app.getApplicationInfo().processName = app.getPackageName();
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate makes WorkManager.getInstance return this instance for the rest of the test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(RuntimeEnvironment.getApplication(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor())));
    }

    /** Whether the elector's Form 6B is marked filed in Room. */
    private static boolean form6BFiled(String epic) {
        // Reads the flag straight from the electors table by EPIC. The assertion fails when no
        // elector has that EPIC, and any non-zero value counts as filed.
        try (android.database.Cursor c = ElectorsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication())
                .query("SELECT IS_FORM6B_FILLED FROM electors_list_table WHERE EPIC_NO = ?", new Object[]{epic})) {
            assertTrue(c.moveToFirst());
            return c.getInt(0) != 0;
        }
    }

    /** Submits Form 6B from its preview; returns the reference number the result dialog shows. */
    private static String submitForm6B(Form6BNewActivity form) {
        // From Form 6B's last screen, Next opens the preview popup. Done on the preview submits,
        // and the two-second idle lets the result dialog appear.
        tap(form.tvNext);
        idle(700);
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(form.includeScreen2.getEdtEpicNo().getText().toString(), ((TextView) preview.findViewById(R.id.tvEPIC)).getText().toString());
        tap(preview.findViewById(R.id.tvDone));
        idle(2000);
        // The reference number is taken from the dialog text as the first match of "F6B-U0540-"
        // followed by digits. If none appears, the assertion fails.
        java.util.regex.Matcher refno = java.util.regex.Pattern.compile("F6B-U0540-\\d+").matcher(dialogText());
        assertTrue(refno.find());
        return refno.group();
    }

    /** Opens a form from the voter services popup through the elector search by EPIC. */
    private static Activity openFormForElector(Activity home, int service, String epic) throws Exception {
        // The cast holds only for services that open the common search screen; index 0 goes
        // straight to Form 6 and would fail here. The first Next leaves the intro screen, and the
        // second, after a successful fetch, proceeds to the form.
        CommonSearchProgram search = (CommonSearchProgram) openService(home, service);
        tap(search.tvNext);
        search.includeScreen2.edtEpicNo.setText(epic);
        tap(search.includeScreen2.fetchDetails);
        idle(1000);
        tap(search.tvNext);
        return awaitNext(5000);
    }

    /** Fills Form 6 for a first-time voter up to its last screen, checking the form's own refusals on the way. */
    private static NewVoterRegistrationNewActivity fillForm6(Activity home) throws Exception {
        // Stops on the declaration screen without submitting, so each test chooses whether the
        // submission goes online or offline.
        NewVoterRegistrationNewActivity form = (NewVoterRegistrationNewActivity) openService(home, 0);
        TextView next = form.tvNext;
        tap(next);

        // Birth date: the picker stops at 18 years before the qualifying date; age proof.
        NewVoterRegistrationNewActivity.IncludeLayoutScreen02 age = form.layoutScreen02;
        tap(age.edtDOB);
        Calendar qualifying = Calendar.getInstance();
        // The qualifying date is parsed from the "qualifying_year_form6" preference with the
        // model's shared date format.
        qualifying.setTime(GetRevisionYearResponseModel.dateFormat.parse(PreferenceHelper.getStringPreference(form, "qualifying_year_form6")));
        Calendar max = Calendar.getInstance();
        // The picker's maximum must be exactly 18 years before the qualifying date, with the same
        // month and day. For a qualifying date of 1 January 2024 it would be 1 January 2006. 15
        // May 2004 is earlier, so it is accepted and shown as "15/05/2004".
        max.setTimeInMillis(pickDate(2004, Calendar.MAY, 15).getDatePicker().getMaxDate());
        assertEquals(qualifying.get(Calendar.YEAR) - 18, max.get(Calendar.YEAR));
        assertEquals(qualifying.get(Calendar.MONTH), max.get(Calendar.MONTH));
        assertEquals(qualifying.get(Calendar.DAY_OF_MONTH), max.get(Calendar.DAY_OF_MONTH));
        assertEquals("15/05/2004", age.edtDOB.getText().toString());
        age.spinnerAgeDocument.setSelection(1);
        tap(age.ageView);
        pickImage(form);
        tap(next);

        // Applicant: photo, names with their regional spelling, gender, Aadhaar, mobile.
        NewVoterRegistrationNewActivity.IncludeLayoutScreen03 applicant = form.layoutScreen03;
        tap(applicant.photographProofView);
        pickImage(form);
        // The officer opens the photo picker once more and backs out of it.
        tap(applicant.photographProofView);
        // The photo attached just before must survive the cancelled second picker, since the later
        // screens are reached without attaching it again.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().cancel();
        applicant.edtNameOfApplicant.setText("Amit");
        // Here the regional field gains focus after the English name is set, which fills it as
        // "अमित". The surname is filled the other way, by leaving the English field.
        focus(applicant.edtNameOfApplicantInRegional, true);
        assertEquals("अमित", applicant.edtNameOfApplicantInRegional.getText().toString());
        typeAndLeave(applicant.edtSurnameOfApplicant, "Kumar");
        assertEquals("कुमार", applicant.edtSurnameOfApplicantInRegional.getText().toString());
        applicant.radioButtonMale.setChecked(true);
        applicant.edtMobileNumber.setText("9876543210");
        applicant.edtAadhaar.setText("123412341235");
        // The first Aadhaar number is refused: the flipper stays on screen 3 and the field shows
        // enter_valid_aadhaar. The next number is accepted.
        tap(next);
        assertEquals(form.screenLayout03, form.viewFlipper.getCurrentView());
        assertEquals(form.getString(R.string.enter_valid_aadhaar), applicant.edtAadhaar.getError().toString());
        applicant.edtAadhaar.setText("999999990019");
        tap(next);

        // Relative.
        NewVoterRegistrationNewActivity.IncludeLayoutScreen04 relative = form.layoutScreen04;
        assertEquals(form.screenLayout04, form.viewFlipper.getCurrentView());
        typeAndLeave(relative.edtNameOfRelativeOfApplicant, "Ramesh");
        typeAndLeave(relative.edtSurNameOfRelativeOfApplicant, "Kumar");
        assertEquals("रमेश", relative.edtNameOfRelativeOfApplicantInRegional.getText().toString());
        relative.radioCitizenFather.setChecked(true);
        tap(next);

        // Address, with the section from the part's data; an empty pincode and a tehsil with a
        // character the regional fields refuse are turned back.
        NewVoterRegistrationNewActivity.IncludeLayoutScreen05 address = form.layoutScreen05;
        assertEquals(form.screenLayout05, form.viewFlipper.getCurrentView());
        // Position 0 of the section spinner is something other than a section; position 1 holds
        // "Main Road", taken from the part's data.
        assertEquals("Main Road", address.spinnerSection.getAdapter().getItem(1).toString());
        address.spinnerSection.setSelection(1);
        typeAndLeave(address.edtHouseNo, "12");
        typeAndLeave(address.edtStreetAreaLocality, "Main Road");
        typeAndLeave(address.edtTownVillage, "Riverside");
        typeAndLeave(address.edtPostOffice, "Riverside");
        typeAndLeave(address.edtTehsilTaluqaMandal, "Riverside");
        assertEquals("रिवरसाइड", address.edtTehsilTaluqaMandalRegional.getText().toString());
        address.spinnerAddressDocument.setSelection(1);
        tap(address.addressProofView);
        pickImage(form);
        assertEquals(View.VISIBLE, address.addressImageVisibility.getVisibility());
        // The empty pincode is reported first; only once a pincode is set does the next tap reach
        // the regional tehsil check.
        tap(next);
        assertEquals(form.screenLayout05, form.viewFlipper.getCurrentView());
        assertEquals(form.getString(R.string.please_enter_pincode), address.edtPincode.getError().toString());
        address.edtPincode.setText("110040");
        // Overwriting the transliterated tehsil with a value containing '@' makes Next stop on
        // screen 5 with please_click_on_in_regional_box_valid.
        address.edtTehsilTaluqaMandalRegional.setText("रिवर@साइड");
        tap(next);
        assertEquals(form.screenLayout05, form.viewFlipper.getCurrentView());
        assertEquals(form.getString(R.string.please_click_on_in_regional_box_valid), address.edtTehsilTaluqaMandalRegional.getError().toString());
        // Typing the English tehsil again and leaving the field rewrites the regional twin, which
        // removes the refused character.
        typeAndLeave(address.edtTehsilTaluqaMandal, "Riverside");
        tap(next);

        // Declaration: birth place (the officer's state and district preselected), residence date, place.
        NewVoterRegistrationNewActivity.IncludeLayoutScreen06 declaration = form.layoutScreen06;
        assertEquals(form.screenLayout06, form.viewFlipper.getCurrentView());
        // The declaration carries the applicant's name from screen 3, and the officer's state and
        // district are already selected.
        assertEquals("Amit", declaration.edtName.getText().toString());
        assertEquals("Sample Territory", declaration.spinnerState.getSelectedItem().toString());
        assertEquals("North District", declaration.spinnerDistrict.getSelectedItem().toString());
        declaration.edtDeclarationVillage.setText("Riverside");
        tap(declaration.edtResidingAtTheAddress);
        pickDate(2010, Calendar.JANUARY, 1);
        declaration.edtMyPlace.setText("Riverside");
        // The returned form is on its declaration screen; the caller's next tap on Next opens the
        // preview.
        return form;
    }

    @Test
    public void voterServicesPopupOpensWhenEronetIsEnabled() throws Exception {
        Activity home = signIn();
        PopupWindow popup = openVoterServices(home);
        ViewGroup services = popup.getContentView().findViewById(R.id.llContentMain);
        // The popup offers five services, Form 6 first. The filled-forms list is the fifth.
        assertEquals(5, services.getChildCount());
        assertEquals("Form 6 : New Voter Registration", ((TextView) services.getChildAt(0).findViewById(R.id.tvFileName)).getText().toString());
        popup.dismiss();

        // With ERONET off for U05, tapping the drawer entry opens no popup and a dialog names the
        // state instead. The finally block switches it back on even when an assertion fails.
        server.setEronetEnabled("U05", false);
        try {
            assertNull(openVoterServices(home));
            assertTrue(dialogText().contains("ERONET is not available for state U05\n"));
        } finally {
            server.setEronetEnabled("U05", true);
        }
    }

    @Test
    public void form6NewVoterIsSubmittedAndGetsAReferenceNumber() throws Exception {
        Activity home = signIn();
        NewVoterRegistrationNewActivity form = fillForm6(home);
        // Next on the declaration screen opens the preview. The preview shows the names in both
        // scripts and the accepted Aadhaar before Done submits.
        tap(form.tvNext);
        idle(700);
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Amit", ((TextView) preview.findViewById(R.id.tvNameOfApplicant)).getText().toString());
        assertEquals("अमित", ((TextView) preview.findViewById(R.id.tvNameOfApplicantInRegional)).getText().toString());
        assertEquals("999999990019", ((TextView) preview.findViewById(R.id.tvAadhaar)).getText().toString());
        tap(preview.findViewById(R.id.tvDone));
        idle(3000);

        // An online submission leaves a Room row marked ONLINE_SUCCESS with an "F6-U0540-"
        // reference. The same number appears in the result dialog and in the newest server
        // summary, whose mode is ONLINE.
        NewFormsRequest row = newestForm();
        assertEquals("ONLINE_SUCCESS", row.getMsg());
        assertTrue(row.getRefno(), row.getRefno().startsWith("F6-U0540-"));
        assertTrue(dialogText().contains(row.getRefno()));
        FilledForm saved = fieldSyncForms().get(0);
        assertEquals(row.getRefno(), saved.getRefNo());
        assertEquals("Amit", saved.getFnameEn());
        assertEquals("ONLINE", saved.getFormMode());
    }

    @Test
    public void form6OfflineIsQueuedAndSentByTheWorkerWhenTheNetworkReturns() throws Exception {
        startWorkManager();
        Activity home = signIn();
        NewVoterRegistrationNewActivity form = fillForm6(home);
        tap(form.tvNext);
        idle(700);
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ConnectivityManager connectivity = (ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored later; clearing it makes the app
        // see no connection when Done is tapped.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(preview.findViewById(R.id.tvDone));
        idle(1000);

        ElectorsDao dao = ElectorsRoomDatabase.getDatabase(form).electorsDao();
        NewFormsRequest row = newestForm();
        assertEquals("OFFLINE_PENDING", row.getMsg());
        assertTrue(dialogText().contains(form.getString(R.string.offline_form_submit)));
        // .get() blocks on the future. Exactly one job tagged with the worker's class name must be
        // waiting in ENQUEUED.
        List<WorkInfo> work = WorkManager.getInstance(form).getWorkInfosByTag(NewFormWork.class.getName()).get();
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());

        // The network returns: the worker gets the NVSP token and submits the stored form.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(connectivity.getActiveNetwork());
            callback.onCapabilitiesChanged(connectivity.getActiveNetwork(), capabilities);
        }
        // Polls for up to 20 seconds, by the row's Room id, until the worker has rewritten its
        // message to OFFLINE_SUCCESS.
        await(() -> "OFFLINE_SUCCESS".equals(dao.getNewFormRequest(row.getId()).getMsg()), 20000);
        String refno = dao.getNewFormRequest(row.getId()).getRefno();
        assertTrue(refno, refno.startsWith("F6-U0540-"));
        // The server keeps the JSON submitted under each reference number; its APPLICANT_FMNAME_EN
        // must be the name typed on the form.
        assertEquals("Amit", JsonParser.parseString(server.submissionOf(refno)).getAsJsonObject().get("APPLICANT_FMNAME_EN").getAsString());
        // The first notification the worker posts reports success and quotes the new reference
        // number. The newest server summary records the form as OFFLINE.
        Notification notification = shadowOf((NotificationManager) form.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Form Submission Successful", shadowOf(notification).getContentTitle().toString());
        assertTrue(shadowOf(notification).getContentText().toString().contains(refno));
        FilledForm saved = fieldSyncForms().get(0);
        assertEquals(refno, saved.getRefNo());
        assertEquals("OFFLINE", saved.getFormMode());
        assertEquals("Amit", saved.getFnameEn());
    }

    @Test
    public void electorSearchByEpicProceedsToTheFormWithTheElector() throws Exception {
        Activity home = signIn();
        CommonSearchProgram search = (CommonSearchProgram) openService(home, 1);
        tap(search.tvNext);
        search.includeScreen2.edtEpicNo.setText("SMT9999999");
        tap(search.includeScreen2.fetchDetails);
        idle(1000);
        // An EPIC with no match shows "No Result Found!", and Next then keeps the flipper on
        // screen 2.
        assertEquals("No Result Found!", search.includeScreen2.recordFound.getText().toString());
        tap(search.tvNext);
        assertEquals(search.screenLayout2, search.viewFlipper.getCurrentView());

        // The EPIC is typed in lower case. The fetch still finds the elector, the form receives
        // the upper-case "SMT0000011", and Next changes to the proceed label.
        search.includeScreen2.edtEpicNo.setText("smt0000011");
        tap(search.includeScreen2.fetchDetails);
        idle(1000);
        assertEquals(search.getString(R.string.we_have_found_this_record_for_your_enter_voter_id_please_click_on_proceed_button),
                search.includeScreen2.recordFound.getText().toString());
        assertEquals(search.getString(R.string.proceed), search.tvNext.getText().toString());
        tap(search.tvNext);
        Form7NewActivity form = (Form7NewActivity) awaitNext(5000);
        assertEquals("SMT0000011", form.getElectoralDetail().getEpicNo());
        // Surrounding newlines require "Ramesh Kumar" to be the whole text of one view on Form 7.
        assertTrue(text(form.getWindow().getDecorView()).contains("\nRamesh Kumar\n"));
    }

    @Test
    public void electorSearchSwitchedToNameAfterAnEpicFetchAsksForANameSearch() throws Exception {
        Activity home = signIn();
        CommonSearchProgram search = (CommonSearchProgram) openService(home, 1);
        tap(search.tvNext);
        search.includeScreen2.edtEpicNo.setText("smt0000011");
        tap(search.includeScreen2.fetchDetails);
        idle(1000);
        // Going back after a successful EPIC fetch and switching to name search must not count
        // that fetch. Two taps on Next leave the flipper on screen 2 with the toast.
        search.onBackPressed();
        search.includeScreen1.rbSearchByName.setChecked(true);
        tap(search.tvNext);
        tap(search.tvNext);
        assertEquals(search.screenLayout2, search.viewFlipper.getCurrentView());
        assertEquals("Fetch your EPIC details first!!!", toast());
        search.finish();

        // The same check runs on the Form 8 search screen, reached through popup entry 2 and the
        // kind button textButton8_2.
        ViewGroup services = openVoterServices(home).getContentView().findViewById(R.id.llContentMain);
        tap(services.getChildAt(2).findViewById(R.id.linFileName));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textButton8_2));
        CommonSearchEightProgram eight = (CommonSearchEightProgram) awaitNext(5000);
        tap(eight.tvNext);
        eight.screen2.edtEpicNo.setText("smt0000013");
        tap(eight.screen2.fetchDetails);
        idle(1000);
        eight.onBackPressed();
        eight.screen1.rbSearchByName.setChecked(true);
        tap(eight.tvNext);
        tap(eight.tvNext);
        assertEquals(eight.screenLayout2, eight.viewFlipper.getCurrentView());
        assertEquals("Fetch your EPIC details first!!!", toast());
    }

    @Test
    public void electorSearchByNamePagesTheResultsAndProceedsWithTheChosenElector() throws Exception {
        Activity home = signIn();
        ViewGroup services = openVoterServices(home).getContentView().findViewById(R.id.llContentMain);
        tap(services.getChildAt(2).findViewById(R.id.linFileName));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textButton8_2));
        CommonSearchEightProgram search = (CommonSearchEightProgram) awaitNext(5000);
        search.screen1.rbSearchByName.setChecked(true);
        tap(search.tvNext);
        CommonSearchEightProgram.IncludeLayoutScreen2 by = search.screen2;
        // The officer's state, district and assembly are preselected in the name search.
        assertEquals("Sample Territory", by.spinnerState.getSelectedItem().toString());
        assertEquals("North District", by.spinnerDistrict.getSelectedItem().toString());
        assertEquals("Riverside", by.spinnerAssembly.getSelectedItem().toString());
        by.edtName.setText("Ramesh");
        by.edtFatherHusbandName.setText("Suresh");
        by.edtAge.setText("44");
        by.radioButtonMale.setChecked(true);
        // With age 44 the search finds nothing; with 45 it finds one elector. The result page then
        // reads "Result 1 of 1" and Next turns into proceed.
        tap(by.epicFetchDetails);
        idle(1000);
        assertEquals("No Result Found!", by.recordFound.getText().toString());

        by.edtAge.setText("45");
        tap(by.epicFetchDetails);
        idle(1000);
        tap(search.tvNext);
        assertEquals(search.screenLayout3, search.viewFlipper.getCurrentView());
        idle(300);
        assertEquals("Result 1 of 1", search.screen3.mPageNum.getText().toString());
        assertEquals(search.getString(R.string.proceed), search.tvNext.getText().toString());
        tap(search.tvNext);
        Form8NewActivity form = (Form8NewActivity) awaitNext(5000);
        assertEquals("SMT0000011", Form8NewActivity.electoralDetail.getEpicNo());
        // The chosen Form 8 kind travels in a bundle under Intent.EXTRA_INTENT, keyed
        // "PARAM_FORM_8_MENU_CHOICE".
        assertEquals("CE", form.getIntent().getBundleExtra(android.content.Intent.EXTRA_INTENT).getString("PARAM_FORM_8_MENU_CHOICE"));
    }

    @Test
    public void form6BFromTheSearchLinksTheAadhaarNumber() throws Exception {
        Activity home = signIn();
        // The elector must start without the 6B flag, so that the check after submission proves
        // the submission set it.
        assertTrue(!form6BFiled("SMT0000011"));
        Form6BNewActivity form = (Form6BNewActivity) openFormForElector(home, 3, "SMT0000011");
        // Screen 1 shows the fetched EPIC, and screen 2 prefills the elector's name from the roll.
        assertTrue(form.includeScreen1.getMEpicNo().getText().toString().contains("SMT0000011"));
        tap(form.tvNext);
        assertEquals(form.screenLayout2, form.viewFlipper.getCurrentView());
        assertEquals("Ramesh Kumar", form.includeScreen2.getEdtNameOfApplicant().getText().toString());
        form.includeScreen2.getEdtMobileNumber().setText("9876543210");
        form.includeScreen2.getEdtMyPlace().setText("Riverside");
        form.includeScreen2.getEdtAadhaar().setText("123412341235");
        // As on Form 6, the first Aadhaar number is refused with enter_valid_aadhaar and the
        // second goes through.
        tap(form.tvNext);
        assertEquals(form.getString(R.string.enter_valid_aadhaar), form.includeScreen2.getEdtAadhaar().getError().toString());
        form.includeScreen2.getEdtAadhaar().setText("999999990019");

        // Success is shown with aadhar_link_success. Room marks the elector's Form 6B as filed,
        // and the newest server summary carries the same reference.
        String refno = submitForm6B(form);
        assertTrue(dialogText().contains(form.getString(R.string.aadhar_link_success)));
        assertTrue(form6BFiled("SMT0000011"));
        assertEquals(refno, fieldSyncForms().get(0).getRefNo());
    }

    @Test
    public void form6BFromTheElectorsListWithADocumentInsteadOfAadhaar() throws Exception {
        Activity home = signIn();
        // Tapping the total opens the electors list.
        tap(home.findViewById(R.id.tv_total_electors));
        RecyclerView list = home.findViewById(R.id.recycler_electors_list);
        idle(500);
        // The list is measured and laid out by hand at 480 by 4000 pixels, so that the
        // RecyclerView creates child views to search. If no child shows SMT0000012, row stays null
        // and the tap below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (text(list.getChildAt(i)).contains("SMT0000012\n")) row = list.getChildAt(i);
        }
        tap(row.findViewById(R.id.btn_form6b));
        Form6BNewActivity form = (Form6BNewActivity) awaitNext(5000);
        tap(form.tvNext);
        Form6BNewActivity.IncludeLayoutScreen2 applicant = form.includeScreen2;
        applicant.getEdtMobileNumber().setText("9876543211");
        applicant.getEdtMyPlace().setText("Riverside");
        // Ticking checkAadhaar and picking a document replaces the Aadhaar number. Next stays on
        // screen 2 until the document image is attached.
        applicant.getCheckAadhaar().setChecked(true);
        applicant.getSpinner6BDocument().setSelection(1);
        tap(form.tvNext);
        assertEquals(form.screenLayout2, form.viewFlipper.getCurrentView());
        tap(applicant.getDocView());
        pickImage(form);

        submitForm6B(form);
        assertTrue(form6BFiled("SMT0000012"));
    }

    @Test
    public void form7ObjectionFindsTheObjectedPersonAndIsSubmitted() throws Exception {
        Activity home = signIn();
        Form7NewActivity form = (Form7NewActivity) openFormForElector(home, 1, "SMT0000011");
        Form7NewActivity.IncludeLayoutScreen3 objected = form.screen3;
        // The first Next leaves Form 7's intro screen for the choice of objection.
        tap(form.tvNext);

        // Objection to a proposed inclusion: the application is found by name through the
        // reference search, which fills its reference number.
        form.screen2.radioButton1.setChecked(true);
        tap(form.tvNext);
        objected.edtNameSearch.setText("Rahul");
        // A name search opens FragElectoralSearchReference. Choosing its result fills the EPIC
        // field with the application's reference number, "F6-U0540-100001", and the name with
        // "Rahul".
        tap(objected.tv_fetch_details);
        idle(1000);
        FragElectoralSearchReference dialog = (FragElectoralSearchReference) form.getSupportFragmentManager().findFragmentByTag(FragElectoralSearchReference.TAG);
        tap(dialog.requireView().findViewById(R.id.btn_choose));
        assertEquals("F6-U0540-100001", objected.edtEpicNo.getText().toString());
        assertEquals("Rahul", objected.edtName.getText().toString());

        // Objection to another person's name: found by EPIC; reason "expired" with the death certificate.
        tap(form.ivBackward);
        form.screen2.radioButton3.setChecked(true);
        tap(form.tvNext);
        objected.edtEpicNo.setText("smt0000016");
        tap(objected.tv_fetch_details);
        idle(1000);
        assertEquals("Mohan", objected.edtName.getText().toString());
        assertEquals("SMT0000016", objected.edtEpicNo.getText().toString());
        objected.edtHouseNo.setText("7");
        objected.edtStreetAreaLocality.setText("Temple Street");
        objected.edtTownVillage.setText("Riverside");
        objected.edtPostOffice.setText("Riverside");
        objected.edtTehsil.setText("Riverside");
        // The pincode "011000" is refused with please_enter_valid_pincode, and "110040" is
        // accepted.
        objected.edtPincode.setText("011000");
        tap(form.tvNext);
        assertEquals(form.getString(R.string.please_enter_valid_pincode), objected.edtPincode.getError().toString());
        objected.edtPincode.setText("110040");
        tap(form.tvNext);
        // On the reason screen radioBtn1 is already checked, so only the death certificate needs
        // attaching.
        assertTrue(form.screen4.radioBtn1.isChecked());
        tap(form.screen4.deathView);
        pickImage(form);
        tap(form.tvNext);
        form.screen5.edtMobileNumber.setText("9876543210");
        form.screen5.edtMyPlace.setText("Riverside");
        tap(form.tvNext);
        idle(700);
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The preview shows the objected person's EPIC, not the applicant's. The "F7-U0540-"
        // number from the result dialog must equal the newest server summary's.
        assertEquals("SMT0000016", ((TextView) preview.findViewById(R.id.tvObjectedEpicNo)).getText().toString());
        tap(preview.findViewById(R.id.tvDone));
        idle(2000);
        java.util.regex.Matcher refno = java.util.regex.Pattern.compile("F7-U0540-\\d+").matcher(dialogText());
        assertTrue(refno.find());
        assertEquals(refno.group(), fieldSyncForms().get(0).getRefNo());
    }

    @Test
    public void form7SelfDeletionAfterLookingUpAnotherElectorObjectsToTheApplicant() throws Exception {
        Activity home = signIn();
        Form7NewActivity form = (Form7NewActivity) openFormForElector(home, 1, "SMT0000011");
        tap(form.tvNext);
        form.screen2.radioButton3.setChecked(true);
        tap(form.tvNext);
        form.screen3.edtEpicNo.setText("smt0000016");
        tap(form.screen3.tv_fetch_details);
        idle(1000);
        assertEquals("Mohan", form.screen3.edtName.getText().toString());

        // Deletion of the applicant's own entry: the locked fields show the applicant.
        tap(form.ivBackward);
        form.screen2.radioButton2.setChecked(true);
        tap(form.tvNext);
        assertEquals("SMT0000011", form.screen3.edtEpicNo.getText().toString());
        assertEquals("Ramesh", form.screen3.edtName.getText().toString());
    }

    /** Opens Form 8 of one kind from the voter services popup for the elector with this EPIC. */
    private static Form8NewActivity openForm8(Activity home, int kindButton, String epic) throws Exception {
        // Popup entry 2 opens the kind chooser, and kindButton picks the kind. The search screen
        // then fetches the elector by EPIC before the form opens.
        ViewGroup services = openVoterServices(home).getContentView().findViewById(R.id.llContentMain);
        tap(services.getChildAt(2).findViewById(R.id.linFileName));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(kindButton));
        CommonSearchEightProgram search = (CommonSearchEightProgram) awaitNext(5000);
        tap(search.tvNext);
        search.screen2.edtEpicNo.setText(epic);
        tap(search.screen2.fetchDetails);
        idle(1000);
        // After the fetch, kinds that already show proceed on screen 2 need only the tap below.
        // Any other kind gets one extra tap first.
        if (search.viewFlipper.getCurrentView() == search.screenLayout2 && !search.tvNext.getText().toString().equals(search.getString(R.string.proceed))) {
            tap(search.tvNext); // shifting: the roll search's results come first
        }
        tap(search.tvNext);
        return (Form8NewActivity) awaitNext(5000);
    }

    /** Taps Next on Form 8 and checks that the form moved to the given screen. */
    private static void next(Form8NewActivity form, View screen) {
        // Fails at once if Next refuses to move, which pins down which input a form turns back.
        tap(form.tvNext);
        assertEquals(screen, form.viewFlipper.getCurrentView());
    }

    @Test
    public void form8EachKindIsPreselectedPreviewedAndSubmitted() throws Exception {
        Activity home = signIn();
        // The correction twice in a row: each carries only its own items.
        int[] kinds = {R.id.textButton8_1, R.id.textButton8_2, R.id.textButton8_2, R.id.textButton8_3, R.id.textButton8_4};
        int[] types = {R.id.radioButton8_1, R.id.radioButton8_2, R.id.radioButton8_2, R.id.radioButton8_3, R.id.radioButton8_4};
        String[] titles = {"Application for Shifting of Residence", "Correction of entries in the electoral roll", "Correction of entries in the electoral roll",
                "Application for Issue of Replacement EPIC without Correction", "Application for Marking as Person with Disability"};
        int[] detailViews = {R.id.tvHouseNo, R.id.tvMobileNumberCorrected, R.id.tvDistrictCorrect, R.id.tvEpicReplacementType, R.id.tvDisabilityPercentage};
        String[] details = {"21", "9876500099", "South District", "Lost", "40%"};
        // corrected lists the IS_*_CORRECTION flags that must be true in the submission, in the
        // JSON's key order and joined by spaces; null skips that check.
        String[] corrected = {null, "IS_GENDER_CORRECTION IS_MOBILE_CORRECTION", "IS_ADDRESS_CORRECTION IS_MOBILE_CORRECTION", null, null};
        for (int kind = 0; kind < kinds.length; kind++) {
            // Each run starts again from the home screen, because the previous form is finished at
            // the end of the loop.
            Form8NewActivity form = openForm8(home, kinds[kind], "SMT0000013");
            assertEquals("SMT0000013", Form8NewActivity.electoralDetail.getEpicNo());
            next(form, form.screenLayout1);
            form.layoutScreen1.edtMobileNumber.setText("9876543210");
            next(form, form.screenLayout2);
            // The form preselects the Form 8 type that matches the kind button pressed.
            assertEquals(types[kind], form.layoutScreen2.radioGroupForm8Type.getCheckedRadioButtonId());
            switch (kind) {
                case 0: { // shifting within the constituency: the new address
                    next(form, form.screenLayout3);
                    Form8NewActivity.IncludeLayoutScreen3 address = form.layoutScreen3;
                    address.spinnerDistrict.setSelection(1);
                    address.spinnerSection.setSelection(2);
                    typeAndLeave(address.edtHouseNo, "21");
                    typeAndLeave(address.edtStreetAreaLocality, "Temple Street");
                    typeAndLeave(address.edtTownVillage, "Riverside");
                    typeAndLeave(address.edtPostOffice, "Riverside");
                    typeAndLeave(address.edtTehsilTaluqaMandal, "Riverside");
                    address.edtPincode.setText("110040");
                    address.spinnerAddressDocument.setSelection(1);
                    tap(address.addressProofView);
                    pickImage(form);
                    break;
                }
                case 1: { // correction of entries: at most four items; gender and mobile
                    // Five ticked items are turned back and the flipper stays on screen 4. After
                    // unticking three, only gender and mobile remain and Next reaches screen 5.
                    next(form, form.screenLayout4);
                    Form8NewActivity.IncludeLayoutScreen4 items = form.screen4;
                    for (android.widget.CheckBox box : new android.widget.CheckBox[]{items.checkBoxName, items.checkBoxGender, items.checkBoxDOB,
                            items.checkBoxMobile, items.checkBoxTypeOfRelation}) box.setChecked(true);
                    next(form, form.screenLayout4);
                    for (android.widget.CheckBox box : new android.widget.CheckBox[]{items.checkBoxName, items.checkBoxDOB,
                            items.checkBoxTypeOfRelation}) box.setChecked(false);
                    next(form, form.screenLayout5);
                    form.layoutScreen5.radioButtonFemale.setChecked(true);
                    form.layoutScreen5.edtMobileNumber.setText("9876500099");
                    break;
                }
                // Only mobile and address are ticked, so screen 5 asks for no name proof. The
                // district is picked there, and its number, "2", must reach the submission's
                // CORRECTED_DISTRICT_NO.
                case 2: { // correction of mobile and address, without the name: no name proof asked; the district picked here
                    next(form, form.screenLayout4);
                    form.screen4.checkBoxMobile.setChecked(true);
                    form.screen4.checkBoxAddress.setChecked(true);
                    next(form, form.screenLayout5);
                    Form8NewActivity.IncludeLayoutScreen5 address = form.layoutScreen5;
                    address.edtMobileNumber.setText("9876500098");
                    select(address.spinnerDistrict, 2);
                    typeAndLeave(address.edtHouseNo, "21");
                    typeAndLeave(address.edtStreetAreaLocality, "Temple Street");
                    typeAndLeave(address.edtTownVillage, "Riverside");
                    typeAndLeave(address.edtPostOffice, "Riverside");
                    typeAndLeave(address.edtTehsilTaluqaMandal_8, "Riverside");
                    address.edtPincode.setText("110040");
                    address.spinnerAddressDocument.setSelection(1);
                    tap(address.addressProofView);
                    pickImage(form);
                    break;
                }
                case 3: { // replacement EPIC: lost, with the FIR copy
                    next(form, form.screenLayout6);
                    // Lost with checkEPICLost ticked still stays on screen 6 until the FIR copy is
                    // attached.
                    form.layoutScreen6.radioButtonLost.setChecked(true);
                    form.layoutScreen6.checkEPICLost.setChecked(true);
                    next(form, form.screenLayout6);
                    tap(form.layoutScreen6.firProofView);
                    pickImage(form);
                    break;
                }
                default: { // marking as a person with disability
                    next(form, form.screenLayout7);
                    form.layoutScreen7.radioCitizenLoco.setChecked(true);
                    // The 40 typed here appears on the preview as "40%".
                    form.layoutScreen7.edtDisabilityPercentage.setText("40");
                }
            }
            // Every kind ends on the declaration screen, screen 8.
            next(form, form.screenLayout8);
            form.layoutScreen8.edtName.setText("Amit");
            form.layoutScreen8.edtMyPlace.setText("Riverside");
            tap(form.tvNext);
            idle(700);
            View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // Each preview shows the elector's EPIC, the kind's title and one detail entered on
            // the kind's own screen.
            assertEquals("SMT0000013", ((TextView) preview.findViewById(R.id.tvEpicNo)).getText().toString());
            assertEquals(titles[kind], ((TextView) preview.findViewById(R.id.tvCorrectionTitle)).getText().toString());
            assertEquals(details[kind], ((TextView) preview.findViewById(detailViews[kind])).getText().toString());
            tap(preview.findViewById(R.id.tvDone));
            idle(2000);
            java.util.regex.Matcher refno = java.util.regex.Pattern.compile("F8-U0540-\\d+").matcher(dialogText());
            assertTrue(refno.find());
            assertEquals(refno.group(), fieldSyncForms().get(0).getRefNo());
            if (corrected[kind] != null) {
                JsonObject correction = JsonParser.parseString(server.submissionOf(refno.group())).getAsJsonObject().getAsJsonObject("Correction");
                StringBuilder items = new StringBuilder();
                // Collects every key of the Correction object that matches IS_…_CORRECTION and is
                // true, joined in key order. For the first correction this gives
                // "IS_GENDER_CORRECTION IS_MOBILE_CORRECTION".
                for (String key : correction.keySet()) if (key.matches("IS_.+_CORRECTION") && correction.get(key).getAsBoolean()) items.append(key).append(' ');
                assertEquals(corrected[kind], items.toString().trim());
                if (kind == 2) assertEquals("2", correction.get("CORRECTED_DISTRICT_NO").getAsString());
            }
            // The form is finished so that the next run opens a fresh form from the home screen.
            form.finish();
        }
    }

    @Test
    public void form8ReplacementEpicWithoutAReasonIsPreviewed() throws Exception {
        Activity home = signIn();
        Form8NewActivity form = openForm8(home, R.id.textButton8_3, "SMT0000013");
        next(form, form.screenLayout1);
        form.layoutScreen1.edtMobileNumber.setText("9876543210");
        next(form, form.screenLayout2);
        // The reason radio buttons are left unticked. Ticking checkEPICLost alone goes straight
        // from screen 6 to the declaration, and the preview still opens with the replacement
        // title.
        next(form, form.screenLayout6);
        form.layoutScreen6.checkEPICLost.setChecked(true);
        next(form, form.screenLayout8);
        form.layoutScreen8.edtName.setText("Amit");
        form.layoutScreen8.edtMyPlace.setText("Riverside");
        tap(form.tvNext);
        idle(700);
        View preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("Application for Issue of Replacement EPIC without Correction", ((TextView) preview.findViewById(R.id.tvCorrectionTitle)).getText().toString());
    }

    @Test
    public void leavingAnEnglishNameFillsItsRegionalTwinByTransliteration() throws Exception {
        Activity home = signIn();
        Form6BNewActivity form = (Form6BNewActivity) openFormForElector(home, 3, "SMT0000012");
        tap(form.tvNext);
        // The regional name starts as the roll's spelling; editing the English name and leaving
        // the field transliterates it again.
        assertEquals("सुनीता देवी", form.includeScreen2.getEdtNameOfApplicantRegional().getText().toString());
        typeAndLeave(form.includeScreen2.getEdtNameOfApplicant(), "Lata Sharma");
        assertEquals("लता शर्मा", form.includeScreen2.getEdtNameOfApplicantRegional().getText().toString());
    }

    /** A download request for the age declaration form, as the forms start DownloadService. */
    private static Intent download(String url, String name) {
        // Only these two extras make up the request, "downloadUrl" and "fileName"; the intent
        // names no component.
        return new Intent().putExtra("downloadUrl", url).putExtra("fileName", name);
    }

    @Test
    public void twoQuickDownloadsFetchEachFileAndAFailedOneIsReportedAsFailed() throws Exception {
        // The phone's external storage, where the service saves downloads, has 1 GB free.
        ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getExternalFilesDir(null), 262144, 262144, 262144);
        // The service is created but not started; each request below goes in through startCommand.
        ServiceController<DownloadService> controller = Robolectric.buildService(DownloadService.class).create();
        DownloadService service = controller.get();
        // The second request comes in before the worker takes the first.
        shadowOf(service.looper).pause();
        controller.withIntent(download("https://forms.example/img/Age_Declaration_Form_english.pdf", "Age_Declaration_Form_english.pdf")).startCommand(0, 1);
        controller.withIntent(download("https://forms.example/img/Missing_Form.png", "Missing_Form.png")).startCommand(0, 2);
        // Idling the service looper handles both requests, and idling the main looper lets their
        // notifications post.
        shadowOf(service.looper).idle();
        idle(100);
        // The first file must be saved in the service's downloadDir with non-empty content.
        assertTrue(new File(service.downloadDir, "Age_Declaration_Form_english.pdf").length() > 0);
        List<String> shown = new ArrayList<>();
        // Each notification is flattened to "title: text"; the missing file must report failure
        // and never success.
        for (Notification n : shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications())
            shown.add(shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText());
        assertTrue(shown.toString(), shown.contains("Missing_Form.png: Download failed"));
        assertFalse(shown.toString(), shown.contains("Missing_Form.png: File downloaded successfully"));
        // Once the service is destroyed, its worker thread ends.
        controller.destroy();
        // Waits up to five seconds for the worker thread to finish after destroy, then checks that
        // it has ended.
        service.looper.getThread().join(5000);
        assertFalse(service.looper.getThread().isAlive());
    }
}
