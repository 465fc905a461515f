/*
 * Runs a three-screen elector search that leads into Form 8. The first screen picks EPIC or detail
 * search, the second takes the EPIC number or personal details and fetches a match, and the third
 * pages through the search results. A ViewFlipper shows one screen at a time, while pageIndex,
 * nextScreen and previousScreen decide when tvNext reads Proceed. Searches go through Retrofit and
 * set electoralFetched, which gates both the step to the results screen and Proceed. State,
 * district and assembly spinners are filled from the local database through shared static lists.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

/**
 * Takes from BaseLocationActivity's chain the context(), progress dialog, toast, user detail,
 * secure key and navigation helpers used below.
 */
public class CommonSearchEightProgram extends BaseLocationActivity {

    @BindView(R.id.ivBackward)
    public ImageView        ivBackward;
    @BindView(R.id.tvNext)
    public TextView         tvNext;
    @BindView(R.id.viewFlipper)
    public ViewFlipper      viewFlipper;
    @BindView(R.id.screenLayout1)
    public View             screenLayout1;
    @BindView(R.id.screenLayout2)
    public View             screenLayout2;
    @BindView(R.id.screenLayout3)
    public View             screenLayout3;
    /**
     * The activity's own ButterKnife binding, released in onDestroy.
     */
    public Unbinder         unbinder;
    /**
     * Runs one ahead of the flipper's displayed child. onCreate's single nextScreen call makes it
     * 1 on the first screen, and nextScreen and previousScreen then keep it in step across three
     * screens.
     */
    public int              pageIndex;
    /**
     * Set true only by a successful search or EPIC fetch. A failed request or a change of search
     * mode clears it, and both Next on the second screen and Proceed require it.
     */
    public boolean          electoralFetched = false;
    /**
     * Only "form8" leads anywhere; Proceed and the fetchDetails button act only for that value.
     */
    public String           formType         = "";
    /**
     * In shifting mode the EPIC button searches through searchElectoral, the location spinners
     * become editable, detail search may skip the state, and the elector is taken from the result
     * pager.
     */
    public boolean          isShifting       = false;
    public IncludeLayoutScreen1 screen1;
    public IncludeLayoutScreen2 screen2;
    public IncludeLayoutScreen3 screen3;

    /**
     * Hash of the search key, made in searchElectoral and sent with the request.
     */
    public String       passKey;
    /********** retrofit ********/
    public RestClientForms          restClient;
    /*** json request body ***/
    public HashMap<String, Object> requestParams;
    /**
     * The logged-in user's details. Its state code, district number and assembly number preselect
     * the spinners, and its token and codes go into fetchByEpic.
     */
    public CdacUserModel           cdacUser;
    // Lists storing states, districts and assemblies
    public static final List<TState>    statesList     = new ArrayList<>();
    /**
     * These lists are static, so every instance of this activity shares them. Each load clears and
     * refills a list with a placeholder at index 0 whose code is "-1", so a spinner position
     * always equals the list index.
     */
    public static final List<TDistrict> districtsList  = new ArrayList<>();
    public static final List<TAc>       assembliesList = new ArrayList<>();
    // Adapter for spinner
    public ArrayAdapter<TState>    stateAdapter;
    /**
     * Rebuilt on each load around the shared lists above.
     */
    public ArrayAdapter<TDistrict> districtAdapter;
    public ArrayAdapter<TAc>       assemblyAdapter;

    // Store spinner selected values
    public String selectedStateCode    = "";
    /**
     * Set by the spinner listeners. An empty string means the list held only the placeholder, and
     * "-1" means the placeholder itself was picked.
     */
    public String selectedDistrictCode = "";
    public String selectedAcCode       = "";
    // Store values
    public Response        searchResponse;
    /**
     * Result of fetchByEpic, used by Proceed in non-shifting EPIC mode; searchResponse instead
     * holds the searchElectoral result whose docs fill the pager.
     */
    public ElectoralDetail electoralDetail;
    /**
     * Used when the launching bundle is absent; it is passed on to Form8NewActivity either way.
     */
    public String menuChoice = "RS";

