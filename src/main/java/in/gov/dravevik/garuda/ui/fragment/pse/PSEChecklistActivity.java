/*
 * Shows the PSE records of one cluster as swipeable pages, where the user picks an option, enters
 * remarks and ticks form 7 and form 8 boxes per record, then posts the whole list back. onCreate
 * wires the pager to a PSERecordAdapter over the records list. onResume calls loadData, whose
 * callback passes the server response through handleRecordsResponse to populateRecords, which
 * refills that list and updates the total and the submit button. The adapter reports option and
 * remark edits through the listener callbacks, which write into records by position. submitClick
 * asks for confirmation, then submitChecklist builds one post request per record, reading form
 * ticks from attached page views where it can.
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
import in.gov.dravevik.garuda.adapter.PSERecordAdapter;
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

/**
 * The activity itself serves as the adapter's click, option and remark listener, and is passed as
 * this four times to the PSERecordAdapter constructor.
 */
public class PSEChecklistActivity extends BaseActivity implements PSERecordAdapter.OnPSEDSERecordItemClickedListener,
        PSERecordAdapter.OnPSEDSERecordOptionChangedListener,PSERecordAdapter.OnPSEDSERecordRemarkListener {

    public TextView totalText;
    public PSERecordAdapter recordAdapter;
    public RestClient restClient;
    /**
     * populateRecords clears and refills this list in place and then notifies the adapter, which
     * was constructed with it; the listener callbacks and submitChecklist index into it by page
     * position.
     */
    public ArrayList<PSEDSERecord> records = new ArrayList<>();
    public UserDetail loggedUser;
    public CdacUserModel cdacUser;
    /**
     * Stays -1 unless the launching intent carries "int_chk_cluster"; it is sent as the last
     * argument of getPSERecords.
     */
    public long clusterId = -1;
    /**
     * Read from the intent, but the submit button's state is set from the server's IS_SUBMITTED in
     * populateRecords.
     */
    public boolean clusterSubmitted = false;
    public View noDataView;
    public ViewPager2 viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pse_checklist);
        // Created here because onCreate always runs before onResume, which calls loadData and uses
        // restClient.
        restClient = ApiClient.getEroNetClientNew().create(RestClient.class);
        setUpToolbar(getString(R.string.pse_checklist), true);
        cdacUser = getCDACUserDetails();
        loggedUser = getLoggedUserDetails();

        // These keys must match the extras PSEClusterActivity puts; missing extras fall back to -1
        // and false.
        clusterId = getIntent().getLongExtra("int_chk_cluster", -1);
        clusterSubmitted = getIntent().getBooleanExtra("int_chk_cluster_submitted", false);

        noDataView = findViewById(R.id.tv_no_data);
        totalText = findViewById(R.id.total);
        viewPager = findViewById(R.id.viewpagerPSE);
        // Unclipped children and two offscreen pages on each side keep neighbouring pages
        // attached, so submitChecklist can find page views for records near the current one.
        viewPager.setClipChildren(false);
        viewPager.setClipToPadding(false);
        viewPager.setOffscreenPageLimit(2);
        // Adds a 10 pixel gap between pages.
        viewPager.setPageTransformer(new MarginPageTransformer(10));
        enableHomeButton();

        recordAdapter = new PSERecordAdapter(cdacUser, records, totalText, this, this,this, this);
        viewPager.setAdapter(recordAdapter);
        recordAdapter.notifyDataSetChanged();
        // Shows a total of 0 until the first load completes.
        totalText.setText(String.format(getString(R.string.total_pse_records), 0));
    }

    /**
     * Example: server order [other A, own B, other C] becomes [B, A, C]. A null PSERecordList
     * throws at the first size() call, before the list is cleared, and the catch discards it.
     */
    public final void populateRecords(PSEDSERecordResponse response) {
        try {
            if(response.PSERecordList.size() > 0){
                noDataView.setVisibility(View.GONE);
            }
            records.clear();
            // The user's own part records come first, followed by all others
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and later the stream uses isOwnRecord; older versions loop with the
                // same AC_NO and PART_NO test, so both paths select the same records.
                records.addAll(response.PSERecordList.stream().
                        filter(r -> isOwnRecord(r))
                        .collect(Collectors.toList()));
            } else {
                for (PSEDSERecord re : response.PSERecordList) {
                    if (re.AC_NO == cdacUser.getaCNO() &&
                            re.PART_NO == cdacUser.getpARTNO()) {
                        records.add(re);
                    }
                }
            }

            // The negated test makes this pass take exactly the records the first pass skipped, in
            // server order, so each record appears once.
            for (PSEDSERecord re : response.PSERecordList) {
                if (!(re.AC_NO == cdacUser.getaCNO() &&
                        re.PART_NO == cdacUser.getpARTNO())) {
                    records.add(re);
                }
            }
            recordAdapter.notifyDataSetChanged();
            recordAdapter.getFilter().filter("");
            // The total counts every server record, own and other, and the lines after it disable
            // and relabel the submit button when the server reports the checklist as already
            // submitted.
            totalText.setText(String.format(getString(R.string.total_pse_records),
                    response.PSERecordList.size()));

            ((Button)findViewById(R.id.btn_chk_submit)).setEnabled(!response.IS_SUBMITTED);
            ((Button)findViewById(R.id.btn_chk_submit)).setText(
                    response.IS_SUBMITTED ? getString(R.string.checklist_already_sbumitted) :
                            getString(R.string.btn_submit)
            );
            ((Button)findViewById(R.id.btn_chk_submit)).setBackgroundResource(
                    response.IS_SUBMITTED ? R.drawable.bg_radio_button_disabled :
                            R.drawable.round_blue
            );

        }catch (Exception e){

        }
    }

    @Override
    public void onPSEDSERecordClicked(PSEDSERecord record) {
        // PHOTO is decoded from Base64 into an image and shown in a dialog.
        showAlertDialogImage(Utils.getImageFromBase64(record.PHOTO));
    }

    @Override
    public void onPSEDSERecordOptionChanged(int position, String checkedOption) {
        System.out.println(records.get(position).checkedOption);
        // Stores the option chosen on that page; submitChecklist later requires it to be non-empty
        // for every record.
        records.get(position).checkedOption = checkedOption;
        System.out.println(records.get(position).checkedOption);
    }

    @Override
    public void onPSEDSERecordRemark(int position, String remarks) {
        System.out.println(records.get(position).remarksEntered);
        // Stores the remark typed on that page; submitChecklist later requires it to be non-empty
        // for every record.
        records.get(position).remarksEntered = remarks;
        System.out.println(records.get(position).remarksEntered);
    }


    /**
     * Records are rebuilt from server data on every resume, so option, remark and form-tick edits
     * not yet posted are replaced.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public final void loadData() {
        try {
            // Without a network the method toasts and returns before the progress dialog opens, so
            // there is nothing to hide.
            if (!Utils.isNetworkAvailable(PSEChecklistActivity.this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception e) {

        }

        showProgressDialog();

        restClient.getPSERecords("APPLICATION_ID_PLACEHOLDER",
                cdacUser.getaCCESSTOKEN(),
                cdacUser.getsTCODE(),
                cdacUser.getaCNO(),
                cdacUser.getpARTNO(),
                clusterId
        ).enqueue(new Callback<PSEDSERecordResponse>() {
            @Override
            public void onResponse(Call<PSEDSERecordResponse> call, Response<PSEDSERecordResponse> response) {
                // Each callback path hides the progress dialog first, whatever the outcome.
                hideProgressDialog();
                try {
                    // A missing body or an empty list only shows a toast, leaving the previously
                    // shown records in place.
                    if (response.isSuccessful() && response.body() != null &&
                            response.body().PSERecordList != null && response.body().PSERecordList.size() > 0) {
                        handleRecordsResponse(PSEChecklistActivity.this, response.body());
                    } else {
                        showCustomToast(getString(R.string.text_no_record_found));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
     * Static forwarder from the anonymous callback to the activity instance it was given.
     */
    public static void handleRecordsResponse(PSEChecklistActivity activity, PSEDSERecordResponse response) {
        activity.populateRecords(response);
    }

    /**
     * Only network availability is checked here; remark and option checks run in submitChecklist
     * after the user confirms.
     */
    public void submitClick(View view) {
        try {
            if (!Utils.isNetworkAvailable(PSEChecklistActivity.this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception e) {

        }

        String alertMessage = getString(R.string.do_you_want_to_submit_pse_checklist);
        // Not cancelable, so only Proceed or Cancel closes the dialog.
        new AlertDialog
                .Builder(this)
                .setTitle(getString(R.string.submit_pse_checklist))
                .setMessage(alertMessage)
                .setPositiveButton(getResources().getString(R.string.btn_proceed),
                        (dialog, which) -> submitChecklist(dialog, which))
                .setNegativeButton("Cancel",
                        (dialog, which) -> dismissDialog(dialog, which))
                .setCancelable(false)
                .show();
    }

    /**
     * Builds a request for every record before validating, so one record missing remarks or an
     * option blocks the whole post. Example: three records where the second has no remarks gives
     * false, a toast, and no request. With no records the loop never runs, the flag stays true and
     * an empty list is posted.
     */
    private void submitChecklist(DialogInterface dialog, int which) {

        ArrayList<PSEDSEPostRequest> psedseRecords = new ArrayList<>();
        boolean isFullySubmitted = true;


        for(int i = 0; i< records.size(); i++) {
            // The record's stored ticks are the defaults used when its page view cannot be read.
            boolean form7Checkbox = records.get(i).form7Checked;
            boolean form8Checkbox = records.get(i).form8Checked;

            // Page views may not exist for every record; unreadable ones keep their record's ticks
            try {
                 // Child 0 of a ViewPager2 is its internal RecyclerView, which holds the page
                 // views currently attached; record i's page is looked up by its position.
                 View view = ((RecyclerView) viewPager.getChildAt(0)).getLayoutManager()
                         .findViewByPosition(i);
                 // If the page is not attached, findViewByPosition returns null and these calls
                 // throw; the catch then keeps the defaults.
                 form7Checkbox = ((CheckBox) view.findViewById(R.id.checkForm7Filled)).isChecked();
                 form8Checkbox = ((CheckBox) view.findViewById(R.id.checkForm8Filled)).isChecked();
            }catch (Exception e){

            }

            String remarks = records.get(i).remarksEntered;
            // TextUtils.isEmpty treats both null and "" as missing, and once the flag is false it
            // stays false.
            isFullySubmitted  = isFullySubmitted && !TextUtils.isEmpty(remarks) && !TextUtils.isEmpty(records.get(i).checkedOption);
            psedseRecords.add(new PSEDSEPostRequest(
                    records.get(i),
                    form7Checkbox,
                    form8Checkbox
            ));
        }

        if(!isFullySubmitted){
            showCustomToast(getString(R.string.error_pse_remarks));
            return;
        }

        showProgressDialog();
        restClient.postPSEChecklist("APPLICATION_ID_PLACEHOLDER", cdacUser.getaCCESSTOKEN(),
                cdacUser.getsTCODE(), cdacUser.getaCNO(), cdacUser.getpARTNO(), psedseRecords).enqueue(new Callback<PSEDSEResponse>() {
            @Override
            public void onResponse(Call<PSEDSEResponse> call, Response<PSEDSEResponse> response) {
                hideProgressDialog();
                // A server-side failure shows the server's Message, while an HTTP error or empty
                // body shows a fixed error text.
                if(response.isSuccessful() && response.body() != null) {
                    if (response.body().IsSuccess) {
                        Utils.showResultDialog(context(), true,
                                getResources().getDrawable(R.drawable.success_icon),
                                getResources().getString(R.string.thank_you),
                                getString(R.string.pse_checklist_success),
                                "OK");
                    } else {
                        Utils.showResultDialog(context(), false,
                                getResources().getDrawable(R.drawable.fail),
                                getString(R.string.failed),
                                response.body().Message,
                        "OK");
                    }
                } else {
                    Utils.showResultDialog(context(), false,
                            getResources().getDrawable(R.drawable.fail),
                            getString(R.string.failed),
                            getString(R.string.pse_checklist_error),
                            "OK");

                }
            }

            @Override
            public void onFailure(Call<PSEDSEResponse> call, Throwable t) {
                hideProgressDialog();
                showCustomToast(getResources().getString(R.string.error_network));
            }
        });
    }

    /**
     * Same AC_NO and PART_NO match as the loops in populateRecords.
     */
    private boolean isOwnRecord(PSEDSERecord r) {
        return r.AC_NO == cdacUser.getaCNO() &&
                r.PART_NO == cdacUser.getpARTNO();
    }

    /**
     * Used by the confirmation dialog's Cancel button to close it without submitting.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
