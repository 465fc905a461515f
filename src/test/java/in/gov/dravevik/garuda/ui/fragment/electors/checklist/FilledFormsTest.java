/*
 * Tests the filled-forms list reached from the last entry of the voter services popup. The helpers
 * seed both sources the list draws on: kept() writes form rows into Room and filed() posts form
 * summaries to the field-sync server. names() reads back what the list's adapter displays, and
 * filter() drives the filter dialog. The one test signs in, seeds two rows on the phone and two
 * summaries on the server, and opens the list. It then checks how the two sources merge and the
 * total shown, followed by search and each filter group. seedOnly restarts the server around every
 * test, so summaries filed by one test never reach the next.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.AppTest;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.FilledFormlistAdapter;
import in.gov.dravevik.garuda.dataRepository.serverPackage.FormsMethod;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The filled forms list (voter services popup, last item): the server's forms and the ones kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class FilledFormsTest extends AppTest {

    @Before
    @After
    public void seedOnly() throws Exception {
        restartServer();
    }

    /** A form row as a voter service form keeps it in Room. */
    static NewFormsRequest kept(String type, String name, String msg, long localId) {
        // Builds a row the way a submitted form stores it, inserts it through the app's own Room
        // database and returns it. Because the screen reads that same database, the row shows up
        // without any extra step.
        NewFormsRequest row = new NewFormsRequest();
        row.setFormType(type);
        row.setName(name);
        // The placeholder reference follows the message prefix: "OFFLINE_PENDING" gives
        // "OFFLINE_REF" and "ONLINE_PENDING" gives "ONLINE_REF". A phone-only row therefore shows
        // one of these until a server summary supplies the real number.
        row.setRefno(msg.startsWith("OFFLINE") ? "OFFLINE_REF" : "ONLINE_REF");
        row.setMsg(msg);
        row.setPartNo("1");
        row.setSlNo("NA");
        row.setLocalId(localId);
        ElectorsRoomDatabase.getDatabase(RuntimeEnvironment.getApplication()).electorsDao().insertForm(row);
        return row;
    }

    /** A form's summary as the forms (and the offline worker) save it on the field-sync server. */
    static void filed(int formId, String type, String mode, String refNo, String name, long localId) {
        // Must be called after signIn(), because the request carries the "token" preference that
        // sign-in stores. The map keys are the summary fields the list later shows: id, type,
        // mode, RefNo, English first name and localId.
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> summary = new HashMap<>();
        summary.put("form_id", formId);
        summary.put("form_type", type);
        summary.put("form_mode", mode);
        summary.put("RefNo", refNo);
        summary.put("FNAME_EN", name);
        summary.put("localId", localId);
        summary.put("ST_CODE", "U05");
        FormsMethod.saveFormDetailsOnServer(app, summary, PreferenceHelper.getStringPreference(app, "token"));
        // Gives the save time to complete before the test opens the list that reads it back.
        idle(500);
    }

    /**
     * Waits, then flattens each row of the adapter's displayedForms into "name refno msg", for
     * example "Vijay ONLINE_REF ONLINE_PENDING". Because it reads the adapter's list, rows count
     * whether or not the RecyclerView has laid them out.
     */
    static List<String> names(Activity screen) {
        idle(500);
        List<String> names = new ArrayList<>();
        for (NewFormsRequest row : ((FilledFormlistAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_checklist)).getAdapter()).displayedForms) {
            names.add(row.getName() + " " + row.getRefno() + " " + row.getMsg());
        }
        return names;
    }

    /** Ticks these boxes of the filter dialog and applies it. */
    static List<String> filter(Activity screen, int... boxes) {
        // Every call opens the dialog afresh and ticks only the given boxes; the assertions below
        // rely on earlier ticks not carrying over. With no boxes, apply runs with nothing ticked.
        screen.findViewById(R.id.ib_filter_filled_forms).performClick();
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (int box : boxes) {
            ((CheckBox) dialog.findViewById(box)).setChecked(true);
        }
        dialog.findViewById(R.id.btn_apply).performClick();
        return names(screen);
    }

    @Test
    public void filledFormsJoinTheServersListWithTheFormsKeptOnThePhone() throws Exception {
        Activity home = signIn();
        // sent is one hour before now. The localIds sent, sent + 1 and sent + 2 keep the three
        // forms apart, and Anita's summary carries the same localId as her phone row.
        long sent = System.currentTimeMillis() - 3_600_000;
        kept("Form6", "Anita", "OFFLINE_PENDING", sent);
        kept("Form6", "Vijay", "ONLINE_PENDING", sent + 1);
        filed(1, "Form6", "OFFLINE", "U05F6R1", "Anita", sent);
        // Harish exists only as a server summary: a Form8 filed online.
        filed(4, "Form8", "ONLINE", "U05F8R2", "Harish", sent + 2);

        drawer(home, R.string.nav_forms);
        idle(1000);
        PopupWindow services = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = services.getContentView().findViewById(R.id.llContentMain);
        // Child 4 of the popup's list is its fifth and last service, the filled-forms entry.
        items.getChildAt(4).findViewById(R.id.linFileName).performClick();
        Activity filled = awaitNext(3000);
        assertEquals(FilledFormsActivity.class, filled.getClass());

        // the offline form the server has heard of is the phone's row, now with its reference
        List<String> all = Arrays.asList("Harish U05F8R2 ONLINE_SUCCESS", "Anita U05F6R1 OFFLINE_SUCCESS", "Vijay ONLINE_REF ONLINE_PENDING");
        assertEquals(all, names(filled));
        // The total label is the string resource with the count 3 appended by string
        // concatenation.
        assertEquals(filled.getString(R.string.text_total_filledform) + 3, ((android.widget.TextView) filled.findViewById(R.id.total)).getText().toString());

        ((EditText) filled.findViewById(R.id.edit_search_checklist)).setText("vijay");
        // Typing lower-case "vijay" still finds "Vijay", so the search ignores case.
        assertEquals(Arrays.asList(all.get(2)), names(filled));
        ((EditText) filled.findViewById(R.id.edit_search_checklist)).setText("");

        // each group of the filter narrows the list on its own; nothing ticked shows all
        assertEquals(Arrays.asList(all.get(1)), filter(filled, R.id.checkFilter6));
        assertEquals(Arrays.asList(all.get(2)), filter(filled, R.id.checkFilter8));
        assertEquals(Arrays.asList(all.get(0)), filter(filled, R.id.checkFilter3, R.id.checkFilter9));
        assertEquals(Arrays.asList(all.get(1), all.get(2)), filter(filled, R.id.checkFilter1));
        assertEquals(all, filter(filled));
    }
}