    /**
     * Holder for the first screen's two mode radio buttons, bound against screenLayout1 in
     * onCreate. It imposes no check, so isValid always passes.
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

    /**
     * Holder for the second screen's input views, bound against screenLayout2. Its two checks
     * guard Proceed in EPIC mode and in detail mode.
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
         * EPIC-mode check: when the trimmed EPIC number is empty, it flags and focuses the field
         * and fails.
         */
        public boolean isValid() {
            if (TextUtils.isEmpty(edtEpicNo.getText().toString().trim())) {
                edtEpicNo.setError(context.getString(R.string.please_enter_epic_no));
                edtEpicNo.requestFocus();
                return false;
            }
            return true;
        }

        /**
         * Detail-mode check run at Proceed. Name, relative name and age must be non-empty, tested
         * in that order so only the first gap is flagged. The state test fails only when an item
         * is selected and its text is "Select State". It reports by toast, so context must be a
         * BaseActivity.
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
            } else if ((null != spinnerState
                    && null != spinnerState.getSelectedItem() && spinnerState.getSelectedItem().toString().equalsIgnoreCase("Select State"))) {
                ((BaseActivity) context).showToastMessage(context.getString(R.string.please_select_state));
                return false;
            }
            return true;
        }
    }

    /**
     * Holder for the results screen, bound against screenLayout3.
     */
    public static class IncludeLayoutScreen3 {
        @BindView(R.id.container)
        public ViewPager mViewPagerOld;
        @BindView(R.id.viewpagerNew)
        public ViewPager2 mViewPager;
        @BindView(R.id.tv_record_num)
        public TextView mRecordNum;
        @BindView(R.id.tv_page_num)
        public TextView mPageNum;
        @BindView(R.id.linPageNum)
        public LinearLayout linPageNum;
        public Context context;

        public IncludeLayoutScreen3(Context context) {
            this.context = context;
        }

        /**
         * Shows the page counter and ViewPager2 and hides the older pager. Padding is 24 pixels on
         * each side, and with clipToPadding off the pages still draw inside that padding.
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
     * One handler for the back arrow, the Next/Proceed button and the two fetch buttons,
     * dispatched by view id.
     */
    @OnClick
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.ivBackward:
                onBackPressed();
                break;
            case R.id.tvNext:
                // The button's label picks the path: Proceed hands off to Form 8, and any other
                // label advances the flipper.
                if (tvNext.getText().toString().equalsIgnoreCase(getResources().getString(R.string.proceed))) {
                    Bundle bundle;
                    // EPIC mode needs, in this order, a network, a non-empty EPIC number and a
                    // fetched record; a failed step stops the handler there.
                    if (screen1.rbSearchByEpic.isChecked()) {
                        if (Utils.isNetworkAvailable(context())) {
                            if (!screen2.isValid()) {
                                return;
                            }

                            if (!electoralFetched) {
                                showToastMessage("Fetch your EPIC detail first!!!");
                                return;
                            }

                            if (formType.equalsIgnoreCase("form8")) {
                                bundle = new Bundle();
                                // Shifting searches go through searchElectoral, so the elector is
                                // built from the doc on the pager's current page. Otherwise the
                                // detail from fetchByEpic is sent unchanged.
                                bundle.putSerializable("param electoral model", isShifting ? new ElectoralDetail((Docs) searchResponse.getDocs().get(screen3.mViewPager.getCurrentItem())) : electoralDetail);
                                // The request map last built by searchElectoral travels with the
                                // elector.
                                bundle.putSerializable("param map model", requestParams);
                                bundle.putString("PARAM_FORM_8_MENU_CHOICE", menuChoice);
                                gotoActivityWithFinish(Form8NewActivity.class, bundle);
                            }

                        } else {
                            Utils.displayAlert(context());
                        }
                    } else if (screen1.rbSearchByName.isChecked()) {

                        if (Utils.isNetworkAvailable(context())) {
                            // Detail mode re-runs the full field check before it looks at the
                            // fetch flag.
                            if (screen2.isValidMain()) {
                                if (!electoralFetched) {
                                    showToastMessage("Fetch your EPIC details first!!!");
                                    return;
                                }

                                if (formType.equalsIgnoreCase("form8")) {
                                    bundle = new Bundle();
                                    // Detail results always come from searchElectoral. For
                                    // example, with page 2 of 5 showing, getCurrentItem is 1 and
                                    // docs[1] becomes the elector.
                                    bundle.putSerializable("param electoral model", new ElectoralDetail((Docs) searchResponse.getDocs().get(screen3.mViewPager.getCurrentItem())));
                                    bundle.putSerializable("param map model", requestParams);
                                    bundle.putString("PARAM_FORM_8_MENU_CHOICE", menuChoice);
                                    gotoActivityWithFinish(Form8NewActivity.class, bundle);
                                }
                            } else {
                                return;
                            }
                        } else {
                            Utils.displayAlert(context());
                        }
                    }
                } else {
                    // Next on the first screen always advances, since screen1.isValid has no
                    // check.
                    if (viewFlipper.getCurrentView() == screenLayout1) {
                        if (screen1.isValid()) {
                            viewFlipper.showNext();
                            nextScreen();
                        }
                    } else if (viewFlipper.getCurrentView() == screenLayout2) {
                        // The results pager is filled before the flip, so the third screen shows
                        // the latest search.
                        if (electoralFetched) {
                            showResultPager();
                            viewFlipper.showNext();
                            nextScreen();
                        } else {
                            showToastMessage("Fetch your EPIC details first!!!");
                        }
                    }
                }
                break;
            // Detail search button: validates the detail fields, then requests the first page of
            // results.
            case R.id.epicFetchDetails:
                if (Utils.isNetworkAvailable(context())) {
                    if (isValidation()) {
                        searchElectoral(1);
                    }
                } else {
                    Utils.displayAlert(context());
                }
                break;

