/*
 * Runs a three-step elector search before opening one of several application forms: step one picks
 * EPIC or name search, step two collects the query and calls a remote search, and step three pages
 * through the matches. A ViewFlipper moves between the included screens, while pageIndex and the
 * tvNext label track which step is the last. The same button either advances or, when it reads
 * proceed, forwards the chosen record and the search parameters to the activity that matches
 * formType. State, district and assembly spinners are filled in cascade from a local database,
 * each preselected from the logged-in user's details. Network callbacks write searchFound,
 * searchResponse and electoralDetail, and the proceed branch reads them.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravevik.citizen.offline.db.DBClient;
import com.dravevik.citizen.offline.db.TAc;
import com.dravevik.citizen.offline.db.TDistrict;
import com.dravevik.citizen.offline.db.TState;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.DepthViewpagerTransformer;
import in.gov.dravevik.garuda.adapter.NewAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClientForms;
import in.gov.dravevik.garuda.dataRepository.RestClientForms;
import in.gov.dravevik.garuda.model.formsModel.Docs;
import in.gov.dravevik.garuda.model.formsModel.ElectoralDetail;
import in.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate;
import in.gov.dravevik.garuda.model.formsModel.voterDeletion.Response;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.BaseLocationActivity;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

public class CommonSearchProgram extends BaseLocationActivity {

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;
    //include layout
    @BindView(R.id.screenLayout1)
    public View screenLayout1;
    @BindView(R.id.screenLayout2)
    public View screenLayout2;
    @BindView(R.id.screenLayout3)
    public View screenLayout3;
    @BindView(R.id.tvNext)
    public TextView tvNext;
    @BindView(R.id.ivBackward)
    public ImageView ivBackward;
    /**
     * Returned by ButterKnife.bind(this) in onCreate and released in onDestroy.
     */
    public Unbinder unbinder;
    public IncludeLayoutScreen1 includeScreen1;
    public IncludeLayoutScreen2 includeScreen2;
    public IncludeLayoutScreen3 includeScreen3;
    /**
     * The three selected codes are written by the spinner listeners. Picking a placeholder row
     * stores -1 for state and district, and a list holding only the placeholder yields an empty
     * string for district and assembly.
     */
    public String selectedStateCode = "";
    public String selectedDistrictCode = "";
    public String selectedAcCode = "";
    public int selectedPosition = -1;
    /**
     * Counts the steps taken; the stepForward call in onCreate makes it 1 for the first screen.
     * stepForward and stepBack compare it with the flipper's child count to switch tvNext between
     * next and proceed.
     */
    public int pageIndex;
    public CdacUserModel cdacUser;
    public Handler handler;
    /**
     * Set true only by a search with numFound above 0 or by a non-empty EPIC lookup. The tvNext
     * branches refuse to leave the query screen, or to proceed, while it is false.
     */
    public boolean searchFound = false;
    /**
     * Read from the launch intent. The values form6, form6B, form7, form8 and form8a are compared
     * ignoring case, and they choose the lookup endpoint, the spinner locking and the target
     * activity.
     */
    public String formType = "";
    /**
     * The static lists are shared by every instance of this activity. After each load, index 0
     * holds a placeholder whose code is -1.
     */
    public static final List<TState> states = new ArrayList<>();
    public static final List<TDistrict> districts = new ArrayList<>();
    public static final List<TAc> assemblies = new ArrayList<>();
    /**
     * Hash of the main search term, computed in searchElectoral and sent as passKey.
     */
    public String secureHash;
    /**
     * The adapters wrap the static lists themselves, so a spinner position equals the index into
     * the matching list.
     */
    public ArrayAdapter<TState> stateAdapter;
    public ArrayAdapter<TDistrict> districtAdapter;
    public ArrayAdapter<TAc> assemblyAdapter;
    public RestClientForms restClient;
    /**
     * The last search result with at least one match. Its docs back the result pager, and the
     * proceed branches index into them with the pager's current item.
     */
    public Response searchResponse;
    /**
     * The record from the EPIC lookup, forwarded unchanged for form6B, form7 and form8 in EPIC
     * mode.
     */
    public ElectoralDetail electoralDetail;
    public boolean searchSucceeded = false;
    /**
     * Rebuilt by each searchElectoral call and passed to the next activity together with the
     * chosen record.
     */
    public HashMap<String, Object> searchParams;

    /**
     * These static accessors let the anonymous listeners and callbacks below read and write this
     * activity's state. Each setter returns the value it stored.
     */
    public static void loadStatesFor(CommonSearchProgram commonSearchProgram) {
        commonSearchProgram.loadStates();
    }

    public static Response getSearchResponse(CommonSearchProgram commonSearchProgram) {
        return commonSearchProgram.searchResponse;
    }

    public static Response setSearchResponse(CommonSearchProgram commonSearchProgram, Response response) {
        commonSearchProgram.searchResponse = response;
        return response;
    }

    public static boolean setSearchFound(CommonSearchProgram commonSearchProgram, boolean found) {
        commonSearchProgram.searchFound = found;
        return found;
    }

    public static ElectoralDetail setElectoralDetail(CommonSearchProgram commonSearchProgram, ElectoralDetail electoralDetail) {
        commonSearchProgram.electoralDetail = electoralDetail;
        return electoralDetail;
    }

    /**
     * Raw List views of the shared static lists, so callers cast the elements themselves, as the
     * listeners do.
     */
    public static List getStates() {
        return states;
    }

    public static List getDistricts() {
        return districts;
    }

    public static void loadAssembliesFor(CommonSearchProgram commonSearchProgram, String stateCode, String districtCode) {
        commonSearchProgram.loadAssemblies(stateCode, districtCode);
    }

    public static List getAssemblies() {
        return assemblies;
    }

    /**
     * Dispatches the four clickable views by id. ivBackward steps back, fetchDetails runs the EPIC
     * query and epicFetchDetails runs the name query. tvNext either advances a screen or, when its
     * label reads proceed, opens the form activity.
     */
    @OnClick(value = {R.id.ivBackward, R.id.tvNext, R.id.fetchDetails, R.id.epicFetchDetails})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                return;
            case R.id.fetchDetails:
                // Both fetch buttons check connectivity first and show an alert instead of calling
                // out.
                if (Utils.isNetworkAvailable(context())) {
                    // Only EPIC mode with a non-blank number goes on. Any other case, including
                    // name mode, puts the error on the EPIC field.
                    if (includeScreen1.rbSearchByEpic.isChecked() && !TextUtils.isEmpty(includeScreen2.edtEpicNo.getText().toString().trim())) {
                        // These three forms look the EPIC up through the registration endpoint,
                        // which returns one ElectoralDetail. The other forms run the paged search
                        // from page 1.
                        if (formType.equalsIgnoreCase("form6B") || formType.equalsIgnoreCase("form7") || formType.equalsIgnoreCase("form8")) {
                            fetchElectoralDetailByEpic(includeScreen2.edtEpicNo.getText().toString().trim());
                            return;
                        } else {
                            searchElectoral(1);
                            return;
                        }
                    } else {
                        includeScreen2.edtEpicNo.setError(context().getString(R.string.please_enter_epic_no));
                        includeScreen2.edtEpicNo.requestFocus();
                        return;
                    }
                } else {
                    Utils.displayAlert(context());
                    return;
                }
            case R.id.epicFetchDetails:
                if (Utils.isNetworkAvailable(context())) {
                    // isValidation shows its own error or toast when it fails, so this branch just
                    // returns.
                    if (isValidation()) {
                        searchElectoral(1);
                        return;
                    }
                    return;
                } else {
                    Utils.displayAlert(context());
                    return;
                }
            case R.id.tvNext:
                Bundle bundle;
                // The label decides the branch. stepForward sets it to proceed only on the last
                // step, so this test asks whether the user is finishing.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                    if (includeScreen1.rbSearchByEpic.isChecked()) {
                        if (Utils.isNetworkAvailable(context())) {
                            // isValid only checks that the EPIC field is non-blank; a found record
                            // is still required below.
                            if (includeScreen2.isValid()) {
                                if (searchFound) {
                                    // form6B, form7 and form8 forward the ElectoralDetail from
                                    // fetchElectoralDetailByEpic, since in EPIC mode these forms
                                    // reach proceed on the query screen without a result pager.
                                    if (formType.equalsIgnoreCase("form6B")) {
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", electoralDetail);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form6BNewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form7")) {
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", electoralDetail);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form7NewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form8")) {
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", electoralDetail);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form8a")) {
                                        // form8a and form6 wrap the record on the pager's current
                                        // page in a one-document Response, with numFound and start
                                        // both set to 1, so the next screen receives a single
                                        // match.
                                        Response response = new Response();
                                        response.setNumFound(Integer.valueOf(1));
                                        response.setStart(Integer.valueOf(1));
                                        // The index comes from the ViewPager2, whose position only
                                        // means something after bindResultPager has filled it.
                                        response.getDocs().add((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem()));
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", response);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form8aNewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form6")) {
                                        Response response = new Response();
                                        response.setNumFound(Integer.valueOf(1));
                                        response.setStart(Integer.valueOf(1));
                                        response.getDocs().add((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem()));
                                        bundle = new Bundle();
                                        // is_shifting is added only on this path, EPIC mode for
                                        // form6.
                                        bundle.putBoolean("is_shifting", true);
                                        bundle.putSerializable("param electoral model", response);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(TransferShiftingActivity.class, bundle);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                                showToastMessage("Fetch your EPIC detail first!!!");
                                return;
                            }
                            return;
                        }
                        Utils.displayAlert(context());
                        return;
                    } else if (!includeScreen1.rbSearchByName.isChecked()) {
                        return;
                    } else {
                        if (Utils.isNetworkAvailable(context())) {
                            // Name mode validates the name, relative name, age and state before
                            // reading the pager.
                            if (includeScreen2.isValidMain()) {
                                if (searchFound) {
                                    if (formType.equalsIgnoreCase("form6B")) {
                                        bundle = new Bundle();
                                        // Each form here gets the pager's current document,
                                        // converted to an ElectoralDetail for form6B, form7 and
                                        // form8. For example, after swiping to Result 3 of 5, the
                                        // doc at index 2 is sent.
                                        bundle.putSerializable("param electoral model", new ElectoralDetail((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem())));
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form6BNewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form7")) {
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", new ElectoralDetail((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem())));
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form7NewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form8")) {
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", new ElectoralDetail((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem())));
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form8a")) {
                                        Response response = new Response();
                                        response.setNumFound(Integer.valueOf(1));
                                        response.setStart(Integer.valueOf(1));
                                        response.getDocs().add((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem()));
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", response);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(Form8aNewActivity.class, bundle);
                                        return;
                                    } else if (formType.equalsIgnoreCase("form6")) {
                                        Response response = new Response();
                                        response.setNumFound(Integer.valueOf(1));
                                        response.setStart(Integer.valueOf(1));
                                        response.getDocs().add((Docs) getSearchResponse(this).getDocs().get(includeScreen3.mViewPager.getCurrentItem()));
                                        bundle = new Bundle();
                                        bundle.putSerializable("param electoral model", response);
                                        bundle.putSerializable("param map model", searchParams);
                                        gotoActivityWithFinish(TransferShiftingActivity.class, bundle);
                                        return;
                                    } else {
                                        return;
                                    }
                                }
                                showToastMessage("Fetch your EPIC details first!!!");
                                return;
                            }
                            return;
                        }
                        Utils.displayAlert(context());
                        return;
                    }
                } else if (viewFlipper.getCurrentView() == screenLayout1 && includeScreen1.isValid()) {
                    viewFlipper.showNext();
                    stepForward();
                    return;
                } else if (viewFlipper.getCurrentView() != screenLayout2) {
                    return;
                } else {
                    // The result pager is filled just before it is shown, and only after a search
                    // has succeeded.
                    if (searchFound) {
                        bindResultPager();
                        viewFlipper.showNext();
                        stepForward();
                        return;
                    }
                    showToastMessage("Fetch your EPIC details first!!!");
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Builds a client on the base from ApiClientForms.getCdacUrl. The two requests below build
     * their own clients from other ApiClientForms entries.
     */
    public final void createRestClient() {
        restClient = ApiClientForms.getCdacUrl().create(RestClientForms.class);
    }

    /**
     * Creates a new adapter over the stored response's documents on each call, so the pager shows
     * the latest search. It calls getDocs on searchResponse, so it runs only after searchFound is
     * true.
     */
    public final void bindResultPager() {
        NewAdapter adapter = new NewAdapter(getApplicationContext(),
                getSearchResponse(this).getDocs(), null);
        includeScreen3.mViewPager.setPageTransformer(new DepthViewpagerTransformer());
        includeScreen3.mViewPager.setAdapter(adapter);
    }

    /**
     * Builds the query map for the current mode, attaches a hash of the main search term, and runs
     * the paged search asynchronously. EPIC mode sends the trimmed, upper-cased number; name mode
     * sends the name plus any optional filters that are filled. A match stores the response and
     * sets searchFound; otherwise the result line or a toast reports the outcome.
     */
    public final void searchElectoral(int page_no) {
        // A new map on each call keeps filters from an earlier search out of this one.
        searchParams = new HashMap<>();

        if (includeScreen1.rbSearchByEpic.isChecked()) {
            // Upper-casing before hashing makes the hashed value and the sent epic_no identical.
            // For example, " abc123 " becomes "ABC123" in both places.
            secureHash = Utils.GetHashNew("" + includeScreen2.edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
            searchParams.put("epic_no", "" + includeScreen2.edtEpicNo.getText().toString().trim().toUpperCase());
            searchParams.put("search_type", "epic");
        } else if (includeScreen1.rbSearchByName.isChecked()) {
            // In name mode only the trimmed name feeds the hash; the other filters are not part of
            // it.
            secureHash = Utils.GetHashNew("" + includeScreen2.edtName.getText().toString().trim(), getOfficialDetailSecureKey());
            searchParams.put("name", "" + includeScreen2.edtName.getText().toString().trim());
            searchParams.put("search_type", "details");

            // The emptiness test trims the text, but the value sent is the raw text.
            if (!TextUtils.isEmpty(includeScreen2.edtFatherHusbandName.getText().toString().trim()))
                searchParams.put("rln_name", "" + includeScreen2.edtFatherHusbandName.getText().toString());

            if (!TextUtils.isEmpty(includeScreen2.edtAge.getText().toString().trim()))
                searchParams.put("age", "" + includeScreen2.edtAge.getText().toString());

            // The gender codes are M, F and T. With no button checked, no gender key is sent.
            if (includeScreen2.radioButtonMale.isChecked())
                searchParams.put("gender", "M");
            else if (includeScreen2.radioButtonFemale.isChecked())
                searchParams.put("gender", "F");
            else if (includeScreen2.radioButtonOther.isChecked())
                searchParams.put("gender", "T");

            // Position 0 is the placeholder, so a position above 0 means a real state. That
            // position indexes states directly because the adapter wraps that list.
            if (states != null && includeScreen2.spinnerState.getSelectedItemPosition() > 0)
                searchParams.put("st_code", "" +
                        states.get(includeScreen2.spinnerState.getSelectedItemPosition()).state_code);

            // The district and assembly filters are skipped when the selected row is the
            // placeholder, whose code is -1.
            if (districts != null && districts.size() > 0 &&
                    !((TDistrict) includeScreen2.spinnerDistrict.getSelectedItem()).dist_code.equals("-1"))
                searchParams.put("district_code", "" +
                        districts.get(includeScreen2.spinnerDistrict.getSelectedItemPosition()).dist_code);

            if (assemblies != null && assemblies.size() > 0 &&
                    !((TAc) includeScreen2.spinnerAssembly.getSelectedItem()).ac_code.equals("-1"))
                searchParams.put("ac_no", "" +
                        assemblies.get(includeScreen2.spinnerAssembly.getSelectedItemPosition()).ac_code);
        }

        // Both keys are always sent. page_no travels as a string, for example "1" for the first
        // page.
        searchParams.put("passKey", "" + secureHash);
        searchParams.put("page_no", "" + page_no);

        showProgressDialog();
        // The call goes through the electoral client, not the restClient field.
        Call<ElectroleSearchUpdate> call = ApiClientForms.getElectoralClient().create(RestClientForms.class
        ).searchElectoralOne(this.searchParams);
        call.enqueue(new CallbackWithRetry<ElectroleSearchUpdate>(call, context()) {

            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, retrofit2.Response<ElectroleSearchUpdate> response) {
                // The dialog is hidden before the body is inspected, so every response path
                // dismisses it.
                hideProgressDialog();
                if (response.body() != null) {
                    // A body without an inner response changes neither searchFound nor the result
                    // line.
                    if (response.body().getResponse() != null) {
                        // Any numFound above 0 counts as a hit. The whole Response, with all its
                        // docs, is kept for the pager.
                        if (response.body().getResponse().getNumFound() > 0) {
                            setSearchResponse(CommonSearchProgram.this, new Response());
                            includeScreen2.recordFound.setVisibility(View.VISIBLE);
                            includeScreen2.recordFound.setText(getResources().getString(R.string.we_have_found_this_record_for_your_enter_voter_id_please_click_on_proceed_button));
                            setSearchResponse(CommonSearchProgram.this, response.body().getResponse());
                            setSearchFound(CommonSearchProgram.this, true);
                        } else {
                            includeScreen2.recordFound.setVisibility(View.VISIBLE);
                            includeScreen2.recordFound.setText("No Result Found!");
                            setSearchFound(CommonSearchProgram.this, false);
                        }
                    }
                } else {
                    // An error response carries JSON, and its errorMessage is shown as a toast. An
                    // unreadable error body is only logged.
                    setSearchFound(CommonSearchProgram.this, false);
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());

                        String msg = jObjError.getString("errorMessage");
                        showToastMessage(msg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectroleSearchUpdate> call, Throwable t) {
                // A transport failure clears searchFound, so proceed cannot use an older match.
                setSearchFound(CommonSearchProgram.this, false);
                hideProgressDialog();
                showToastMessage("Server error! " + t.getMessage());
            }
        });

    }

    /**
     * Looks up a single elector by EPIC number for form6B, form7 and form8. It passes the user's
     * access token, state code and part number, plus the assembly number for form7 and form6B
     * only; form8 sends null in that slot. Any non-null body counts as found and replaces
     * electoralDetail.
     */
    public final void fetchElectoralDetailByEpic(String epic) {
        String str = null;

        showProgressDialog();
        if (formType.equalsIgnoreCase("form7") || formType.equalsIgnoreCase("form6B")) {
            str = String.valueOf(cdacUser.getaCNO());
        }
        Call<ElectoralDetail> call = ApiClientForms.getNVSPRegistration()
                .create(RestClientForms.class)
                .getElectoralDetails("API_KEY_PLACEHOLDER",
                        cdacUser.getaCCESSTOKEN(),
                        cdacUser.getsTCODE(),
                        epic.toUpperCase(),
                        str,
                        String.valueOf(cdacUser.getpARTNO())
                );
        call.enqueue(new CallbackWithRetry<ElectoralDetail>(call, context()) {
            @Override
            public void onResponse(Call<ElectoralDetail> call, retrofit2.Response<ElectoralDetail> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    setElectoralDetail(CommonSearchProgram.this, new ElectoralDetail());
                    includeScreen2.recordFound.setVisibility(View.VISIBLE);
                    includeScreen2.recordFound.setText(getResources().getString(R.string.we_have_found_this_record_for_your_enter_voter_id_please_click_on_proceed_button));
                    setElectoralDetail(CommonSearchProgram.this, response.body());
                    setSearchFound(CommonSearchProgram.this, true);
                } else {
                    setSearchFound(CommonSearchProgram.this, false);
                    try {
                        includeScreen2.recordFound.setVisibility(View.VISIBLE);
                        includeScreen2.recordFound.setText("No Result Found!");
                        includeScreen2.recordFound
                                .setFocusable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ElectoralDetail> call, Throwable t) {
                setSearchFound(CommonSearchProgram.this, false);
                hideProgressDialog();
                showToastMessage("Server error! " + t.getMessage());
            }
        });

    }

    /**
     * Refills the shared assembly list with a placeholder followed by every assembly the database
     * returns for state_cd, then rebuilds the spinner and preselects the user's assembly. For
     * form6B and form7 the spinner is disabled, so the user's own constituency stays fixed.
     */
    public final void loadAssemblies(String state_cd, String district_cd) {
        assemblies.clear();
        // The placeholder is added before the database rows, so index 0 is the prompt; its fields
        // are filled in after addAll.
        assemblies.add(new TAc());
        assemblies.addAll(DBClient.getInstance(getApplicationContext())
                .getAppDatabase().masterDAO().getAcsByState(state_cd));
        assemblies.get(0).ac_code = "-1";
        assemblies.get(0).ac_name = "Select Assembly Constituency";
        if (formType.equalsIgnoreCase("form6B") || formType.equalsIgnoreCase("form7")) {
            this.includeScreen2.spinnerAssembly.setEnabled(false);
        }
        this.assemblyAdapter = new ArrayAdapter<>(this, R.layout.login_spinner, assemblies);
        this.assemblyAdapter.setDropDownViewResource(R.layout.login_spinner);
        AppCompatSpinner appCompatSpinner = this.includeScreen2.spinnerAssembly;
        if (appCompatSpinner != null) {
            appCompatSpinner.setAdapter(this.assemblyAdapter);
            // Preselection compares each code, parsed as an integer, with the user's AC number.
            // The placeholder's -1 matches only an AC number of -1, and if codes repeat, the last
            // match wins.
            for (int i = 0; i < assemblies.size(); i++) {
                if (cdacUser.getaCNO() == Integer.parseInt(assemblies.get(i).ac_code)) {
                    this.includeScreen2.spinnerAssembly.setSelection(i);
                }
            }
            this.includeScreen2.spinnerAssembly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    if (getAssemblies() != null) {
                        // A list holding only the placeholder yields an empty code rather than -1.
                        if (getAssemblies().size() == 1) {
                            CommonSearchProgram.this.selectedAcCode = "";
                        } else {
                            CommonSearchProgram.this.selectedAcCode = "" + ((TAc) getAssemblies().get(i)).ac_code;
                        }
                    }
                }
            });
        }
    }

    /**
     * onBackPressed calls this before showPrevious, so getDisplayedChild still reports the screen
     * being left; leaving screen 1 or 2 lowers pageIndex by one. The label returns to next once
     * pageIndex drops below the threshold stepForward used. For example, with three screens in
     * name mode, going back from pageIndex 3 gives 2, which is below 3, so next is shown.
     */
    public final void stepBack() {
        if (this.viewFlipper.getDisplayedChild() == 2) {
            this.pageIndex--;
        } else if (this.viewFlipper.getDisplayedChild() == 1) {
            this.pageIndex--;
        }
        if ((this.formType.equalsIgnoreCase("form6B") || this.formType.equalsIgnoreCase("form7") || this.formType.equalsIgnoreCase("form8")) && this.includeScreen1.rbSearchByEpic.isChecked()) {
            if (this.pageIndex < this.viewFlipper.getChildCount() - 1) {
                this.tvNext.setText(getResources().getString(R.string.next));
            }
        } else if (this.pageIndex < this.viewFlipper.getChildCount()) {
            this.tvNext.setText(getResources().getString(R.string.next));
        }
    }

    /**
     * Raises pageIndex and sets tvNext to proceed when the count reaches the last step. In EPIC
     * mode for form6B, form7 and form8 the last step comes one earlier, because those forms skip
     * the result pager. With three screens, onCreate makes pageIndex 1, and advancing to the query
     * screen makes it 2, which equals 3 - 1. Those forms therefore show proceed there, while every
     * other case reaches 3 on the result screen.
     */
    public final void stepForward() {
        this.viewFlipper.getDisplayedChild();
        this.pageIndex++;
        if ((this.formType.equalsIgnoreCase("form6B") || this.formType.equalsIgnoreCase("form7") || this.formType.equalsIgnoreCase("form8")) && this.includeScreen1.rbSearchByEpic.isChecked()) {
            if (this.viewFlipper.getChildCount() - 1 == this.pageIndex) {
                this.tvNext.setText(R.string.proceed);
            }
        } else if (this.viewFlipper.getChildCount() == this.pageIndex) {
            this.tvNext.setText(R.string.proceed);
        }
    }

    /**
     * Refills the shared state list from the database behind a -1 placeholder, binds it to the
     * state spinner and preselects the user's state code. The preselection at once loads the
     * districts for that state, which in turn load the assemblies, so one call fills the whole
     * cascade.
     */
    public final void loadStates() {
        states.clear();
        states.add(new TState());
        states.addAll(DBClient.getInstance(getApplicationContext())
                .getAppDatabase().masterDAO().getStates());
        states.get(0).state_code = "-1";
        states.get(0).state_name = "Select State";
        // form6B and form7 lock the state to the user's own.
        if (formType.equalsIgnoreCase("form6B") || formType.equalsIgnoreCase("form7")) {
            this.includeScreen2.spinnerState.setEnabled(false);
        }
        this.stateAdapter = new ArrayAdapter<>(this, R.layout.login_spinner, states);
        this.stateAdapter.setDropDownViewResource(R.layout.login_spinner);
        AppCompatSpinner appCompatSpinner = this.includeScreen2.spinnerState;
        if (appCompatSpinner != null) {
            appCompatSpinner.setAdapter(this.stateAdapter);
            // The match against the user's state code ignores case.
            for (int i = 0; i < states.size(); i++) {
                if (cdacUser.getsTCODE().equalsIgnoreCase(states.get(i).state_code)) {
                    this.includeScreen2.spinnerState.setSelection(i);
                    setDistrictSpinner(cdacUser.getsTCODE());
                }
            }
            this.includeScreen2.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    // Choosing the placeholder row stores -1 and reloads the districts for that
                    // code.
                    CommonSearchProgram.this.selectedStateCode =
                            ((TState) getStates().get(i)).state_code;
                    CommonSearchProgram.this.setDistrictSpinner(CommonSearchProgram.this.selectedStateCode);
                }
            });
        }
    }

    /**
     * Checks the name-mode fields in order (name, relative name, age, then state) and stops at the
     * first gap, with an error or toast for it. Outside name mode it returns true at once. The
     * state check fails only when the selected item's string form equals Select State.
     */
    public boolean isValidation() {
        if (this.includeScreen1.rbSearchByName.isChecked() && TextUtils.isEmpty(this.includeScreen2.edtName.getText().toString().trim())) {
            this.includeScreen2.edtName.setError(getString(R.string.please_enter_name));
            this.includeScreen2.edtName.requestFocus();
            return false;
        } else if (this.includeScreen1.rbSearchByName.isChecked() && TextUtils.isEmpty(this.includeScreen2.edtFatherHusbandName.getText().toString().trim())) {
            this.includeScreen2.edtFatherHusbandName.setError(getString(R.string.please_enter_father_name));
            this.includeScreen2.edtFatherHusbandName.requestFocus();
            return false;
        } else if (this.includeScreen1.rbSearchByName.isChecked() && TextUtils.isEmpty(this.includeScreen2.edtAge.getText().toString().trim())) {
            this.includeScreen2.edtAge.setError(getString(R.string.please_enter_age));
            this.includeScreen2.edtAge.requestFocus();
            return false;
        } else if (!this.includeScreen1.rbSearchByName.isChecked() || this.includeScreen2.spinnerState == null || this.includeScreen2.spinnerState.getSelectedItem() == null || !this.includeScreen2.spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
            return true;
        } else {
            ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_state));
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps to the previous screen while not on the first; on the first it shows a
        // confirmation dialog instead of leaving.
        if (this.viewFlipper.getDisplayedChild() > 0) {
            stepBack();
            this.viewFlipper.showPrevious();
            return;
        }
        Utils.showConfirmationDialog(context(),
                getString(R.string.are_sure_to_go_back));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_common_search);
        // The activity binding must run first, because it supplies screenLayout1 to screenLayout3,
        // which the holder bindings below use as their roots.
        unbinder = ButterKnife.bind(this);
        cdacUser = getCDACUserDetails();
        handler = new Handler();

        // The holders keep context() for string lookups and, in IncludeLayoutScreen2, for the
        // toast cast.
        includeScreen1 = new IncludeLayoutScreen1(context());
        includeScreen2 = new IncludeLayoutScreen2(context());
        includeScreen3 = new IncludeLayoutScreen3(context());

        ButterKnife.bind(this.includeScreen1, this.screenLayout1);
        ButterKnife.bind(this.includeScreen2, this.screenLayout2);
        ButterKnife.bind(this.includeScreen3, this.screenLayout3);

        createRestClient();
        // bind reads mViewPager and the other screen-three views, so it must come after
        // ButterKnife.bind of includeScreen3.
        includeScreen3.bind();

        Bundle bundleExtra = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        // Without the extra bundle, formType stays empty and none of the form-specific branches
        // match.
        if (bundleExtra != null) {
            this.formType = bundleExtra.getString("PARAM_FORM_TYPE");
        }
        // Counts the first screen as step 1. It runs after formType is read, because stepForward
        // depends on it.
        stepForward();

        this.includeScreen1.rbSearchByEpic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the other button keeps the two modes exclusive. Each listener
                    // also swaps the EPIC and name panels and hides the old result line.
                    CommonSearchProgram.this.includeScreen1.rbSearchByEpic.setChecked(true);
                    CommonSearchProgram.this.includeScreen1.rbSearchByName.setChecked(false);
                    CommonSearchProgram.this.includeScreen2.epicVisbility.setVisibility(View.VISIBLE);
                    CommonSearchProgram.this.includeScreen2.cardViewElectoralSearch.setVisibility(View.GONE);
                    CommonSearchProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                }
            }
        });
        this.includeScreen1.rbSearchByName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    CommonSearchProgram.this.includeScreen1.rbSearchByName.setChecked(true);
                    CommonSearchProgram.this.includeScreen1.rbSearchByEpic.setChecked(false);
                    CommonSearchProgram.this.includeScreen2.epicVisbility.setVisibility(View.GONE);
                    CommonSearchProgram.this.includeScreen2.cardViewElectoralSearch.setVisibility(View.VISIBLE);
                    CommonSearchProgram.this.includeScreen2.recordFound.setVisibility(View.GONE);
                    // Switching to name mode clears searchFound, so an EPIC hit cannot be carried
                    // over, and reloads the state cascade.
                    CommonSearchProgram.setSearchFound(CommonSearchProgram.this, false);
                    CommonSearchProgram.loadStatesFor(CommonSearchProgram.this);
                }
            }
        });

        // Updates the "Result n of m" caption. i is zero-based, so the first page reads Result 1
        // of m. Exceptions, for example when no response is stored, are only logged.
        this.includeScreen3.mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                try {
                    CommonSearchProgram.this.includeScreen3.mPageNum.setText("Result " + (i + 1) + " of " + CommonSearchProgram.getSearchResponse(CommonSearchProgram.this).getDocs().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the activity-level bindings after the superclass teardown.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Follows the loadStates pattern one level down: a placeholder plus the districts for
     * stateCode, locked for form6B and form7, with the user's district number preselected by
     * string comparison. A match loads the assemblies for the user's state. The listener passes
     * this call's stateCode, not selectedStateCode, to loadAssembliesFor.
     */
    public void setDistrictSpinner(String stateCode) {
        districts.clear();
        districts.add(new TDistrict());
        districts.addAll(DBClient.getInstance(getApplicationContext())
                .getAppDatabase().masterDAO().getDistricts(stateCode));
        districts.get(0).dist_code = "-1";
        districts.get(0).dist_name = "Select District";
        if (this.formType.equalsIgnoreCase("form6B") || this.formType.equalsIgnoreCase("form7")) {
            this.includeScreen2.spinnerDistrict.setEnabled(false);
        }
        this.districtAdapter = new ArrayAdapter<>(context(), R.layout.spinner_item, districts);
        this.districtAdapter.setDropDownViewResource(R.layout.spinner_item);
        AppCompatSpinner appCompatSpinner = this.includeScreen2.spinnerDistrict;
        if (appCompatSpinner != null) {
            appCompatSpinner.setAdapter(this.districtAdapter);
            for (int i = 0; i < districts.size(); i++) {
                if (String.valueOf(cdacUser.getdISTNO()).equalsIgnoreCase((districts.get(i)).dist_code)) {
                    this.includeScreen2.spinnerDistrict.setSelection(i);
                    loadAssemblies(cdacUser.getsTCODE(), String.valueOf(cdacUser.getdISTNO()));
                }
            }
            this.includeScreen2.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }

                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
                    if (getDistricts() != null) {

                        // When only the placeholder is present the code is empty; otherwise it is
                        // the row's code, which is -1 for the placeholder.
                        CommonSearchProgram.this.selectedDistrictCode =
                                (getDistricts().size() != 1) ?
                                        ((TDistrict) getDistricts().get(i)).dist_code : "";
                        CommonSearchProgram.loadAssembliesFor(CommonSearchProgram.this, stateCode, CommonSearchProgram.this.selectedDistrictCode);
                    }
                }
            });
        }
    }

    /**
     * Holds the result screen's views; CommonSearchProgram$IncludeLayoutScreen3_ViewBinding fills
     * the fields.
     */
    public static class IncludeLayoutScreen3 {
        @BindView(R.id.tv_record_num)
        public TextView mRecordNum;
        @BindView(R.id.tv_page_num)
        public TextView mPageNum;
        @BindView(R.id.linPageNum)
        public LinearLayout linPageNum;
        @BindView(R.id.viewpagerNew)
        public ViewPager2 mViewPager;
        @BindView(R.id.container)
        public ViewPager mViewPagerOld;
        public Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Switches the screen to the ViewPager2 path by hiding the legacy pager and showing the
         * page counter row. With 24 px of padding on every side and clipToPadding off, the pager
         * draws into the padding, so neighbouring pages can show at the edges.
         */
        public void bind() {
            linPageNum.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            mViewPagerOld.setVisibility(View.GONE);
            mViewPager.setClipToPadding(false);
            mViewPager.setPadding(24, 24, 24, 24);
        }
    }

    /**
     * Holds the query screen with both the EPIC and the name panels; the radio listeners in
     * onCreate choose which panel is visible.
     */
    public static class IncludeLayoutScreen2 {
        @BindView(R.id.epicVisbility)
        public LinearLayout epicVisbility;
        @BindView(R.id.cardViewElectoralSearch)
        public LinearLayout cardViewElectoralSearch;
        @BindView(R.id.edtEpicNo)
        public EditText edtEpicNo;
        @BindView(R.id.fetchDetails)
        public LinearLayout fetchDetails;
        @BindView(R.id.recordFound)
        public TextView recordFound;
        @BindView(R.id.edtName)
        public EditText edtName;
        @BindView(R.id.edtFatherHusbandName)
        public EditText edtFatherHusbandName;
        @BindView(R.id.radioButtonMale)
        public RadioButton radioButtonMale;
        @BindView(R.id.radioButtonFemale)
        public RadioButton radioButtonFemale;
        @BindView(R.id.radioButtonOther)
        public RadioButton radioButtonOther;
        @BindView(R.id.edtAge)
        public EditText edtAge;
        @BindView(R.id.spinnerState)
        public AppCompatSpinner spinnerState;
        @BindView(R.id.spinnerDistrict)
        public AppCompatSpinner spinnerDistrict;
        @BindView(R.id.spinnerAssembly)
        public AppCompatSpinner spinnerAssembly;
        @BindView(R.id.epicFetchDetails)
        public LinearLayout epicFetchDetails;
        public Context context;

        public IncludeLayoutScreen2(Context context) {
            this.context = context;
        }

        /**
         * The EPIC-mode check passes on any non-blank number. Otherwise it marks the field with an
         * error and focuses it.
         */
        public boolean isValid() {
            if (!TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                return true;
            }
            edtEpicNo.setError(context.getString(R.string.please_enter_epic_no));
            edtEpicNo.requestFocus();
            return false;
        }

        /**
         * Applies the same checks as isValidation does in name mode, but without testing the mode.
         * The first blank field gets the error and the focus, and a null state spinner or a null
         * selection passes.
         */
        public boolean isValidMain() {
            if (TextUtils.isEmpty(edtName.getText().toString().trim())) {
                edtName.setError(context.getString(R.string.please_enter_name));
                edtName.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtFatherHusbandName.getText().toString().trim())) {
                edtFatherHusbandName.setError(context.getString(R.string.please_enter_father_name));
                edtFatherHusbandName.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(edtAge.getText().toString().trim())) {
                edtAge.setError(context.getString(R.string.please_enter_age));
                edtAge.requestFocus();
                return false;
            } else if (spinnerState == null || spinnerState.getSelectedItem() == null || !spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State")) {
                return true;
            } else {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            }
        }
    }

    /**
     * Holds the mode choice. isValid always returns true, so the first screen never blocks next.
     */
    public static class IncludeLayoutScreen1 {
        @BindView(R.id.rbSearchByEpic)
        public RadioButton rbSearchByEpic;
        @BindView(R.id.rbSearchByName)
        public RadioButton rbSearchByName;
        public Context context;

        public IncludeLayoutScreen1(Context context) {
            this.context = context;
        }

        public boolean isValid() {
            return true;
        }
    }
}
