/*
 * Loads the checklist records of one cluster, pages them one per screen in a ViewPager2, collects
 * each record's option and remark through adapter callbacks, and posts the whole checklist back in
 * one request. The cluster id and submitted flag come from the launching intent. Each onResume
 * calls loadData, whose response flows through handleRecordResponse into populateRecords. That
 * method refills the shared records list, putting the user's own assembly-and-part records first,
 * and sets the submit button from the server's submitted flag. submitClick asks for confirmation
 * and then runs submitChecklist, which needs every record to carry an option and a remark.
 */
package in.gov.dravevik.garuda.ui.fragment.pse;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.DSERecordAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.pseModel.PSEDSEPostRequest;
import in.gov.dravevik.garuda.model.pseModel.PSEDSERecord;
import in.gov.dravevik.garuda.model.pseModel.PSEDSERecordResponse;
import in.gov.dravevik.garuda.model.pseModel.PSEDSEResponse;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DSEChecklistActivity extends BaseActivity
        implements DSERecordAdapter.OnPSEDSERecordItemClickedListener,
        DSERecordAdapter.OnPSEDSERecordOptionChangedListener, DSERecordAdapter.OnPSEDSERecordRemarkListener {
    public UserDetail loggedUserDetail;
    public CdacUserModel cdacUser;
    /**
     * The list the pager shows; populateRecords refills it and the adapter callbacks write options
     * and remarks into its entries by position.
     */
    public ArrayList<PSEDSERecord> records = new ArrayList<>();

    public DSERecordAdapter recordAdapter;
    public RestClient restClient;

    public ViewPager2 recordPager;
    public View noDataView;
    public TextView totalCountView;

    /**
     * Set from the intent extra in onCreate and sent as the cluster argument of getDSERecords;
     * stays -1 when the extra is absent.
     */
    public long clusterId = -1;
    public boolean clusterSubmitted = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pse_checklist);

        restClient = ApiClient.getEroNetClientNew().create(RestClient.class);

        setUpToolbar(getString(R.string.dse_checklist), true);

        cdacUser = getCDACUserDetails();
        loggedUserDetail = getLoggedUserDetails();

        clusterId = getIntent().getLongExtra("int_chk_cluster", -1);
        clusterSubmitted = getIntent().getBooleanExtra("int_chk_cluster_submitted", false);

        noDataView = findViewById(R.id.tv_no_data);
        totalCountView = findViewById(R.id.total);
        recordPager = findViewById(R.id.viewpagerPSE);

        // Turning off clipping lets neighbouring pages draw beyond the pager's padding, and an
        // offscreen limit of 2 keeps up to two pages on each side of the shown one attached.
        recordPager.setClipChildren(false);
        recordPager.setClipToPadding(false);
        recordPager.setOffscreenPageLimit(2);

        float px = 10f;
        // MarginPageTransformer takes pixels, so the gap between pages is 10 raw pixels whatever
        // the screen density.
        recordPager.setPageTransformer(new MarginPageTransformer((int) px));
        enableHomeButton();

        setupAdapter();

    }


    private void setupAdapter() {

        // The activity is passed as each of the four listener arguments, so clicks, option changes
        // and remarks all come back to the methods below.
        recordAdapter = new DSERecordAdapter(cdacUser, records, totalCountView, this, this, this, this);
        recordPager.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();

        // The count reads 0 until populateRecords writes the real size.
        totalCountView.setText(String.format(getString(R.string.total_dse_records), 0));
    }


    @Override
    public void onPSEDSERecordClicked(PSEDSERecord record) {
        // PHOTO holds a Base64 image that is decoded and shown in a dialog.
        String imageBase64 = record.PHOTO;

        showAlertDialogImage(Utils.getImageFromBase64(imageBase64));

    }

    @Override
    public void onPSEDSERecordOptionChanged(int position, String option) {

        // position indexes records directly, so it must match the adapter's position in the same
        // list; the old and new values are printed to standard output around the write.
        System.out.println(records.get(position).checkedOption);
        records.get(position).checkedOption = option;
        System.out.println(records.get(position).checkedOption);

    }

    @Override
    public void onPSEDSERecordRemark(int position, String remark) {

        System.out.println(records.get(position).remarksEntered);

        // Kept on the record so submitChecklist can check it and send it later.
        records.get(position).remarksEntered = remark;

        System.out.println(records.get(position).remarksEntered);

    }

    /**
     * Runs on every onResume. populateRecords replaces records with objects from the response, so
     * options, remarks and form ticks entered earlier are kept only if the response carries them.
     */
    public final void loadData() {

        try {
            // With no network, a toast is shown and the method returns before the progress dialog
            // opens.
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception e) {

        }

        showProgressDialog();
        // The user's access token, state code, assembly number and part number go with the cluster
        // id.
        restClient.getDSERecords("YOUR_APP_KEY",
                cdacUser.getaCCESSTOKEN(),
                cdacUser.getsTCODE(),
                cdacUser.getaCNO(),
                cdacUser.getpARTNO(),
                clusterId).enqueue(new Callback<PSEDSERecordResponse>() {
            @Override
            public void onResponse(Call<PSEDSERecordResponse> call, Response<PSEDSERecordResponse> response) {
                hideProgressDialog();
                try {
                    // A missing body or an empty list only shows the no-records toast, so records
                    // and the views keep whatever the previous load left.
                    if (response.isSuccessful() && response.body() != null
                            && response.body().DSERecordList != null && response.body().DSERecordList.size() > 0) {
                        handleRecordResponse(DSEChecklistActivity.this, response.body());
                    } else {
                        showCustomToast(getString(R.string.text_no_record_found));
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PSEDSERecordResponse> call, Throwable t) {
                hideProgressDialog();
                showCustomToast(getResources().getString(R.string.error_network));
            }
        });

    }

    /**
     * Static bridge from the anonymous callback to populateRecords on the given activity.
     */
    public static void handleRecordResponse(DSEChecklistActivity activity, PSEDSERecordResponse resultJson) {
        activity.populateRecords(resultJson);
    }

    /**
     * True for a non-deleted record whose assembly and part numbers both equal the user's.
     */
    private boolean matchesCluster(PSEDSERecord rec) {
        return rec.AC_NO == cdacUser.getaCNO() && rec.PART_NO == cdacUser.getpARTNO() && !rec.IS_DELETED;
    }

    public final void populateRecords(PSEDSERecordResponse response) {

        try {


            // The list object given to the adapter in setupAdapter is cleared and refilled in
            // place.
            records.clear();

            // Both branches apply the same test as matchesCluster; streams are used only from API
            // 24 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                records.addAll(response.DSERecordList.stream().filter(rec -> matchesCluster(rec)).collect(Collectors.toList()));
            } else {

                for (PSEDSERecord rec : response.DSERecordList) {
                    if (rec.AC_NO == cdacUser.getaCNO() && rec.PART_NO == cdacUser.getpARTNO() && !rec.IS_DELETED) {
                        records.add(rec);
                    }
                }
            }

            // the other records of the cluster are appended after the user's own
            for (PSEDSERecord rec : response.DSERecordList) {
                // Non-deleted records where either number differs from the user's. Example: user
                // assembly 12, part 5, and records (12,5), (12,6), deleted (13,5) give the order
                // (12,5), then (12,6).
                if (!(rec.AC_NO == cdacUser.getaCNO() && rec.PART_NO == cdacUser.getpARTNO()) && !rec.IS_DELETED) {
                    records.add(rec);
                }
            }

            // The no-data view is hidden once at least one record is present.
            if (records.size() > 0) {
                noDataView.setVisibility(View.GONE);
            }

            recordAdapter.notifyDataSetChanged();
            recordAdapter.getFilter().filter("");

            // The total counts both passes, not just the user's own records.
            totalCountView.setText(String.format(getString(R.string.total_dse_records), records.size()));

            // The response's submitted flag, not the intent extra, decides whether the button is
            // enabled, what it reads and which background it gets.
            findViewById(R.id.btn_chk_submit).setEnabled(!response.IS_SUBMITTED);

            ((Button) findViewById(R.id.btn_chk_submit)).setText(response.IS_SUBMITTED ?
                    getString(R.string.checklist_already_sbumitted) : getString(R.string.btn_submit));

            ((Button) findViewById(R.id.btn_chk_submit)).setBackgroundResource(response.IS_SUBMITTED ?
                    R.drawable.bg_radio_button_disabled : R.drawable.round_blue);


        } catch (Exception e) {

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refetches the records from the server each time the screen
        // returns.
        loadData();
    }

    public void submitClick(View view) {
        try {
            // Same network guard as loadData; nothing is asked when offline.
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception e) {
        }

        String confirmationMessage = getString(R.string.do_you_want_to_submit_dse_checklist);
        // The dialog cannot be dismissed by back or an outside touch, so only Proceed, which calls
        // submitChecklist, or Cancel closes it.
        new AlertDialog.Builder(this).setTitle(getString(R.string.submit_dse_checklist))
                .setMessage(confirmationMessage).setPositiveButton(getResources().getString(R.string.btn_proceed), (di, i) -> submitChecklist(di, i))
                .setNegativeButton("Cancel", (di, i) -> cancelDialog(di, i)).setCancelable(false).show();


    }

    /**
     * Every record needs a non-empty remark and option before anything is sent. Form checkboxes
     * are optional and go as the ticks kept on each record. All records go in one request.
     */
    private void submitChecklist(DialogInterface dialog, int which) {

        ArrayList<PSEDSEPostRequest> postRequestList = new ArrayList<>();

        final int recordsCount = records.size();
        boolean checklistComplete = true;
        // A request object is built for every record even while completeness is still being
        // checked.
        for (int i = 0; i < recordsCount; ++i) {

            // The ticks stored on the record are the defaults, used when the page view cannot be
            // read.
            boolean partyFormCBox = records.get(i).form7Checked;
            boolean assemblyFormCBox = records.get(i).form8Checked;

            // form checkboxes are read from the pager's page views; a missing page keeps its record's ticks
            try {
                // ViewPager2's only child is its internal RecyclerView, and that view's children
                // are the page views attached at the moment; record i's page is found by position.
                View recordView = recordPager.getChildAt(0);
                // findViewByPosition returns null for a page that is not attached, and the next
                // line then throws; the catch leaves the defaults in place.
                View pageView = ((RecyclerView) recordView).getLayoutManager().findViewByPosition(i);
                CheckBox chkPartyForm = pageView.findViewById(R.id.checkForm7Filled);
                partyFormCBox = chkPartyForm.isChecked();

                CheckBox chkAssemblyForm = pageView.findViewById(R.id.checkForm8Filled);
                assemblyFormCBox = chkAssemblyForm.isChecked();

            } catch (Exception e) {

            }

            String remarksEntered = records.get(i).remarksEntered;

            // Stays false once any record lacks a remark or option. Example: with three records
            // where the second has no remark, it ends false and nothing is sent.
            checklistComplete = checklistComplete && !TextUtils.isEmpty(remarksEntered) && !TextUtils.isEmpty(records.get(i).checkedOption);

            PSEDSEPostRequest rqObj = new PSEDSEPostRequest(records.get(i), partyFormCBox, assemblyFormCBox);
            postRequestList.add(rqObj);
        }

        // The check runs only after the loop, so one toast covers every incomplete record.
        if (!checklistComplete) {
            showCustomToast(getString(R.string.error_dse_remarks));
            return;
        }


        showProgressDialog();
        // The post carries the same user fields as the load but no cluster id; the cluster is
        // known only through the records.
        restClient.postDSEChecklist("YOUR_APP_KEY",
                cdacUser.getaCCESSTOKEN(),
                cdacUser.getsTCODE(),
                cdacUser.getaCNO(),
                cdacUser.getpARTNO(),
                postRequestList).enqueue(new Callback<PSEDSEResponse>() {
            @Override
            public void onResponse(Call<PSEDSEResponse> call, Response<PSEDSEResponse> response) {
                hideProgressDialog();
                // Three outcomes: a success flag gives the thank-you dialog, a false flag shows
                // the server's Message, and an unsuccessful HTTP status or null body gives a
                // generic error.
                if (response.isSuccessful() && response.body() != null) {

                    if (response.body().IsSuccess) {
                        Utils.showResultDialog(context(), true, getResources().getDrawable(R.drawable.success_icon),
                                getResources().getString(R.string.thank_you), getString(R.string.dse_checklist_success), "OK");

                    } else {
                        Utils.showResultDialog(context(), false, getResources().getDrawable(R.drawable.fail),
                                getString(R.string.failed), response.body().Message, "OK");
                    }
                } else {

                    Utils.showResultDialog(context(), false, getResources().getDrawable(R.drawable.fail),
                            getString(R.string.failed), getString(R.string.dse_checklist_error), "OK");
                }
            }

            @Override
            public void onFailure(Call<PSEDSEResponse> call, Throwable t) {
                hideProgressDialog();

                // A transport failure shows only a toast, and the entered data stays in records.
                showCustomToast(getResources().getString(R.string.error_network));

            }
        });
    }

    /**
     * Negative-button handler that cancels the confirmation dialog.
     */
    public static void cancelDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
