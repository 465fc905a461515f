/*
 * Exercises the officer's checklist of appointed forms against the test server: the list and its
 * search, the dashboard filters, the verify screens of Forms 6, 7, 8 (two sub-types) and 8A, and
 * the verified checklist. The helpers follow one pattern. refs reads the adapter's filteredItems
 * after a pause; tapRow clicks a row and returns the Intent it asked for without starting it; open
 * starts that Intent; submit returns the confirmation only when a new AlertDialog shows. The
 * server is restarted before and after each test so the seed forms are back, and each submission
 * is read back with server.checklistOf.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.ChecklistAdapter;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistModel;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The officer's checklists of appointed forms, from the home drawer, against the stand-in server:
 * the list, the verify screens of each form type, and the verified checklists.
 */
@RunWith(RobolectricTestRunner.class)
public class ChecklistTest extends AppTest {
    /**
     * Reference numbers of the seed's appointed forms, compared in the order the list shows them.
     * PART2_F6 belongs to part 2's officer and so is absent from part 1's list of six.
     */
    static final String F6 = "F6-U0540-100001", F6A = "F6A-U0540-100002", F7 = "F7-U0540-100003", F8M = "F8-U0540-100004",
            F8C = "F8-U0540-100005", F8A = "F8A-U0540-100006", PART2_F6 = "F6-U0540-100007";

    /** Each test starts from the seed's appointed forms and leaves them so. */
    @Before
    @After
    public void seedOnly() throws Exception {
        // Running both before and after each test undoes submissions, which drop forms from the
        // list, so no test depends on another's order.
        restartServer();
    }

    /** The reference numbers the list shows. */
    static List<String> refs(Activity list) {
        // The half-second pause lets the adapter settle after a reload or a change of search text
        // before filteredItems is read.
        idle(500);
        List<String> refs = new ArrayList<>();
        // filteredItems is what the screen shows under the current search, not the whole loaded
        // list.
        for (ChecklistModel m : ((ChecklistAdapter) ((RecyclerView) list.findViewById(R.id.recycler_checklist)).getAdapter()).filteredItems) {
            refs.add(m.getFormReferenceNo());
        }
        return refs;
    }

    static List<String> search(Activity list, String text) {
        ((EditText) list.findViewById(R.id.edit_search_checklist)).setText(text);
        // Setting the text runs the list's filter; an empty string brings back every form.
        return refs(list);
    }

