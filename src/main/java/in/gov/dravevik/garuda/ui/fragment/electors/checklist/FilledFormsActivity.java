/*
 * Shows a searchable, filterable list of filled forms that merges entries fetched from a server
 * with form requests kept in a local database. onCreate sets up the list with an empty backing
 * list and its adapter. Each onResume calls getFilledFormData, whose Retrofit callback hands the
 * server result, or an empty list on any failure, to populateFilledFormsData, which rebuilds the
 * shared formRequests list and the total count. Text from the search box and choices from the
 * filter dialog both go through the adapter's filter, and the dialog path hands its choice to
 * onDismiss through the filterText field.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.FilledFormlistAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.model.formsModel.FilledForm;
import in.gov.dravevik.garuda.model.formsModel.FilledFormResponse;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilledFormsActivity extends BaseActivity implements FilledFormlistAdapter.OnFilledformlistItemClickedListener, DialogInterface.OnDismissListener {

    public RestClient restClient;
    public Bundle intentExtras;
    public int index;
    public CdacUserModel cdacUserDetail;
    public TextView totalText;

    public UserDetail loggedUserDetail;
    public EmptyRecyclerView recyclerView;
    public FilledFormlistAdapter formAdapter;
    public TextInputEditText searchEditText;

    /**
     * Handed to the adapter in onCreate and afterwards only cleared and refilled in place, never
     * reassigned, so this class keeps updating that same list object.
     */
    public ArrayList<NewFormsRequest> formRequests=new ArrayList<>();
    /**
     * Filter string composed by applyFilter and consumed by onDismiss; it is reset to empty both
     * when the dialog opens and after it is applied.
     */
    public String filterText="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filled_forms);
        // Extras come as a Bundle nested under EXTRA_INTENT; without it, index keeps its default
        // of 0.
        intentExtras = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (intentExtras != null) {
            index = intentExtras.getInt("index");
        }
        restClient = ApiClient.getBloNetClient().create(RestClient.class);
        setUpToolbar(getResources().getString(R.string.name_filled_forms), true);
        this.cdacUserDetail = getCDACUserDetails();
        this.loggedUserDetail = getLoggedUserDetails();
        totalText= findViewById(R.id.total);

        recyclerView = findViewById(R.id.recycler_checklist);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(findViewById(R.id.tv_no_data));

        searchEditText= findViewById(R.id.edit_search_checklist);
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                try {
                    formAdapter.getFilter().filter(s.toString().trim());
                } catch (Exception e) {
                }
            }
        });

        // The list starts empty here; rows arrive through getFilledFormData, which onResume calls
        // right after creation, and populateFilledFormsData hides the progress dialog.
        showProgressDialog();
        formRequests.clear();
        formAdapter = new FilledFormlistAdapter(formRequests, this,this);
        recyclerView.setAdapter(formAdapter);
        totalText.setText(getString(R.string.text_total_filledform)+formRequests.size());
    }

    /**
     * Reads the saved token from preferences and requests the list asynchronously; both callbacks
     * end in populateFilledFormsData, so local requests are listed even when the server call
     * fails.
     */
    public void getFilledFormData(){
        showProgressDialog();
        String token = PreferenceHelper.getStringPreference(FilledFormsActivity.this, "token");
        ApiClientForms.getSaveFormDetailToServerClient().create(RestClientForms.class).getFilledFormList(token,"10").enqueue(new Callback<FilledFormResponse>() {
            @Override
            public void onResponse(Call<FilledFormResponse> call, Response<FilledFormResponse> response) {
                // The server result is used only when the HTTP call succeeded, the body is present
                // and its success flag is true; otherwise an empty list leaves only the local
                // entries.
                populateFilledFormsData(((response.isSuccessful() && response.body() != null && response.body().getSuccess())?response.body().getResult():new ArrayList<>()));
            }

            @Override
            public void onFailure(Call<FilledFormResponse> call, Throwable t) {
                populateFilledFormsData(new ArrayList<>());
            }
        });
    }

    /**
     * Rebuilds formRequests from scratch, with kept server items first and then every entry from
     * the local request list, and updates the total label from the combined size.
     */
    public void populateFilledFormsData(List<FilledForm> filledForms){
        formRequests.clear();
        for (FilledForm item: filledForms) {
            // For form id "1" the server entry is written to the local row matching its parsed
            // localId, with its reference number, name and a status of the form mode plus
            // "_SUCCESS", e.g. "OFFLINE_SUCCESS" for mode "OFFLINE"; when at least one row is
            // updated, the server copy is left out.
            if(item.getFormId().equals("1")){
                try {
                    if(ElectorsRoomDatabase.getDatabase(getApplicationContext()).electorsDao().updateOfflineForm6(item.getRefNo(),item.getFormMode().concat("_SUCCESS"),item.getFnameEn(),Long.parseLong(item.getLocalId()))<=0){
                        formRequests.add(new NewFormsRequest(item));
                    }
                } catch (Exception ignored) {
                    formRequests.add(new NewFormsRequest(item));
                }
            }
            else
                formRequests.add(new NewFormsRequest(item));
        }
        formRequests.addAll(ElectorsRoomDatabase.getDatabase(getApplicationContext()).electorsDao().getNewFormRequestList());
        formAdapter.notifyDataSetChanged();
        // Example: three kept server items plus two local requests give a label ending in 5.
        totalText.setText(getString(R.string.text_total_filledform)+formRequests.size());
        hideProgressDialog();
    }

    /**
     * Joins the checked boxes into three comma-terminated groups for forms, modes and statuses,
     * separated by underscores; with Form6 and SUCCESS checked the result is "Form6,__SUCCESS,".
     * The dismiss at the end triggers onDismiss, which applies this string.
     */
    private  void applyFilter(CheckBox checkBox1,CheckBox checkBox2,CheckBox checkBox3,CheckBox checkBox4,CheckBox checkBox5,CheckBox checkBox6,CheckBox checkBox7,CheckBox checkBox8,CheckBox checkBox9,Dialog dialog,View v){
        String formFilter="";
        String statusFilter="";
        String modeFilter="";
        if (checkBox1.isChecked()) {
            formFilter=formFilter.concat("Form6").concat(",");
        }
        if (checkBox2.isChecked()) {
            formFilter=formFilter.concat("Form7").concat(",");
        }
        if (checkBox3.isChecked()) {
            formFilter=formFilter.concat("Form8").concat(",");
        }
        if (checkBox4.isChecked()) {
            formFilter=formFilter.concat("Form6B").concat(",");
        }
        if (checkBox5.isChecked()) {
            modeFilter=modeFilter.concat("OFFLINE").concat(",");
        }
        if (checkBox6.isChecked()) {
            modeFilter=modeFilter.concat("ONLINE").concat(",");
        }
        if (checkBox7.isChecked()) {
            statusFilter=statusFilter.concat("PENDING").concat(",");
        }
        if (checkBox8.isChecked()) {
            statusFilter=statusFilter.concat("SUCCESS").concat(",");
        }
        if (checkBox9.isChecked()) {
            statusFilter=statusFilter.concat("FAILED").concat(",");
        }
        filterText=String.format("%1$s_%2$s_%3$s",formFilter,modeFilter,statusFilter);
        dialog.dismiss();
    }

    public void filterClicked(View v) {
        showFilterDialog();
    }

    public void showFilterDialog() {
        // Clearing here means a dialog closed without Apply filters with an empty string.
        filterText="";
        Dialog bottomSheetDialog = new Dialog(FilledFormsActivity.this);
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bottomSheetDialog.setContentView(getLayoutInflater().inflate(R.layout.dialog_form_filter,null));

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(bottomSheetDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        bottomSheetDialog.getWindow().setAttributes(layoutParams);

        // Apply ends in dismiss and close ends in cancel, which also dismisses, so onDismiss runs
        // on either path.
        bottomSheetDialog.setOnDismissListener(this);

        bottomSheetDialog.show();

        CheckBox checkBox1=bottomSheetDialog.findViewById(R.id.checkFilter1);
        CheckBox checkBox2=bottomSheetDialog.findViewById(R.id.checkFilter2);
        CheckBox checkBox3=bottomSheetDialog.findViewById(R.id.checkFilter3);
        CheckBox checkBox4=bottomSheetDialog.findViewById(R.id.checkFilter4);
        // From here on the variable numbers and ids differ: checkBox5 to checkBox9 are bound to
        // checkFilter6 to checkFilter10.
        CheckBox checkBox5=bottomSheetDialog.findViewById(R.id.checkFilter6);
        CheckBox checkBox6=bottomSheetDialog.findViewById(R.id.checkFilter7);
        CheckBox checkBox7=bottomSheetDialog.findViewById(R.id.checkFilter8);
        CheckBox checkBox8=bottomSheetDialog.findViewById(R.id.checkFilter9);
        CheckBox checkBox9=bottomSheetDialog.findViewById(R.id.checkFilter10);

        bottomSheetDialog.findViewById(R.id.btn_apply).setOnClickListener(v -> applyFilter(checkBox1,checkBox2,checkBox3,checkBox4,checkBox5,checkBox6,checkBox7,checkBox8,checkBox9,bottomSheetDialog,v));

        bottomSheetDialog.findViewById(R.id.iv_close).setOnClickListener(v->cancelDialog(bottomSheetDialog,v));

    }

    /**
     * cancel also dismisses the dialog, so the activity's onDismiss runs with filterText still
     * empty and the adapter is filtered with an empty string.
     */
    public static void cancelDialog(Dialog dialog, View view){
        dialog.cancel();
    }

    public void searchClicked(View v) {
        formAdapter.getFilter().filter(searchEditText.getText().toString().trim());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to the screen, including the first after onCreate, so server and
        // local lists are fetched again each time.
        getFilledFormData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        System.out.println(filterText);
        formAdapter.getFilter().filter(filterText);
        filterText="";
    }

    @Override
    public void onFilledformlistItemClicked(NewFormsRequest item) {

    }

}
