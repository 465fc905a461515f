/*
 * For role 33 with a network, onResume clears three flags, shows one loader and queues four
 * independent calls. getFacilityCount, loadCounts and loadForms each set their flag on success,
 * error or failure and call hideWhenLoaded, so the loader closes after the last of the three.
 * loadElectoralCount stands outside that gate: it stores its reply in preferences and redraws the
 * gender row through showElectoralCount, which also runs on every resume from the stored value.
 * The Room elector total is read on every resume whatever the role or network. onClick turns a row
 * into a ChecklistActivity index, an electors filter or the facilities screen.
 */
package in.gov.dravevik.garuda.ui.fragment.dashboard;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.boothModel.CountResponse;
import in.gov.dravevik.garuda.model.cdacModel.EronetCount;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistModel;
import in.gov.dravevik.garuda.model.facilitiesModel.FacilityCount;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.ui.fragment.electors.checklist.ChecklistActivity;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home dashboard: forms of the BLO's part by type and age (BloNet checklist), completed checklists
 * (form_count), polling station facility verification counts (facility_count), the gender-wise
 * elector counts (GetGenderWiseElectorsCount) and the electors in Room. Rows open the matching
 * checklist, electors list or facilities screen.
 */
public class DashBoardNewFragment extends BaseFragment {

    /** Assigned by DashBoardNewFragment_ViewBinding. */
    public LinearLayout linear_dashboard, lin_dashboard_1, lin_dashboard_2, ll_total_forms, ll_form6, ll_form6a,
            ll_form7, ll_form8, ll_form8a, ll_all_verification_facility, ll_new_verification_facility,
            ll_reverification_facility, ll_overdue_verification_facility, ll_completed_verification_facility,
            ll_recent_completed_verification_facility, ll_approved_facility, ll_new_form, ll_overdue_form,
            ll_total_complete_form, ll_male, ll_female, ll_transgender, ll_pwd;
    /**
     * Written as text by the loads below; every counter except tv_total_electors is padded by
     * twoDigits.
     */
    public TextView tv_all_verification_request_count, tv_new_verification_request_count, tv_reverification_count,
            tv_overdue_verification_count, tv_total_complete_verification, tv_recent_completed_verification,
            tv_approved_facility, tv_total_form, tv_form6_count, tv_form6a_count, tv_form7_count, tv_form8_count,
            tv_form8a_count, tv_new_form, tv_overdue_form, tv_male, tv_female, tv_pwd, tv_others,
            tv_total_complete_form, tv_total_electors;

    /**
     * Set in onCreateView, which runs before onResume, so role, part and user id are present when
     * the loads read them.
     */
    public UserDetail userDetail;
    public int columnCount = 1;
    /**
     * Set in onAttach and cleared in onDetach; the notifications menu action is passed through it.
     */
    public OnFragmentInteractionListener mListener;
    /** Date pattern of getApplicantDate(), as in ChecklistActivity. */
    public String apiDateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS";
    /**
     * Cleared together in onResume and each set by its own callback on success, error or failure,
     * so hideWhenLoaded waits for all three.
     */
    public boolean formsLoaded = false;
    public boolean facilityCountLoaded = false;
    public boolean countsLoaded = false;

    public DashBoardNewFragment() {
    }