    /** Taps the list's row at this position; returns the screen it asks for (not yet started). */
    static Intent tapRow(Activity list, int position) {
        RecyclerView rows = list.findViewById(R.id.recycler_checklist);
        // Scrolling first gives the row a view holder; findViewHolderForAdapterPosition returns
        // null for a row that is not laid out.
        rows.scrollToPosition(position);
        idle(200);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.frame_check).performClick();
        idle(200);
        // The tap's started Intent is read from the application's record, so a test can check the
        // screen class and extras without running that screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity checklist(Activity home) throws Exception {
        drawer(home, R.string.nav_checklist);
        Activity list = awaitNext(3000);
        // Called once to wait for the list to load before it is handed back.
        refs(list);
        return list;
    }

    /** Opens the verify screen of an appointed form from the list. */
    static Activity open(Activity list, String ref) throws Exception {
        // The row position comes from the refs on screen, so whatever search is in force decides
        // which row is tapped.
        Activity form = start(tapRow(list, refs(list).indexOf(ref)));
        // Gives the verify screen time to load the form's details before the caller reads them.
        idle(1500);
        return form;
    }

    static String text(Activity screen, int id) {
        // Looking up from the decor view finds views anywhere in the activity's window.
        return text(screen.getWindow().getDecorView(), id);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void check(Activity screen, int id) {
        ((RadioButton) screen.findViewById(id)).setChecked(true);
    }

    /** Taps Submit; returns the confirmation the screen asks, or null when it refused. */
    static AlertDialog submit(Activity form) {
        // The dialog shown before the tap is kept so that an older dialog still reported as latest
        // is not taken for a new confirmation.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.btn_chk_submit).performClick();
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no new dialog appeared, when it is not an AlertDialog, or when it is not
        // showing; in these tests a null goes with a validation snackbar.
        return dialog != before && dialog instanceof AlertDialog && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    static void proceed(AlertDialog confirm) {
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepts the confirmation and waits for the submission to reach the server and the screen
        // to finish.
        idle(1500);
    }

    /** Opens an edit dialog of a verify screen. */
    static Dialog edit(Activity form, int pencil) {
        // pencil is the id of an edit icon; the dialog it opens is taken as the latest one.
        form.findViewById(pencil).performClick();
        idle(200);
        return ShadowDialog.getLatestDialog();
    }

    static File picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "document.jpg");
        // Writes a blank 120 by 160 JPEG to the cache directory for cropImage to hand to the
        // screen as the uploaded document.
        ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Saving the dialog with an empty part number keeps it open; the number is then put back. */
    private static void emptyPartNumberKeepsTheDialogOpen(Dialog dialog) {
        EditText part = dialog.findViewById(R.id.et_check_part);
        // The part number is kept and put back afterwards so the dialog's real save still has its
        // value.
        String partNo = part.getText().toString();
        part.setText("");
        dialog.findViewById(R.id.btn_save).performClick();
        assertTrue(dialog.isShowing());
        part.setText(partNo);
    }

    @Test
    public void appointedFormsAreSearchedAndOpenTheVerifyScreenOfTheirType() throws Exception {
        Activity list = checklist(signIn());
        // Part 1's six forms in list order, and the total line counts the same six.
        assertEquals(Arrays.asList(F6, F6A, F7, F8M, F8C, F8A), refs(list));
        assertEquals("Total Checklist: 6", text(list, R.id.total));

        assertEquals(Arrays.asList(F6), search(list, "verma"));
        // by EPIC: a form without one is not matched by the EPIC of the row filtered before it
        assertEquals(Arrays.asList(F8A), search(list, "smt0000021"));
        assertEquals(Arrays.asList(F8M, F8C), search(list, "Ramesh"));
        // back from a form, the reloaded list keeps the search
        Activity form = open(list, F8M);
        form.finish();
        // backTo brings the list back after the finished form, and the list keeps the Ramesh
        // search that was in force before.
        backTo(list, form);
        assertEquals(Arrays.asList(F8M, F8C), refs(list));
        assertEquals(Arrays.asList(F6A), search(list, "vinod"));
        assertEquals(6, search(list, "").size());

        // One screen class per row in list order; both Form 8 rows open the same activity and are
        // told apart by the sub-type extra.
        Class<?>[] screens = {CheckListForm6Activity.class, CheckListForm6aActivity.class, CheckListForm7Activity.class,
                CheckListForm8Activity.class, CheckListForm8Activity.class, CheckListForm8aActivity.class};
        for (int i = 0; i < screens.length; i++) {
            Intent opened = tapRow(list, i);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // int_chk_ref carries the tapped form's reference number to its verify screen.
            assertEquals(refs(list).get(i), opened.getStringExtra("int_chk_ref"));
        }
        // Row 3 is F8M, whose sub-type extra is M.
        assertEquals("M", tapRow(list, 3).getStringExtra("int_chk_sub_type"));
    }

    @Test
    public void dashboardIndicesFilterTheAppointedForms() throws Exception {
        Activity home = signIn();
        // Each dashboard tile opens a new list filtered its own way, in this order: Form 8, Form
        // 6A, new, overdue, Form 6.
        int[] rows = {R.id.ll_form8, R.id.ll_form6a, R.id.ll_new_form, R.id.ll_overdue_form, R.id.ll_form6};
        List<List<String>> shown = new ArrayList<>();
        Activity list = null;
        for (int row : rows) {
            home.findViewById(row).performClick();
            list = awaitNext(3000);
            shown.add(refs(list));
        }
        // list is left as the Form 6 list, the last tile opened, for the age radio checks below.
        assertEquals(Arrays.asList(Arrays.asList(F8M, F8C), Arrays.asList(F6A), Arrays.asList(F6, F6A, F7, F8C),
                Arrays.asList(F8M, F8A), Arrays.asList(F6)), shown);
        // Form 6 splits by age: the 18-year-old applicant is not below 18
        ((RadioButton) list.findViewById(R.id.radioForm6ChecklistBelow18)).setChecked(true);
        assertEquals(Arrays.asList(), refs(list));
        ((RadioButton) list.findViewById(R.id.radioForm6Checklist18)).setChecked(true);
        // Under the 18 option F6 shows again, and a search for rahul finds only it.
        assertEquals(Arrays.asList(F6), search(list, "rahul"));
    }

    @Test
    public void verifyForm6EditsTheDetailsAndSubmitsTheVisit() throws Exception {
        // part 2's officer, whose only appointed form this is
        Activity list = checklist(signIn("2", "9876500002", "Blo@5678"));
        Activity form = open(list, PART2_F6);
        // The applicant's name shows in English and in Hindi on two lines.
        assertEquals("Pooja Yadav\nपूजा यादव", text(form, R.id.tv_check_name));
        assertEquals("07-06-2007", text(form, R.id.tv_check_dob));
        assertEquals("Father", text(form, R.id.tv_check_rlntype));

        // the age declaration is picked before the edits below
        String loadedAgeDocument = ((CheckListForm6Activity) form).ageDocument;
        ((android.widget.CheckBox) form.findViewById(R.id.chk_chk_age22)).setChecked(true);
        // The upload link asks for a picture, and cropImage gives it the generated JPEG.
        form.findViewById(R.id.tv_uploadAge22).performClick();
        cropImage(form, picture());

        Dialog applicant = edit(form, R.id.iv_edit1);
        ((EditText) applicant.findViewById(R.id.et_check_mobile)).setText("9811100999");
        applicant.findViewById(R.id.btn_save).performClick();
        // Saving the applicant dialog copies the new mobile number onto the screen.
        assertEquals("9811100999", text(form, R.id.tv_check_mobile));

        // the proof of birth must be chosen, and "other document" named
        Dialog age = edit(form, R.id.iv_edit2);
        // first visit after sign-in too: the date of birth is capped 18 years before the qualifying date
        age.findViewById(R.id.et_check_dob).performClick();
        String qualifying = PreferenceHelper.getStringPreference(form, "qualifying_year_form6");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The qualifying date is dd-MM-yyyy: its first six characters keep the day, month and
        // dashes, and 18 is taken off the year, so a qualifying year Y gives the same day and
        // month in year Y minus 18.
        assertEquals(qualifying.substring(0, 6) + (Integer.parseInt(qualifying.substring(6)) - 18),
                new SimpleDateFormat("dd-MM-yyyy").format(picker.getDatePicker().getMaxDate()));
        picker.dismiss();
        // Saving without a proof of birth is refused with a toast, please_select_birthdoc.
        age.findViewById(R.id.btn_save).performClick();
        assertEquals(form.getString(R.string.please_select_birthdoc), toast());
        Spinner ageDocuments = age.findViewById(R.id.spinnerAgeDocument);
        // The last spinner entry is the other-document choice, and it brings up the free-text
        // field.
        select(ageDocuments, ageDocuments.getCount() - 1);
        EditText otherDocument = age.findViewById(R.id.edtOtherDocumentAge);
        assertEquals(View.VISIBLE, otherDocument.getVisibility());
        age.findViewById(R.id.btn_save).performClick();
        // An empty other-document name is reported as an error on the field itself, and the dialog
        // stays open.
        assertEquals(form.getString(R.string.please_type_agedoc), otherDocument.getError().toString());
        otherDocument.setText("School leaving certificate");
        age.findViewById(R.id.btn_save).performClick();
        // With the name typed, saving closes the dialog.
        assertFalse(age.isShowing());

        // The document loaded with the form is kept so the check below can show that the newly
        // uploaded one replaced it.
        String loadedDocument = ((CheckListForm6Activity) form).addressDocument;
        Dialog address = edit(form, R.id.iv_edit3);
        ((EditText) address.findViewById(R.id.et_check_house)).setText("15");
        select(address.findViewById(R.id.spinnerAddressDocument), 2);
        // Proves the empty-part refusal, then restores the part number before the picture is
        // uploaded.
        emptyPartNumberKeepsTheDialogOpen(address);
        address.findViewById(R.id.tv_uploadAddrDoc).performClick();
        cropImage(form, picture());
        address.findViewById(R.id.btn_save).performClick();
        // The house number and the part number left in the dialog show on two lines.
        assertEquals("15\n5", text(form, R.id.tv_check_house));

        // Submit is refused twice, first until the date-of-birth answer is chosen and then until a
        // remark is written.
        check(form, R.id.radioAvailable);
        assertNull(submit(form));
        assertEquals(form.getString(R.string.error_check_dob), snackbar(form));
        check(form, R.id.rb_dob_same);
        check(form, R.id.rb_same);
        assertNull(submit(form));
        assertEquals(form.getString(R.string.error_remark), snackbar(form));
        ((EditText) form.findViewById(R.id.edit_chk_remark)).setText("Met the applicant at home");
        proceed(submit(form));

        // checklistOf returns what the server received for that reference as JSON text, and the
        // asserts look for exact key and value pairs.
        String sent = server.checklistOf(PART2_F6);
        assertTrue(sent, sent.contains("\"BLO_Report\":\"Available\"") && sent.contains("\"BLO_Remarks\":\"Met the applicant at home\""));
        assertTrue(sent, sent.contains("\"HouseNo\":\"15\"") && sent.contains("\"MOBILE_NO\":\"9811100999\"") && sent.contains("\"Is_Address_Document_updated\":true"));
        // An address document must be sent, and it must not be the one loaded with the form.
        assertTrue(sent.contains("\"Applicant_Address_Document\":") && !sent.contains("\"Applicant_Address_Document\":\"" + loadedDocument));
        assertTrue(sent, sent.contains("\"Is_Age_Declaration_Document_updated\":true") && sent.contains("\"Age_Declaration_Document\":\"")
                && !sent.contains("\"Age_Declaration_Document\":\"" + loadedAgeDocument));
        // A successful submission finishes the verify screen.
        assertTrue(form.isFinishing());
        backTo(list, form);
        // the server has no more forms for this part: the list empties
        assertEquals(Arrays.asList(), refs(list));
    }

    /** Taps a verify screen's e-roll link; returns the roll's details screen it opens. */
    static Activity eroll(Activity form) throws Exception {
        // The e-roll link opens the roll's details as a new activity.
        form.findViewById(R.id.tv_eroll_details).performClick();
        return awaitNext(3000);
    }

    @Test
    public void verifyForm7ShowsTheObjectedElectorAndTheRoll() throws Exception {
        Activity list = checklist(signIn());
        Activity form = open(list, F7);
        assertEquals("Farhan Ali\nफरहान अली", text(form, R.id.tv_check_name));
        assertEquals("SMT0000018", text(form, R.id.tv_check_epic));
        // The deletion reason shows as the app's own string for deleting one's own name.
        assertEquals(form.getString(R.string.deletion_of_own_name), text(form, R.id.tv_check_delete_reason));

        Activity roll = eroll(form);
        assertTrue(roll instanceof ElectoralSearchResultsActivity);
        // The roll opened shows SMT0000016, a different EPIC from SMT0000018 on the form.
        assertEquals("SMT0000016", text(roll, R.id.tv_epic_no));
        assertEquals("मोहन शर्मा\nMohan Sharma", text(roll, R.id.tv_name));
        assertEquals("Sample Territory", text(roll, R.id.tv_state));
        roll.finish();

        // With nothing filled in, submit stops at the missing remark.
        assertNull(submit(form));
        assertEquals(form.getString(R.string.error_remark), snackbar(form));
        check(form, R.id.radioEnrolled);
        ((android.widget.CheckBox) form.findViewById(R.id.chk_objection)).setChecked(true);
        ((EditText) form.findViewById(R.id.edit_chk_remark)).setText("Already enrolled in another part");
        proceed(submit(form));

        String sent = server.checklistOf(F7);
        // radioEnrolled goes as BLO_REPORT R and the ticked objection box as Is_Objected true.
        assertTrue(sent, sent.contains("\"BLO_REPORT\":\"R\"") && sent.contains("\"Is_Objected\":true"));
        backTo(list, form);
        // The submitted form drops out of the reloaded list.
        assertFalse(refs(list).contains(F7));
    }

    @Test
    public void verifyForm8AsksTheAddressDocumentOfAMigration() throws Exception {
        Activity list = checklist(signIn());
        Activity form = open(list, F8M);
        assertEquals("SMT0000013", text(form, R.id.tv_check_epic));
        assertEquals("3", text(form, R.id.tv_check_srlno));
        // F8M is a migration case, so the migration label shows and the corrections dialog
        // includes the address section.
        assertEquals(View.VISIBLE, form.findViewById(R.id.tvMigrationCase).getVisibility());

        Dialog corrections = edit(form, R.id.iv_edit1);
        assertEquals(View.VISIBLE, corrections.findViewById(R.id.ll_address).getVisibility());
        corrections.findViewById(R.id.btn_save).performClick();
        // Saving without an address document gives a toast and keeps the dialog open.
        assertEquals(form.getString(R.string.please_select_addressdoc), toast());
        assertTrue(corrections.isShowing());
        select(corrections.findViewById(R.id.spinnerAddressDocument), 1);
        ((EditText) corrections.findViewById(R.id.et_check_house)).setText("7B");
        corrections.findViewById(R.id.tv_uploadAddrDoc).performClick();
        cropImage(form, picture());
        corrections.findViewById(R.id.btn_save).performClick();
        assertFalse(corrections.isShowing());

        Activity roll = eroll(form);
        assertEquals("SMT0000013", text(roll, R.id.tv_epic_no));
        roll.finish();

        check(form, R.id.radioAvailable);
        ((EditText) form.findViewById(R.id.edit_check_application_count)).setText("2");
        ((EditText) form.findViewById(R.id.edit_chk_remark)).setText("Lives at the new address");
        // Submit stops here until the address answer is chosen.
        assertNull(submit(form));
        assertEquals(form.getString(R.string.error_check_addr), snackbar(form));
        check(form, R.id.rb_addr_same);
        proceed(submit(form));

        String sent = server.checklistOf(F8M);
        // Spinner position 1 goes as document type 1, and the flags and counts go as strings.
        assertTrue(sent, sent.contains("\"Applicant_Address_Document_Type\":\"1\"") && sent.contains("\"Is_Address_Confirmed\":\"true\"")
                && sent.contains("\"Form8_sub_type\":\"M\"") && sent.contains("\"No_Of_Duplicate_Applications\":\"2\"")
                && sent.contains("\"CorrectedHouseNo\":\"7B\""));
        backTo(list, form);
        // Only F8M leaves the list; the other five stay in their order.
        assertEquals(Arrays.asList(F6, F6A, F7, F8C, F8A), refs(list));
    }

    @Test
    public void verifyForm8DateOfBirthCorrectionReachesApplicantsWhoAre18() throws Exception {
        // F8C is the correction case, whose dialog has the date-of-birth section.
        Activity form = open(checklist(signIn()), F8C);
        Dialog corrections = edit(form, R.id.iv_edit1);
        assertEquals(View.VISIBLE, corrections.findViewById(R.id.ll_dob).getVisibility());
        corrections.findViewById(R.id.et_check_dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // 18 by 1 January of this year
        assertEquals("01-01-" + (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 18),
                new SimpleDateFormat("dd-MM-yyyy").format(picker.getDatePicker().getMaxDate()));
    }

    @Test
    public void verifyForm8aCorrectsTheNewAddress() throws Exception {
        Activity list = checklist(signIn());
        Activity form = open(list, F8A);
        assertEquals("Geeta\nगीता", text(form, R.id.tv_check_name));

        Dialog address = edit(form, R.id.iv_edit1);
        ((EditText) address.findViewById(R.id.et_check_house)).setText("25A");
        emptyPartNumberKeepsTheDialogOpen(address);
        address.findViewById(R.id.btn_save).performClick();
        // The corrected house number shows over part number 25.
        assertEquals("25A\n25", text(form, R.id.tv_check_house_corrected));

        Activity roll = eroll(form);
        assertEquals("SMT0000021", text(roll, R.id.tv_epic_no));
        roll.finish();

        check(form, R.id.radioAvailable);
        ((EditText) form.findViewById(R.id.edit_check_application_count)).setText("1");
        ((EditText) form.findViewById(R.id.edit_chk_remark)).setText("Shifted here last month");
        // The address answer is required before submit; rb_same gives it below.
        assertNull(submit(form));
        assertEquals(form.getString(R.string.error_check_addr), snackbar(form));
        check(form, R.id.rb_same);
        proceed(submit(form));

        String sent = server.checklistOf(F8A);
        // The corrected house number and the count typed above are sent as strings, and the
        // details flag goes as false.
        assertTrue(sent, sent.contains("\"CorrectedHouseNo\":\"25A\"") && sent.contains("\"BLO_Report\":\"Available\"")
                && sent.contains("\"No_Of_Duplicate_Applications\":\"1\"") && sent.contains("\"Is_Applicant_Deatails_Correct\":\"false\""));
        backTo(list, form);
        assertFalse(refs(list).contains(F8A));
    }

    @Test
    public void verifiedChecklistListsWhatTheOfficerSubmitted() throws Exception {
        Activity home = signIn();
        Activity list = checklist(home);
        Activity form = open(list, F6A);
        Dialog applicant = edit(form, R.id.iv_edit1);
        ((EditText) applicant.findViewById(R.id.et_check_mobile)).setText("9811100998");
        applicant.findViewById(R.id.btn_save).performClick();
        // The passport upload is what sets Is_Passport_Document_updated in the submission.
        form.findViewById(R.id.tv_uploadPassport).performClick();
        cropImage(form, picture());
        check(form, R.id.radioAbsent);
        ((EditText) form.findViewById(R.id.edit_chk_remark)).setText("House locked on two visits");
        proceed(submit(form));
        String sent = server.checklistOf(F6A);
        assertTrue(sent, sent.contains("\"BLO_Report\":\"Absent\"") && sent.contains("\"Is_Applicant_Deatails_Correct\":\"false\"")
                && sent.contains("\"Is_Passport_Document_updated\":true"));
        backTo(list, form);
        // The appointed list is closed before the verified checklist is opened from the drawer.
        list.finish();

        drawer(home, R.string.nav_verified_checklist);
        Activity verified = awaitNext(3000);
        // Only F6A was submitted, since the server restart before this test removed earlier
        // submissions.
        assertEquals(Arrays.asList(F6A), refs(verified));
        // The new-form label is hidden on the verified list.
        assertEquals(View.GONE, verified.findViewById(R.id.tv_newform).getVisibility());
        RecyclerView rows = verified.findViewById(R.id.recycler_checklist);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Submitted", text(row, R.id.tv_check_status));
        // The first line of the name cell is the English name.
        assertEquals("Sanjay", ((TextView) row.findViewById(R.id.tv_check_name)).getText().toString().split("\n")[0]);
        // a submitted checklist opens nothing
        row.findViewById(R.id.frame_check).performClick();
        // No Intent is recorded, so the tap on a submitted checklist started no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
