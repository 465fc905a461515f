/*
 * Shows one of several lists of electoral forms, chosen by an integer index read from the
 * launching intent, lets the user search it, and opens a per-form checklist screen for a tapped
 * row. onCreate builds the views and binds an empty ChecklistAdapter, and onResume loads the data.
 * Indexes 9 and 10 fetch submitted forms, 11 reads locally saved forms from the Room database, and
 * the rest fetch the server checklist and filter it by form type or by age in days. Server results
 * pass through updateList, which refills the adapter's list and applies the search again. When a
 * detail screen returns RESULT_OK, the index may change and the list reloads.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.common.reflect.TypeToken;
import com.google.gson.GsonBuilder;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.ChecklistAdapter;
import in.gov.dravevik.garuda.adapter.FilledFormlistAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistDetail;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistModel;
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is itself the click listener for both adapters, so each adapter is built with
 * `this`.
 */
public class ChecklistActivity extends BaseActivity implements ChecklistAdapter.OnChecklistItemClickedListener, FilledFormlistAdapter.OnFilledformlistItemClickedListener {
    private UserDetail loggedUser;
    private RestClient restClient;
    /**
     * Holds the rows kept by the current filter before updateList copies them into
     * checklistModels; it must stay a separate list from checklistModels.
     */
    private ArrayList<ChecklistModel> visibleModels = new ArrayList<>();
    /**
     * For indexes 9 and 10, this holds the raw server rows, one for each entry of visibleModels
     * and in the same order, since each kept record is added to both lists.
     */
    private ArrayList<ChecklistDetail> checklistDetails = new ArrayList<>();
    /**
     * Parse pattern for getApplicantDate values in the server checklist, used by the age filters
     * of index 7 and 8.
     */
    private String apiDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Parse pattern for getUpdatedAt values of submitted forms, used by the index 10 seven-day
     * filter.
     */
    private String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    /**
     * The list handed to checklistAdapter at construction; updateList refills it in place and then
     * notifies the adapter.
     */
    private ArrayList<ChecklistModel> checklistModels = new ArrayList<>();
    private ArrayList<NewFormsRequest> filledFormRequests = new ArrayList<>();
    private TextView totalText, newFormText;
    private ChecklistAdapter checklistAdapter;
    private FilledFormlistAdapter filledFormlistAdapter;
    private EmptyRecyclerView recyclerView;
    private TextInputEditText searchEditText;
    private RadioButton form6RadioButton;
    private Bundle bundle;
    private CdacUserModel mCdacUser;
    // Selects which list this screen shows: 1-8 server checklist filters, 9-10 submitted forms, 11 locally filled forms
    private int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checklist);
        // The index arrives inside a Bundle stored under Intent.EXTRA_INTENT. If that bundle is
        // missing, index stays 0, which matches no case in loadData and leaves the list empty.
        bundle = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (bundle != null) {
            index = bundle.getInt("index");
        }
        // This client is used only by loadData; getCheckListData builds its own from
        // ApiClient.getClient().
        restClient = ApiClient.getBloNetClient().create(RestClient.class);
        setUpToolbar(getResources().getString(R.string.name_checklist), true);
        mCdacUser = getCDACUserDetails();
        loggedUser = getLoggedUserDetails();
        totalText = findViewById(R.id.total);
        newFormText = findViewById(R.id.tv_newform);
        recyclerView = findViewById(R.id.recycler_checklist);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setEmptyView(findViewById(R.id.tv_no_data));
        searchEditText = findViewById(R.id.edit_search_checklist);
        // Filtering happens on every edit, routed to whichever adapter matches the index. For
        // index 2, the Form 6 radio state is prefixed to the query in the same way as in
        // updateList and searchClicked.
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Any failure while filtering is swallowed so typing never stops the screen.
                try {
                    if (index == 11)
                        filledFormlistAdapter.getFilter().filter(s.toString().trim());
                    else if (2 == index) {
                        checklistAdapter.getFilter().filter("CAge-" + form6RadioButton.isChecked() + "~ " + s.toString().trim());
                    } else {
                        checklistAdapter.getFilter().filter(s.toString().trim());
                    }

                } catch (Exception exception) {
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {


            }
        });
        enableHomeButton();
        // The adapter is bound before any data arrives; the loaders fill checklistModels later
        // through updateList.
        checklistAdapter = new ChecklistAdapter(checklistModels, totalText, this, this);
        recyclerView.setAdapter(checklistAdapter);
        checklistAdapter.notifyDataSetChanged();
        // At this point checklistModels is still empty, so the label reads the total text followed
        // by 0 until a load finishes.
        totalText.setText(index == 11 ? getString(R.string.text_total_filledform) + checklistModels.size() : getString(R.string.text_total_checklist) + checklistModels.size());
        // The new-form link is hidden for the submitted and locally filled lists (9 to 11) and
        // shown for the server checklists.
        if (index == 9 || index == 10 || index == 11) {
            newFormText.setVisibility(View.GONE);
        } else {
            newFormText.setVisibility(View.VISIBLE);
        }
        newFormText.setOnClickListener(v -> showVoterFormsDialog());
        form6RadioButton = findViewById(R.id.radioForm6Checklist18);
        // The age radio group is shown only for the Form 6 list (index 2).
        if (2 == index) {
            findViewById(R.id.radioGroupForm6Checklist).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.radioGroupForm6Checklist).setVisibility(View.GONE);
        }
        ((RadioGroup) findViewById(R.id.radioGroupForm6Checklist)).setOnCheckedChangeListener((group, checkedId) -> {
            if (2 == index) {
                if (R.id.radioForm6Checklist18 == checkedId) {
                    checklistAdapter.getFilter().filter("CAge-true~ " + searchEditText.getText().toString().trim());
                } else {
                    checklistAdapter.getFilter().filter("CAge-false~ " + searchEditText.getText().toString().trim());
                }
            }
        });
    }

    /**
     * `models` must be a list other than `checklistModels`, because that list is cleared before
     * the copy. The current search text, and for index 2 the current age choice, are applied
     * again.
     */
    private void updateList(ArrayList<ChecklistModel> models) {
        try {
            checklistModels.clear();
            checklistModels.addAll(models);
            checklistAdapter.notifyDataSetChanged();
            if (2 == index) {
                checklistAdapter.getFilter().filter("CAge-" + form6RadioButton.isChecked() + "~ " + searchEditText.getText().toString().trim());
            } else {
                checklistAdapter.getFilter().filter(searchEditText.getText().toString().trim());
            }
            // The count stored under check_count and shown in the total label is the unfiltered
            // size of models, not the number left after the search filter.
            PreferenceHelper.setIntPreference(ChecklistActivity.this, "check_count", models.size());
            totalText.setText(getString(R.string.text_total_checklist) + models.size());
        } catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading runs on every resume, so returning from a detail screen or from handleResult
        // refreshes the list.
        if (index == 9 || index == 10)
            getCheckListData();
        else if (index == 11)
            getFilledFormsData();
        else loadData();
    }

    public void getCheckListData() {
        showProgressDialog();
        String token = PreferenceHelper.getStringPreference(ChecklistActivity.this, "token");
        // Runs asynchronously, and the callbacks run on the main thread. Integer.parseInt throws
        // here if the logged user's id is not numeric.
        ApiClient.getClient().create(RestClient.class).getCheckListData("CHECKLIST_API_KEY_PLACEHOLDER", token, Integer.parseInt(loggedUser.getUserId())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for unsuccessful responses, so this line throws;
                    // the catch then still hides the progress dialog.
                    String res = response.body().string();
                    if (!TextUtils.isEmpty(res)) {
                        // Both lists are cleared only when the body is non-empty, so an empty
                        // reply leaves the previous rows on screen.
                        visibleModels.clear();
                        checklistDetails.clear();
                        JSONObject reply = new JSONObject(res);
                        ArrayList<ChecklistDetail> models = new ArrayList<>();
                        // Only the "result" array of the reply is parsed, by serialising it back
                        // to text and reading it with lenient Gson into ChecklistDetail objects.
                        models = new GsonBuilder().setLenient().create().fromJson(reply.getJSONArray("result").toString(), new TypeToken<ArrayList<ChecklistDetail>>() {
                                                 }.getType()
                        );
                        // Index 9 maps every submitted record into a ChecklistModel row. Its
                        // reference number fills both refNo and formReferenceNo, and its status is
                        // fixed as "Submitted".
                        if (index == 9) {
                            for (int i = 0; i < models.size(); i++) {
                                ChecklistModel model = new ChecklistModel();
                                model.setRefNo(models.get(i).getRefNo());
                                model.setApplicantName(models.get(i).getApplicantName());
                                model.setApplicantNameV1(models.get(i).getApplicantNameV());
                                model.setFormType(models.get(i).getFormType());
                                model.setFormReferenceNo(models.get(i).getRefNo());
                                model.setGender(models.get(i).getApplicantGender());
                                model.setrLNName(models.get(i).getApplicantRelativeName());
                                model.setfORMSUBMISSIONDATE(models.get(i).getUpdatedAt());
                                model.setfORMSTATUS("Submitted");
                                visibleModels.add(model);
                            }
                            checklistDetails.addAll(models);
                        } else if (index == 10) {
                            for (int i = 0; i < models.size(); i++) {
                                // Index 10 keeps only records whose updatedAt, parsed with
                                // dateTimeFormat, is fewer than 7 days old according to
                                // Utils.getCountOfDays. A record at exactly 7 days is dropped.
                                if (Utils.getCountOfDays(models.get(i).getUpdatedAt(), dateTimeFormat) < 7) {
                                    ChecklistModel model = new ChecklistModel();
                                    model.setRefNo(models.get(i).getRefNo());
                                    model.setApplicantName(models.get(i).getApplicantName());
                                    model.setApplicantNameV1(models.get(i).getApplicantNameV());
                                    model.setFormType(models.get(i).getFormType());
                                    model.setFormReferenceNo(models.get(i).getRefNo());
                                    model.setGender(models.get(i).getApplicantGender());
                                    model.setrLNName(models.get(i).getApplicantRelativeName());
                                    model.setfORMSUBMISSIONDATE(models.get(i).getUpdatedAt());
                                    model.setfORMSTATUS("Submitted");
                                    visibleModels.add(model);
                                    checklistDetails.add(models.get(i));
                                }

                            }
                        }
                        updateList(visibleModels);
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    /**
     * Reads the saved NewFormsRequest rows synchronously from the Room DAO, with no network call.
     */
    public void getFilledFormsData() {
        showProgressDialog();
        filledFormRequests.clear();
        filledFormRequests.addAll(ElectorsRoomDatabase.getDatabase(getApplicationContext()).electorsDao().getNewFormRequestList());
        // A new FilledFormlistAdapter replaces whatever adapter the RecyclerView had, including
        // checklistAdapter, on every reload. From then on, searches for index 11 go through this
        // adapter.
        filledFormlistAdapter = new FilledFormlistAdapter(filledFormRequests, this, this);
        recyclerView.setAdapter(filledFormlistAdapter);
        filledFormlistAdapter.notifyDataSetChanged();
        totalText.setText(getString(R.string.text_total_filledform) + filledFormRequests.size());
        hideProgressDialog();
    }

    private void loadData() {
        try {
            // When offline, a toast is shown and the previous list stays. If the connectivity
            // check itself throws, the error is ignored and the request still goes out.
            if (!Utils.isNetworkAvailable(ChecklistActivity.this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception exception) {
        }
        showProgressDialog();
        // The request carries the mCdacUser access token along with its sTCODE value and its aCNO
        // and pARTNO values, the last two converted to strings.
        Call<ResponseBody> call = restClient.getChecklist("BLONET_APP_KEY_PLACEHOLDER", mCdacUser.getaCCESSTOKEN(), mCdacUser.getsTCODE(), String.valueOf(mCdacUser.getaCNO()), String.valueOf(mCdacUser.getpARTNO()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The dialog is hidden before parsing, so a parse failure below needs no extra
                // cleanup.
                hideProgressDialog();
                try {
                    String res = response.body().string();
                    // An empty body shows a snackbar and leaves the current rows untouched.
                    if (TextUtils.isEmpty(res)) {
                        showSnackBar(getWindow().getDecorView().getRootView(), "" + getResources().getString(R.string.checklist_empty));
                    } else {
                        ArrayList<ChecklistModel> models = new ArrayList<>();
                        // Unlike getCheckListData, this reply is parsed as a bare JSON array of
                        // ChecklistModel.
                        models = new GsonBuilder().setLenient().create().fromJson(res, new TypeToken<ArrayList<ChecklistModel>>() {
                                                     }.getType()
                        );
                        // An empty array skips the switch and shows an empty list.
                        visibleModels.clear();
                        if (models.size() > 0) {
                            // Cases 2 to 6 compare the whole form type while ignoring case, so
                            // "FORM6A" matches only case 3 and never case 2. A null form type
                            // throws, which the outer catch swallows before updateList runs, so
                            // the screen keeps its old rows.
                            switch (index) {
                                case 1:
                                    visibleModels.addAll(models);
                                    break;
                                case 2:
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getFormType().equalsIgnoreCase("form6"))
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                                case 3:
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getFormType().equalsIgnoreCase("form6a"))
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                                case 4:
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getFormType().equalsIgnoreCase("form7"))
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                                case 5:
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getFormType().equalsIgnoreCase("form8"))
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                                case 6:
                                    for (int i = 0; i < models.size(); i++) {
                                        if (models.get(i).getFormType().equalsIgnoreCase("form8a"))
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                                case 7:
                                    for (int i = 0; i < models.size(); i++) {
                                        // Cases 7 and 8 split the list by the day count of
                                        // getApplicantDate: below 7 goes to case 7, and 7 or more
                                        // goes to case 8. Each record with a parseable date falls
                                        // into exactly one of the two.
                                        if (Utils.getCountOfDays(models.get(i).getApplicantDate(), apiDateFormat) < 7)
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                                case 8:
                                    for (int i = 0; i < models.size(); i++) {
                                        if (Utils.getCountOfDays(models.get(i).getApplicantDate(), apiDateFormat) >= 7)
                                            visibleModels.add(models.get(i));
                                    }
                                    break;
                            }
                        }
                        updateList(visibleModels);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
                showSnackBar(getWindow().getDecorView().getRootView(), getResources().getString(R.string.error_network));
            }
        });
    }

    /**
     * Applies the current search text on demand, with the same routing by index as the text
     * watcher.
     */
    public void searchClicked(View view) {
        if (index == 11)
            filledFormlistAdapter.getFilter().filter(searchEditText.getText().toString().trim());
        else if (2 == index) {
            checklistAdapter.getFilter().filter("CAge-" + form6RadioButton.isChecked() + "~ " + searchEditText.getText().toString().trim());
        } else {
            checklistAdapter.getFilter().filter(searchEditText.getText().toString().trim());
        }

    }

    @Override
    public void onChecklistItemClicked(ChecklistModel checklistModel) {
        try {
            // Only the server checklist indexes 1 to 8 open a detail screen; taps on the submitted
            // lists (9 and 10) do nothing.
            if (index == 1 || index == 2 || index == 6 || index == 5 || index == 3 || index == 4
                    || index == 7 || index == 8) {
                Intent checkListIntent;
                // The form type is lowercased before matching, and the branch order matters. "8a" must be tested
                // before "8", since "form8a" contains "8". Any type matching none of the branches,
                // including "form6", opens the Form 6 screen.
                String formType = checklistModel.getFormType().toLowerCase(Locale.ROOT);
                if (formType.contains("6a")) {
                    checkListIntent = new Intent(ChecklistActivity.this, CheckListForm6aActivity.class);
                } else if (formType.contains("7")) {
                    checkListIntent = new Intent(ChecklistActivity.this, CheckListForm7Activity.class);
                } else if (formType.contains("8a")) {
                    checkListIntent = new Intent(ChecklistActivity.this, CheckListForm8aActivity.class);
                } else if (formType.contains("8")) {
                    checkListIntent = new Intent(ChecklistActivity.this, CheckListForm8Activity.class);
                } else {
                    checkListIntent = new Intent(ChecklistActivity.this, CheckListForm6Activity.class);
                }
                // The detail screen receives the form reference number, form type, Form 8 subtype
                // and current index. It may return that index through handleResult.
                checkListIntent.putExtra("int_chk_ref", checklistModel.getFormReferenceNo());
                checkListIntent.putExtra("int_chk_form", checklistModel.getFormType());
                checkListIntent.putExtra("int_chk_sub_type", checklistModel.getForm8SubType());
                checkListIntent.putExtra("INDEX", index);
                activityLauncher.launch(checkListIntent);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onFilledformlistItemClicked(NewFormsRequest checklistModel) {

    }

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as ActivityResult registration requires.
     */
    final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> handleResult(result));

    /**
     * Only RESULT_OK triggers a reload. The returned INDEX replaces the current index, or becomes
     * 0 when the result has no such extra, and onResume then reloads for that index.
     */
    private void handleResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                index = data.getIntExtra("INDEX", 0);
            }
            onResume();
        }
    }
}