    /**
     * Keeps the column count in the arguments, where it survives re-creation; onCreate reads it
     * back under the same key.
     */
    public static DashBoardNewFragment newInstance(int columnCount) {
        DashBoardNewFragment fragment = new DashBoardNewFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // A host that does not implement OnFragmentInteractionListener fails at attach time
            // rather than later on a menu tap.
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
        // Without this call onCreateOptionsMenu is never called and the notifications action does
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_dashboard, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_notifications) {
            // Hands the notifications action to the host as interaction 3; the host decides what
            // opens.
            mListener.onListFragmentInteraction(3, null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard_new, container, false);
        // Assigns the public view fields; every later use of them depends on this having run.
        ButterKnife.bind(this, view);
        userDetail = getLoggedUserDetails();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_dashboard));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Utils.isNetworkAvailable(context())) {
                // A role id that is not a number throws here, and the catch below then also skips
                // the electors total and the stored gender counts.
                if (Integer.parseInt(userDetail.getRoleId()) == 33) {
                    // Cleared before the calls are queued, so flags left true by the previous
                    // resume cannot close the loader early.
                    formsLoaded = facilityCountLoaded = countsLoaded = false;
                    showProgressDialog();
                    getFacilityCount();
                    loadCounts();
                    loadForms();
                    // Not counted by hideWhenLoaded: the loader may close before this reply
                    // arrives, and the reply redraws the gender row itself.
                    loadElectoralCount();
                }
            } else {
                // Offline, only a message is shown here, but the Room total and the stored gender
                // counts below are still displayed.
                showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_internet));
            }
            // The part's electors downloaded into Room, as DashBoardFragment's DataLoadTask counts them.
            tv_total_electors.setText(getString(R.string.text_total_electors) + new ViewModelProvider(this).get(ElectorsViewModel.class).getCount());
            // Shows the last stored gender counts at once; a fresh reply from loadElectoralCount
            // replaces them.
            showElectoralCount();
        } catch (Exception e) {
            // Any exception ends onResume here with no message, leaving the remaining views
            // unchanged.
            e.getMessage();
        }
    }

    /** Gender-wise counts stored under "eronet_user_count", read as FacilitiesMappingFragment does. */
    public final void showElectoralCount() {
        EronetCount electorCount = getElectoralCount();
        // A null result leaves the gender views unchanged.
        if (electorCount != null) {
            tv_male.setText(twoDigits(electorCount.getMalesCount()));
            tv_female.setText(twoDigits(electorCount.getFemalesCount()));
            tv_others.setText(twoDigits(electorCount.getThirdGenderCount()));
            // PwD is the sum of the three disability counts: 2 locomotor, 1 speech or hearing and
            // 4 visual show "07".
            tv_pwd.setText(twoDigits(electorCount.getIsLocomotorDisabledCount() + electorCount.getIsSpeechHearingDisabledCount() + electorCount.getIsVisuallyImpairedCount()));
        }
    }

    /**
     * The part's gender-wise elector counts (BloNet GetGenderWiseElectorsCount, hashed as the
     * facilities screen hashes its part), kept under "eronet_user_count" for the facilities screen.
     */
    public final void loadElectoralCount() {
        CdacUserModel mCdacUser = getCDACUserDetails();
        // SHA-512 over state code, AC number and part number followed by a fixed suffix, all taken
        // from the same CdacUserModel that fills the body.
        String hash = Utils.getSHA(mCdacUser.getsTCODE() + mCdacUser.getaCNO() + mCdacUser.getpARTNO() + "YOUR_SHA_SALT", "SHA-512");
        JsonObject body = new JsonObject();
        body.addProperty("ST_CODE", mCdacUser.getsTCODE());
        body.addProperty("AC_NO", mCdacUser.getaCNO());
        body.addProperty("PART_NO", mCdacUser.getpARTNO());
        // The body is passed as its JSON text, a String, rather than as an object.
        ApiClient.getBloNetClient().create(RestClient.class).getElectoralCount("BLONET_APP_KEY_PLACEHOLDER", hash, body.toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // string() consumes the body, so it is read once and stored raw; it is
                        // saved before showElectoralCount because that method reads the stored
                        // value.
                        PreferenceHelper.setStringPreference(context(), "eronet_user_count", response.body().string());
                        showElectoralCount();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed call is ignored, and the counts stored from an earlier reply stay on
            // screen.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /** Single-digit counts are padded to two characters, as in DashBoardFragment ("7" shows "07"). */
    public static String twoDigits(int count) {
        // A count of one character gets a leading zero: 0 gives "00" and 7 gives "07", while 12
        // and 345 stay as they are.
        return String.valueOf(count).length() == 1 ? "0" + count : String.valueOf(count);
    }

    /** The loader is shared by the three loads; whichever finishes last hides it. */
    public final void hideWhenLoaded() {
        // Retrofit delivers enqueue callbacks on the Android main thread, so the three flags are
        // never set concurrently and only the last callback finds all of them true.
        if (formsLoaded && facilityCountLoaded && countsLoaded)
            hideProgressDialog();
    }

    /** Completed checklists of the BLO (form_count "checklist_count"), as DashBoardFragment.loadCounts. */
    public final void loadCounts() {
        String token = PreferenceHelper.getStringPreference(getContext(), "token");
        // Part number and user id identify the BLO, and the token stored in preferences authorises
        // the call.
        Call<ResponseBody> call = ApiClient.getClient().create(RestClient.class).getCounts(
                "API_KEY_PLACEHOLDER",
                token,
                userDetail.getPartNo(),
                userDetail.getUserId()
        );
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // code is the server's own status inside the JSON, separate from the HTTP
                        // status that decided between body and errorBody.
                        if (jsonObject.getInt("code") == 200) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            // result is reparsed by a lenient Gson, and only its checklist count
                            // is shown.
                            CountResponse countResponse = new GsonBuilder().setLenient().create().fromJson(result.toString(), new TypeToken<CountResponse>() {
                            }.getType());
                            tv_total_complete_form.setText(twoDigits(countResponse.getCount_checklist()));
                        } else {
                            String message = jsonObject.optString("message");
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + message);
                        }
                    } else {
                        // Retrofit leaves body null on an HTTP error, so the error JSON's
                        // errorMessage is shown instead; an error body that is not JSON lands in
                        // the catch.
                        JSONObject jsonErrorObject = new JSONObject(response.errorBody().string());
                        String errModel = jsonErrorObject.optString("errorMessage");
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + errModel);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Set after the try, so a reply that failed to parse still releases the loader.
                countsLoaded = true;
                hideWhenLoaded();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                countsLoaded = true;
                hideWhenLoaded();
            }
        });
    }

    /** Facility verification counts (facility_count), as DashBoardFragment.getFacilityCount. */
    public void getFacilityCount() {
        String token = PreferenceHelper.getStringPreference(getActivity(), "token");
        // A user id that is not a number throws here before anything is queued, and onResume's
        // catch then skips the loads that follow this one.
        Call<FacilityCount> call = ApiClient.getClient().create(RestClient.class).getFacilityCount("API_KEY_PLACEHOLDER", token, Integer.parseInt(userDetail.getUserId()));
        call.enqueue(new Callback<FacilityCount>() {
            @Override
            public void onResponse(Call<FacilityCount> call, Response<FacilityCount> response) {
                try {
                    if (response.body() != null) {
                        // success is text; only the exact string "true" fills the counters, and
                        // anything else leaves them as they were.
                        if ("true".equals(response.body().getSuccess())) {
                            // Read by JSON key: FacilityCountResult has no getters for the
                            // New_/Overdue_/Recent_ counters.
                            JsonObject result = new Gson().toJsonTree(response.body().getResult()).getAsJsonObject();
                            tv_all_verification_request_count.setText(count(result, "total_count"));
                            tv_new_verification_request_count.setText(count(result, "New_verification_request"));
                            tv_reverification_count.setText(count(result, "reverification_required"));
                            tv_overdue_verification_count.setText(count(result, "Overdue_verification"));
                            tv_total_complete_verification.setText(count(result, "completed_tasks"));
                            tv_recent_completed_verification.setText(count(result, "Recent_completed_verification"));
                            tv_approved_facility.setText(count(result, "approved_tasks"));
                        }
                    } else {
                        // A null body means an HTTP error; a fixed message is shown in place of
                        // the server's.
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "Problem in connecting the servers. Please try again.");
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                facilityCountLoaded = true;
                hideWhenLoaded();
            }

            @Override
            public void onFailure(Call<FacilityCount> call, Throwable t) {
                facilityCountLoaded = true;
                hideWhenLoaded();
            }
        });
    }

    /** A counter missing from the reply (Gson leaves it null) shows "00". */
    public static String count(JsonObject result, String key) {
        JsonElement value = result.get(key);
        // getAsInt also reads a number sent as text: {"total_count":"5"} and {"total_count":5}
        // both give "05".
        return twoDigits(value == null || value.isJsonNull() ? 0 : value.getAsInt());
    }

    /**
     * The part's forms (BloNet GetBLOAppointedForms, the list ChecklistActivity shows), counted the
     * way ChecklistActivity filters them for indices 1 to 8.
     */
    public final void loadForms() {
        CdacUserModel mCdacUser = getCDACUserDetails();
        // Authorised by the CDAC access token, with the AC and part numbers sent as text.
        Call<ResponseBody> call = ApiClient.getBloNetClient().create(RestClient.class).getChecklist("BLONET_APP_KEY_PLACEHOLDER", mCdacUser.getaCCESSTOKEN(), mCdacUser.getsTCODE(), String.valueOf(mCdacUser.getaCNO()), String.valueOf(mCdacUser.getpARTNO()));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // On an HTTP error body() is null, so this line throws and the catch leaves
                    // every form counter as it was.
                    ArrayList<ChecklistModel> models = new GsonBuilder().setLenient().create().fromJson(response.body().string(), new TypeToken<ArrayList<ChecklistModel>>() {
                    }.getType());
                    // counts[index - 1] for ChecklistActivity's index: 1 all, 2-6 by form type,
                    // 7 fewer than 7 days old, 8 seven days or older.
                    int[] counts = new int[8];
                    // Matched without regard to case; a form of any other type adds only to the
                    // total and to one age bucket.
                    String[] types = {"form6", "form6a", "form7", "form8", "form8a"};
                    if (models != null) {
                        for (ChecklistModel model : models) {
                            counts[0]++;
                            for (int i = 0; i < types.length; i++) {
                                if (types[i].equalsIgnoreCase(model.getFormType()))
                                    counts[i + 1]++;
                            }
                            // Each form lands in exactly one age bucket: 3 days old adds to
                            // counts[6], and 7 or more days to counts[7]. A form6 of 3 days thus
                            // raises counts 0, 1 and 6.
                            counts[Utils.getCountOfDays(model.getApplicantDate(), apiDateFormat) < 7 ? 6 : 7]++;
                        }
                    }
                    // Same order as counts, so views[i] shows counts[i]; a null list sets all
                    // eight to "00".
                    TextView[] views = {tv_total_form, tv_form6_count, tv_form6a_count, tv_form7_count, tv_form8_count, tv_form8a_count, tv_new_form, tv_overdue_form};
                    for (int i = 0; i < views.length; i++) {
                        views[i].setText(twoDigits(counts[i]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                formsLoaded = true;
                hideWhenLoaded();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                formsLoaded = true;
                hideWhenLoaded();
            }
        });
    }

    /**
     * Form rows open ChecklistActivity on the list they count ("index" 1-8; completed forms 9),
     * gender rows open the electors list with its "filter", facility rows open the facilities
     * screen.
     */
    @Override
    public void onClick(View view) {
        int index = 0;
        String filter = null;
        // Form rows set index and elector rows set filter; any other clicked view, the facility
        // rows among them, opens fragment 10.
        switch (view.getId()) {
            case R.id.ll_total_forms: index = 1; break;
            case R.id.ll_form6: index = 2; break;
            case R.id.ll_form6a: index = 3; break;
            case R.id.ll_form7: index = 4; break;
            case R.id.ll_form8: index = 5; break;
            case R.id.ll_form8a: index = 6; break;
            case R.id.ll_new_form: index = 7; break;
            case R.id.ll_overdue_form: index = 8; break;
            case R.id.ll_total_complete_form: index = 9; break;
            case R.id.ll_male: filter = "m"; break;
            case R.id.ll_female: filter = "f"; break;
            case R.id.ll_transgender: filter = "t"; break;
            case R.id.ll_pwd: filter = "pwd"; break;
            case R.id.tv_total_electors: filter = "total"; break;
            default:
                // Shows the back arrow first, then replaces the dashboard with the facilities
                // screen.
                HomeActivity.updateToolbarBackButton((HomeActivity) getActivity(), true);
                ((HomeActivity) getActivity()).showFragment(10, null);
                return;
        }
        Bundle bundle = new Bundle();
        // filter takes precedence: the electors list opens as fragment 27 inside HomeActivity,
        // while form rows start ChecklistActivity as a separate activity.
        if (filter != null) {
            bundle.putString("filter", filter);
            ((HomeActivity) getActivity()).showFragment(27, bundle);
        } else {
            bundle.putInt("index", index);
            // Index 9 opens the completed-forms list.
            goToActivity(ChecklistActivity.class, bundle);
        }
    }
}