            // EPIC fetch button: shifting mode searches through searchElectoral, otherwise the
            // EPIC is looked up directly by fetchByEpic.
            case R.id.fetchDetails:
                if (Utils.isNetworkAvailable(context())) {
                    if (formType.equalsIgnoreCase("form8")) {

                        if (isShifting) {

                            searchElectoral(1);
                        } else {
                            fetchByEpic(screen2.edtEpicNo.getText().toString().trim());
                        }
                    } else {
                        // For any form type other than form8 no lookup runs; the EPIC field is
                        // flagged instead.
                        screen2.edtEpicNo.setError(context().getString(R.string.please_enter_epic_no));
                        screen2.edtEpicNo.requestFocus();
                    }
                } else {
                    Utils.displayAlert(context());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Builds a forms client from ApiClientForms; the searches below create their own client on
     * each call.
     */
    public final void createApiClient() {
        restClient = ApiClientForms.getCdacUrl().create(RestClientForms.class);
    }

    /**
     * Wraps the current searchResponse docs in a NewAdapter and gives the pager a depth
     * transition, so searchResponse must already hold a successful search.
     */
    public final void showResultPager() {
        // Instance of ViewPagerAdapter
        NewAdapter userViewPagerAdapter = new NewAdapter(getApplicationContext(), searchResponse.getDocs(), null);
        screen3.mViewPager.setPageTransformer(new DepthViewpagerTransformer());
        screen3.mViewPager.setAdapter(userViewPagerAdapter);
    }

    // Search Elector
    public final void searchElectoral(int iPage) {
        // Each call starts a fresh request map, so nothing from an earlier search carries over.
        // This map is also what Proceed forwards to Form 8.
        requestParams = new HashMap<>();
        if (screen1.rbSearchByEpic.isChecked()) {
            // EPIC search: the trimmed, upper-cased EPIC is both hashed with the official secure
            // key into passKey and sent as epic_no. For example, " ab123 " becomes "AB123".
            passKey = Utils.GetHashNew("" + screen2.edtEpicNo.getText().toString().trim().toUpperCase(), getOfficialDetailSecureKey());
            requestParams.put("epic_no", ("" + screen2.edtEpicNo.getText().toString().trim().toUpperCase()));
            requestParams.put("search_type", "epic");
        } else if (screen1.rbSearchByName.isChecked()) {
            // Detail search: passKey is hashed from the trimmed name instead of an EPIC.
            passKey = Utils.GetHashNew("" + screen2.edtName.getText().toString().trim(), getOfficialDetailSecureKey());
            requestParams.put("name", "" + screen2.edtName.getText().toString().trim());
            requestParams.put("search_type", "details");

            // Relative name and age are added only when they are non-empty after trimming.
            if (!TextUtils.isEmpty(screen2.edtFatherHusbandName.getText().toString().trim())) {
                requestParams.put("rln_name", "" + screen2.edtFatherHusbandName.getText().toString());
            }
            if (!TextUtils.isEmpty(screen2.edtAge.getText().toString().trim())) {
                requestParams.put("age", "" + screen2.edtAge.getText().toString());
            }
            // Gender is sent as M, F or T from whichever radio is checked, and left out when none
            // is.
            if (screen2.radioButtonMale.isChecked()) {
                requestParams.put("gender", "M");
            } else if (screen2.radioButtonFemale.isChecked()) {
                requestParams.put("gender", "F");
            } else if (screen2.radioButtonOther.isChecked()) {
                requestParams.put("gender", "T");
            }
            // Position 0 is the placeholder, so a location code is sent only for a real pick. The
            // position indexes the shared list directly; for example, position 3 sends
            // statesList.get(3).state_code.
            if ((null != statesList &&  screen2.spinnerState.getSelectedItemPosition() > 0)) {
                requestParams.put("st_code", "" + statesList.get(screen2.spinnerState.getSelectedItemPosition()).state_code );
            }
            if ((null != districtsList &&  screen2.spinnerDistrict.getSelectedItemPosition() > 0)) {
                requestParams.put("district_code", "" +  districtsList.get(screen2.spinnerDistrict.getSelectedItemPosition()).dist_code);
            }
            if ((null != assembliesList &&  screen2.spinnerAssembly.getSelectedItemPosition() > 0)) {
                requestParams.put("ac_no", "" +  assembliesList.get(screen2.spinnerAssembly.getSelectedItemPosition()).ac_code);
            }

        }
        // passKey and the page number are sent as strings in both modes; for example, iPage 1 is
        // sent as "1".
        requestParams.put("passKey", "" + passKey);
        requestParams.put("page_no", "" + iPage);
        showProgressDialog();
        // A new electoral client is created for each search.
        final Call<ElectroleSearchUpdate> call =
                ApiClientForms.getElectoralClient().create(RestClientForms.class).searchElectoralOne(requestParams);
        call.enqueue(new CallbackWithRetry<ElectroleSearchUpdate>(call, context()) {

            @Override
            public void onResponse(Call<ElectroleSearchUpdate> call, retrofit2.Response<ElectroleSearchUpdate> response) {
                // The progress dialog shown before the call is hidden first on every response.
                hideProgressDialog();
                // A numFound above zero is a hit: the response is kept for the pager and the fetch
                // flag is set, while zero hits clear it. A body without an inner response leaves
                // both the flag and searchResponse as they were.
                if (response.body() != null) {
                    if (response.body().getResponse() != null) {
                        if (response.body().getResponse().getNumFound() > 0) {
                            searchResponse = new Response();
                            screen2.recordFound.setVisibility(View.VISIBLE);
                            screen2.recordFound.setText(getResources().getString(R.string.we_have_found_this_record_for_your_enter_voter_id_please_click_on_proceed_button));
                            searchResponse = response.body().getResponse();
                            electoralFetched = true;
                        } else {
                            screen2.recordFound.setVisibility(View.VISIBLE);
                            screen2.recordFound.setText("No Result Found!");
                            electoralFetched = false;
                        }
                    }
                } else {
                    // No body, as Retrofit gives for unsuccessful responses. The error body is
                    // read as JSON and its errorMessage is shown; a parse failure is only logged.
                    electoralFetched = false;
                    try {
                        JSONObject jObjError = new JSONObject(response.errorBody().string());
                        String errMsg = jObjError.getString("errorMessage");
                        showToastMessage(errMsg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ElectroleSearchUpdate> call, Throwable t) {
                // Network or conversion failure: the flag is cleared, so Next and Proceed stay
                // blocked until a later request succeeds.
                electoralFetched = false;
                hideProgressDialog();
                showToastMessage("Server error! " + t.getMessage());
            }
        });
    }

    /**
     * Direct EPIC lookup for non-shifting form8 mode. It sends the upper-cased EPIC along with the
     * user's token, state code, assembly number and part number, the numbers converted to strings.
     */
    public final void fetchByEpic(String epic) {
        showProgressDialog();
        final Call<ElectoralDetail> call =
                ApiClientForms.getNVSPRegistration().create(RestClientForms.class).getElectoralDetails("YOUR_NVSP_SECURITY_KEY", cdacUser.getaCCESSTOKEN(), cdacUser.getsTCODE(), epic.toUpperCase(),String.valueOf(cdacUser.getaCNO()),String.valueOf(cdacUser.getpARTNO()));
        call.enqueue(new CallbackWithRetry<ElectoralDetail>(call, context()) {

            @Override
            public void onResponse(Call<ElectoralDetail> call, retrofit2.Response<ElectoralDetail> response) {
                hideProgressDialog();
                // Any body counts as a match: it becomes electoralDetail and sets the fetch flag.
                // No body shows "No Result Found!" and clears the flag.
                if (response.body() != null) {
                    electoralDetail = new ElectoralDetail();
                    screen2.recordFound.setVisibility(View.VISIBLE);
                    screen2.recordFound.setText(getResources().getString(R.string.we_have_found_this_record_for_your_enter_voter_id_please_click_on_proceed_button));
                    electoralDetail = response.body();
                    electoralFetched = true;
                } else {
                    electoralFetched = false;
                    try {
                        screen2.recordFound.setVisibility(View.VISIBLE);
                        screen2.recordFound.setText("No Result Found!");
                        screen2.recordFound.setFocusable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ElectoralDetail> call, Throwable t) {
                electoralFetched = false;
                hideProgressDialog();
                showToastMessage("Server error! " + t.getMessage());
            }
        });
    }

    /**
     * Fills the shared assembly list with the state's assemblies from the local database, behind a
     * placeholder, and preselects the user's own assembly.
     */
    public final void loadAssemblies(String state, String district) {
        //  clear the spinner
        assembliesList.clear();

        //  add the default "select" item
        assembliesList.add(new TAc());

        // get the data base instance
        DBClient db = DBClient.getInstance(getApplicationContext());

        //  get all the assemblies of the state into the assembly list
        assembliesList.addAll(db.getAppDatabase().masterDAO().getAcsByState(state));

        //  set the first item to "Select Assembly Constituency"
        assembliesList.get(0).ac_code = "-1";
        // The placeholder gets its code and label after the rows are added, and it stays at index
        // 0.
        assembliesList.get(0).ac_name = "Select Assembly Constituency";
        // Editable only in shifting mode; otherwise the spinner stays on the user's own assembly.
        screen2.spinnerAssembly.setEnabled(isShifting);
        //  set the array adapter to display the assemblies
        assemblyAdapter = new ArrayAdapter<TAc>(
                this, R.layout.login_spinner, assembliesList);

        //  set the drpodown resource
        assemblyAdapter.setDropDownViewResource(R.layout.login_spinner);

        //  set the assembly adapter to the spinner
        if (null != screen2.spinnerAssembly) {
            screen2.spinnerAssembly.setAdapter(assemblyAdapter);
            for (int i = 0; i < assembliesList.size(); i++) {
                // Every ac_code, the placeholder's "-1" included, is parsed as an integer and
                // compared with the user's assembly number. There is no break, so the last match
                // wins; for example, assembly 42 selects the row whose code is "42".
                if (cdacUser.getaCNO() == Integer.parseInt(assembliesList.get(i).ac_code)) {
                    screen2.spinnerAssembly.setSelection(i);

                }
            }

            screen2.spinnerAssembly.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    if (assembliesList != null) {
                        // A list holding only the placeholder yields an empty code. Otherwise the
                        // picked row's code is kept, which is "-1" for the placeholder.
                        if (assembliesList.size() == 1) {
                            selectedAcCode = "";
                        } else {
                            selectedAcCode = "" + assembliesList.get(i).ac_code;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }


    /**
     * Runs before the flipper steps back: it lowers pageIndex when leaving the second or third
     * screen and restores the Next label. For example, in non-shifting EPIC mode going back from
     * the second screen takes pageIndex from 2 to 1, which is below 3 - 1, so Next returns.
     */
    public final void previousScreen() {
        if (viewFlipper.getDisplayedChild() == 1 || viewFlipper.getDisplayedChild() == 2) {
            pageIndex--;
        }

        if ((isShifting || !screen1.rbSearchByEpic.isChecked()) && pageIndex < viewFlipper.getChildCount()) {
            tvNext.setText(getResources().getString(R.string.next));
        } else if ((!isShifting && screen1.rbSearchByEpic.isChecked()) && pageIndex < viewFlipper.getChildCount() - 1) {
            tvNext.setText(getResources().getString(R.string.next));
        }
    }


    /**
     * Runs after each step forward and once from onCreate: it raises pageIndex and shows Proceed
     * on the mode's last screen. Detail or shifting searches end on the results screen, where
     * pageIndex equals the child count, and non-shifting EPIC search ends one screen earlier. For
     * example, EPIC mode reaches pageIndex 2 on the second screen, and 2 == 3 - 1.
     */
    public final void nextScreen() {
        int currentScreen = viewFlipper.getDisplayedChild();
        pageIndex++;

        if ((isShifting || !screen1.rbSearchByEpic.isChecked()) && viewFlipper.getChildCount() == pageIndex) {
            tvNext.setText(R.string.proceed);
        } else if ((!isShifting && screen1.rbSearchByEpic.isChecked()) && viewFlipper.getChildCount() - 1 == pageIndex) {
            tvNext.setText(R.string.proceed);
        }
    }

    // Load states from DB into state list
    public final void loadStates() {
        //  clear the spinner
        statesList.clear();

        //  add the default "select" item
        statesList.add(new TState());

        // get the data base instance
        DBClient db = DBClient.getInstance(getApplicationContext());

        //  get all the states into the state list
        statesList.addAll(db.getAppDatabase().masterDAO().getStates());

        //  set the first item to "Select state"
        statesList.get(0).state_code = "-1";
        // The placeholder is labelled after the rows are added, with the same text isValidMain
        // tests for.
        statesList.get(0).state_name = "Select State";
        // Only shifting mode lets the user change the state.
        screen2.spinnerState.setEnabled(isShifting);
        //  set the array adapter to display the state
        stateAdapter = new ArrayAdapter<TState>(
                this, R.layout.login_spinner, statesList);

        //  set the drpodown resource
        stateAdapter.setDropDownViewResource(R.layout.login_spinner);

        //  set the state adapter to the spinner
        if (null != screen2.spinnerState) {
            screen2.spinnerState.setAdapter(stateAdapter);
            // Preselects the user's state by code, ignoring case, and loads that state's districts
            // straight away.
            for (int i = 0; i < statesList.size(); i++) {
                if (cdacUser.getsTCODE().equalsIgnoreCase(statesList.get(i).state_code)) {
                    screen2.spinnerState.setSelection(i);
                    setDistrictSpinner(cdacUser.getsTCODE());
                }
            }

            // Attached after preselection. Any reported pick, the placeholder included, records
            // its code and reloads districts; for example, the placeholder sends "-1" to
            // setDistrictSpinner.
            screen2.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    selectedStateCode = statesList.get(position).state_code;
                    setDistrictSpinner(selectedStateCode);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

    }

    /**
     * Runs before the detail search button fetches, and in EPIC mode it always passes. In detail
     * mode name, relative name and age must be filled. A state must also be picked, except in
     * shifting mode, where a missing state passes.
     */
    public boolean isValidation() {
        if (screen1.rbSearchByName.isChecked()) {
            if (TextUtils.isEmpty(screen2.edtName.getText().toString().trim())) {
                screen2.edtName.setError(getString(R.string.please_enter_name));
                screen2.edtName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(screen2.edtFatherHusbandName.getText().toString().trim())) {
                screen2.edtFatherHusbandName.setError(getString(R.string.please_enter_father_name));
                screen2.edtFatherHusbandName.requestFocus();
                return false;
            }
            if (TextUtils.isEmpty(screen2.edtAge.getText().toString().trim())) {
                screen2.edtAge.setError(getString(R.string.please_enter_age));
                screen2.edtAge.requestFocus();
                return false;
            }
            if (screen2.spinnerState.getSelectedItemPosition() <= 0) {
                if(isShifting){
                    return true;
                }else{
                    ((BaseActivity) context()).showToastMessage(getString(R.string.please_select_state));
                    return false;
                }

            }

        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // From the second or third screen, pageIndex and the label are rolled back before the
        // flipper moves. On the first screen, back brings up a confirmation dialog.
        if (viewFlipper.getDisplayedChild() > 0) {
            previousScreen();
            viewFlipper.showPrevious();
        } else {
            Utils.showConfirmationDialog(context(), getString(R.string.are_sure_to_go_back));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_search);
        // The activity's views are bound first, because the screen holders below are bound against
        // screenLayout1 to screenLayout3 from this binding.
        unbinder = ButterKnife.bind(this);
        cdacUser = getCDACUserDetails();

        screen1 = new IncludeLayoutScreen1(context());
        screen2 = new IncludeLayoutScreen2(context());
        screen3 = new IncludeLayoutScreen3(context());
        // Each holder's ids are looked up only inside its own screen's layout.
        ButterKnife.bind(screen1, screenLayout1);
        ButterKnife.bind(screen2, screenLayout2);
        ButterKnife.bind(screen3, screenLayout3);

        createApiClient();
        // Must follow the holder bindings, since bind uses screen3's views.
        screen3.bind();
        // Launch options arrive in a nested bundle under Intent.EXTRA_INTENT. Without it, formType
        // stays empty and the form8 branches never run.
        Bundle param = getIntent().getBundleExtra(Intent.EXTRA_INTENT);
        if (null != param) {
            formType = param.getString("PARAM_FORM_TYPE");
            isShifting = param.getBoolean("PARAM_FORM_8_IS_SHIFTING");
            menuChoice = param.getString("PARAM_FORM_8_MENU_CHOICE");
        }

        // Sets pageIndex to 1 for the first screen before any Next press.
        nextScreen();

        // The two mode buttons are kept mutually exclusive by hand. Switching mode swaps the EPIC
        // and detail panels, hides any earlier result message and clears the fetch flag, so a
        // result from the other mode can't be used to proceed.
        screen1.rbSearchByEpic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    screen1.rbSearchByEpic.setChecked(true);
                    screen1.rbSearchByName.setChecked(false);
                    screen2.epicVisbility.setVisibility(View.VISIBLE);
                    screen2.cardViewElectoralSearch.setVisibility(View.GONE);
                    screen2.recordFound.setVisibility(View.GONE);
                    electoralFetched = false;
                }
            }
        });

        screen1.rbSearchByName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    screen1.rbSearchByName.setChecked(true);
                    screen1.rbSearchByEpic.setChecked(false);
                    screen2.epicVisbility.setVisibility(View.GONE);
                    screen2.cardViewElectoralSearch.setVisibility(View.VISIBLE);
                    screen2.recordFound.setVisibility(View.GONE);
                    electoralFetched = false;
                    // States, and through them districts and assemblies, are loaded only when
                    // detail search is chosen.
                    loadStates();
                }
            }
        });
        // Shows, for example, "Result 2 of 5" for position 1 among five docs. The catch covers a
        // page change before any search has set searchResponse.
        screen3.mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    screen3.mPageNum.setText("Result " + (position + 1) + " of " + searchResponse.getDocs().size());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the activity's own binding is released here.
        if (null != unbinder)
            unbinder.unbind();
    }


    /**
     * Fills the shared district list for the given state behind a "-1" placeholder, preselects the
     * user's district and loads its assemblies. After that, each new district pick reloads the
     * assemblies.
     */
    public void setDistrictSpinner(final String state) {
        //  clear the spinner
        districtsList.clear();

        //  add the default "select" item
        districtsList.add(new TDistrict());

        // get the data base instance
        DBClient db = DBClient.getInstance(getApplicationContext());

        //  get all the districts of the state into the district list
        districtsList.addAll(db.getAppDatabase().masterDAO().getDistricts(state));

        //  set the first item to "Select District"
        districtsList.get(0).dist_code = "-1";
        districtsList.get(0).dist_name = "Select District";
        // Editable only in shifting mode.
        screen2.spinnerDistrict.setEnabled(isShifting);
        //  set the array adapter to display the districts
        districtAdapter = new ArrayAdapter<TDistrict>(
                context(), R.layout.spinner_item, districtsList);

        //  set the drpodown resource
        districtAdapter.setDropDownViewResource(R.layout.spinner_item);

        //  set the district adapter to the spinner
        if (null != screen2.spinnerDistrict) {
            screen2.spinnerDistrict.setAdapter(districtAdapter);
            for (int i = 0; i < districtsList.size(); i++) {
                // The user's district number is compared as a string, so 7 matches code "7" but
                // not "07".
                if (String.valueOf(cdacUser.getdISTNO()).equalsIgnoreCase(districtsList.get(i).dist_code)) {
                    screen2.spinnerDistrict.setSelection(i);
                    // Assemblies here are loaded for the user's own state rather than the state
                    // argument.
                    loadAssemblies(cdacUser.getsTCODE(), String.valueOf(cdacUser.getdISTNO()));
                }
            }

            // Reload the assemblies when a district is picked
            screen2.spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (districtsList != null) {
                        // A placeholder-only list gives an empty code. The state passed on is the
                        // argument captured when this listener was set.
                        selectedDistrictCode = districtsList.size() == 1 ? "" : districtsList.get(position).dist_code;
                        loadAssemblies(state, selectedDistrictCode);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }
}
