/*
 * Shows a dashboard of work counts for the logged-in user, and what it loads depends on the user's
 * role id. For role 33, onResume starts three loads at once: a facility-count call, a
 * checklist/new-form count call, and a background task that reads elector counts from a view model
 * and counts buildings in a local GeoJSON file. Each load sets its own flag, and the shared
 * progress dialog is hidden only when all three flags are set. For role 47, onCreateView relabels
 * the cards and one supervisor call fills them. Every count under ten is shown zero-padded to two
 * digits, and the notifications menu item is forwarded to the host activity.
 */
package in.gov.dravevik.garuda.ui.fragment.dashboard;

import android.content.Context;
import android.os.AsyncTask;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.anastr.speedviewlib.PointerSpeedometer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.boothModel.CountResponse;
import in.gov.dravevik.garuda.model.buildingModel.FeatureModel;
import in.gov.dravevik.garuda.model.facilitiesModel.FacilityCount;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host activities must implement OnFragmentInteractionListener, and onAttach enforces this.
 */
public class DashBoardFragment extends BaseFragment {


    /**
     * For role 33 this shows the checklist count; for role 47 it shows the verified new-form
     * count.
     */
    @BindView(R.id.tv_checklist_request_count)
    public TextView tv_checklist_request_count;
    /**
     * For both roles this shows the new-form count, taken from the server response of that role.
     */
    @BindView(R.id.tv_new_form_request_count)
    public TextView tv_new_form_request_count;
    /**
     * Shows completedTasks as a rounded percentage of totalCount, for role 33 only.
     */
    @BindView(R.id.pointerSpeedometer)
    public PointerSpeedometer pointerSpeedometer;
    /**
     * For role 33 this is completedTasks; for role 47 it is checklist_count.
     */
    @BindView(R.id.tv_completed_task_count)
    public TextView tv_completed_task_count;
    /**
     * For role 33 this is pending tasks plus tasks needing reverification; for role 47 it is the
     * verified checklist count.
     */
    @BindView(R.id.tv_pending_task_count)
    public TextView tv_pending_task_count;
    /**
     * For role 33 this is approvedTasks; for role 47 it is Total_PS.
     */
    @BindView(R.id.tv_verified_facility_count)
    public TextView tv_verified_facility_count;
    /**
     * For role 33 this is pendingForApprovalTasks; for role 47 it is Verified_PS.
     */
    @BindView(R.id.tv_pending_facility_count)
    public TextView tv_pending_facility_count;
    /**
     * Filled only by getFacilityCount; its row is hidden for role 47.
     */
    @BindView(R.id.tv_reverified_facility_count)
    public TextView tv_reverified_facility_count;
    /**
     * Set from electorCount when DataLoadTask finishes.
     */
    @BindView(R.id.tv_elector_count)
    public TextView tv_elector_count;
    @BindView(R.id.tv_verified_elector_count)
    public TextView tv_verified_elector_count;
    /**
     * The label views from here to tv_pending_facility get new text for role 47 so the supervisor
     * figures have matching captions.
     */
    @BindView(R.id.tv_checklist)
    public TextView tv_checklist;
    @BindView(R.id.tv_completed_task)
    public TextView tv_completed_task;
    @BindView(R.id.tv_pending_task)
    public TextView tv_pending_task;
    @BindView(R.id.tv_verified_facility)
    public TextView tv_verified_facility;
    @BindView(R.id.tv_pending_facility)
    public TextView tv_pending_facility;
    /**
     * The container row of tv_reverified_facility_count, hidden as a whole for role 47.
     */
    @BindView(R.id.ll_reverified_facility)
    public LinearLayout ll_reverified_facility;
    /**
     * Read once in onCreateView; its role id, part number, user id, state code and AC number drive
     * every load below.
     */
    public UserDetail userDetail;

    /**
     * Stays 1 unless the arguments carry "column-count".
     */
    public int columnCount = 1;

    /**
     * The host activity, set in onAttach and cleared in onDetach, so menu clicks after detach
     * would hit null.
     */
    public OnFragmentInteractionListener mListener;
    /**
     * Created only for role 33; DataLoadTask dereferences it, so the task must run only for that
     * role.
     */
    public ElectorsViewModel electorsViewModel;
    /**
     * These four are written by DataLoadTask.doInBackground on a worker thread; the two elector
     * counts are read back in onPostExecute.
     */
    public int electorCount;
    public int verifiedElectorCount;
    /**
     * Sum of GeoJSON features and generated buildings.
     */
    public int buildingCount;
    /**
     * Number of distinct linked building ids.
     */
    public int linkedBuildingCount;
    /**
     * The three completion flags for the role 33 loads; onResume resets them before each round of
     * loads.
     */
    public boolean dataLoaded = false;
    public boolean facilityCountLoaded = false;
    public boolean countsLoaded = false;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public DashBoardFragment() {

    }

    /**
     * Throws at attach time if the context does not implement the listener, so the failure appears
     * early rather than on a later menu click.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    /**
     * Turning on the options menu is what makes onCreateOptionsMenu and onOptionsItemSelected get
     * called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_dashboard, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Binding must come before the role check, because the role 47 branch writes to bound views; a
     * non-numeric role id throws NumberFormatException here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);

        ButterKnife.bind(this, view);
        userDetail = getLoggedUserDetails();

        // The view model is scoped to this fragment, so it survives configuration changes for as
        // long as the fragment does.
        if (Integer.parseInt(userDetail.getRoleId()) == 33) {
            electorsViewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);
        } else if (Integer.parseInt(userDetail.getRoleId()) == 47) {
            // Reassigns the captions: the checklist slot now reads as verified forms, and the task
            // and facility slots read as checklist, verified checklist, total PS and verified PS.
            tv_checklist.setText(getActivity().getResources().getString(R.string.text_verified_form));
            tv_completed_task.setText(getActivity().getResources().getString(R.string.text_checklist_request));
            tv_pending_task.setText(getActivity().getResources().getString(R.string.text_verified_checklist));

            tv_verified_facility.setText(getActivity().getResources().getString(R.string.text_total_ps));
            tv_pending_facility.setText(getActivity().getResources().getString(R.string.text_verified_ps));
            // The supervisor response has no reverification figure, so the whole row is removed
            // from the layout rather than left blank.
            ll_reverified_facility.setVisibility(View.GONE);

            LinearLayout.LayoutParams new_form_count_params = new LinearLayout.LayoutParams(4, ViewGroup.LayoutParams.MATCH_PARENT);
            new_form_count_params.setMargins(30, 0, 30, 0);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference to the activity so the detached fragment does not keep it alive.
        mListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Passes 3 with a null item to the host, which decides where to navigate.
            case R.id.action_notifications:
                mListener.onListFragmentInteraction(3, null);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Reloads on every resume, not just the first, so counts refresh when the user returns to this
     * screen; roles other than 33 and 47 load nothing.
     */
    @Override
    public void onResume() {

        super.onResume();
        try {

            if (Utils.isNetworkAvailable(context())) {
                if (Integer.parseInt(userDetail.getRoleId()) == 33) {
                    // The flags are cleared before the loads start, so a dialog from this round
                    // cannot be hidden by flags left over from the previous one.
                    dataLoaded = false;
                    facilityCountLoaded = false;
                    countsLoaded = false;
                    getFacilityCount();
                    loadCounts();
                    new DataLoadTask().execute();
                } else if (Integer.parseInt(userDetail.getRoleId()) == 47) {
                    loadSupervisorCounts();
                }
            } else {
                // When offline, nothing is loaded and the counts keep whatever text they already
                // had.
                showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_internet));
            }
        } catch (Exception e) {
            // Any exception, such as a non-numeric role id, is swallowed, so resume goes on with
            // no counts loaded.
            e.getMessage();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_dashboard));
    }

    /**
     * Fetches the checklist and new-form counts for the user's part number and user id, using the
     * token saved in preferences. The body is read as raw JSON: code 200 means "result" is mapped
     * into CountResponse by a lenient Gson; any other code shows the server's "message".
     */
    public final void loadCounts() {
        showProgressDialog();
        String token = PreferenceHelper.getStringPreference(getContext(), "token");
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
                    // Retrofit leaves body null for non-2xx responses; in that case the error body
                    // is parsed for "errorMessage".
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        if (jsonObject.getInt("code") == 200) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            CountResponse countResponse = new GsonBuilder().setLenient().create().fromJson(result.toString(), new TypeToken<CountResponse>() {
                            }.getType());

                            // Pads single digits: 7 becomes "07" and 12 stays "12"; a negative
                            // value such as -5 already has two characters and is left as it is.
                            if (String.valueOf(countResponse.getCount_checklist()).length() == 1) {
                                tv_checklist_request_count.setText("0" + String.valueOf(countResponse.getCount_checklist()));
                            } else {
                                tv_checklist_request_count.setText(String.valueOf(countResponse.getCount_checklist()));
                            }

                            if (String.valueOf(countResponse.getCount_new_forms()).length() == 1) {
                                tv_new_form_request_count.setText("0" + String.valueOf(countResponse.getCount_new_forms()));
                            } else {
                                tv_new_form_request_count.setText(String.valueOf(countResponse.getCount_new_forms()));
                            }

                        } else {
                            String message = jsonObject.optString("message");
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + message);
                        }
                    } else {
                        JSONObject jsonErrorObject = new JSONObject(response.errorBody().string());
                        String errModel = jsonErrorObject.optString("errorMessage");
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + errModel);
                    }

                    // The flag is set on every path (success, server error, exception and
                    // onFailure), so the dialog can still close when this call fails.
                    countsLoaded = true;
                    if (dataLoaded && facilityCountLoaded)
                        hideProgressDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    countsLoaded = true;
                    if (dataLoaded && facilityCountLoaded)
                        hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                countsLoaded = true;
                if (dataLoaded && facilityCountLoaded)
                    hideProgressDialog();
            }
        });
    }

    /**
     * Supervisor (role 47) counterpart of the loads above, keyed by state code and AC number. It
     * is the only load for that role, so it hides the dialog itself when it ends and uses no
     * flags.
     */
    public final void loadSupervisorCounts() {
        showProgressDialog();
        String token = PreferenceHelper.getStringPreference(getActivity(), "token");
        Call<ResponseBody> call = ApiClient.getClient().create(RestClient.class).getSupervisorDashboardData("API_KEY_PLACEHOLDER", token, userDetail.getStCode(), userDetail.getAcNo());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // Unlike loadCounts, this endpoint signals success with a boolean
                        // "success" field rather than a numeric code.
                        if (jsonObject.getBoolean("success")) {
                            JSONObject jsonObject_result = jsonObject.getJSONObject("result");

                            int new_form_count = jsonObject_result.getInt("new_form_count");
                            int verified_new_form_count = jsonObject_result.getInt("Verified_new_form_count");
                            int checklist_count = jsonObject_result.getInt("checklist_count");
                            int verified_checklist_count = jsonObject_result.getInt("Verified_Checklist");
                            int total_ps = jsonObject_result.getInt("Total_PS");
                            // Verified_PS is read as a string and parsed; a non-numeric value
                            // throws and lands in the catch below, and by then none of the views
                            // have been updated.
                            int verified_ps = Integer.parseInt(jsonObject_result.getString("Verified_PS"));

                            // Each count is padded the same way and written to the view relabelled
                            // for it in onCreateView.
                            if (String.valueOf(verified_new_form_count).length() == 1) {
                                tv_checklist_request_count.setText("0" + String.valueOf(verified_new_form_count));
                            } else {
                                tv_checklist_request_count.setText(String.valueOf(verified_new_form_count));
                            }

                            if (String.valueOf(new_form_count).length() == 1) {
                                tv_new_form_request_count.setText("0" + String.valueOf(new_form_count));
                            } else {
                                tv_new_form_request_count.setText(String.valueOf(new_form_count));
                            }

                            if (String.valueOf(checklist_count).length() == 1) {
                                tv_completed_task_count.setText("0" + String.valueOf(checklist_count));
                            } else {
                                tv_completed_task_count.setText(String.valueOf(checklist_count));
                            }

                            if (String.valueOf(verified_checklist_count).length() == 1) {
                                tv_pending_task_count.setText("0" + String.valueOf(verified_checklist_count));
                            } else {
                                tv_pending_task_count.setText(String.valueOf(verified_checklist_count));
                            }

                            if (String.valueOf(total_ps).length() == 1) {
                                tv_verified_facility_count.setText("0" + String.valueOf(total_ps));
                            } else {
                                tv_verified_facility_count.setText(String.valueOf(total_ps));
                            }

                            if (String.valueOf(verified_ps).length() == 1) {
                                tv_pending_facility_count.setText("0" + String.valueOf(verified_ps));
                            } else {
                                tv_pending_facility_count.setText(String.valueOf(verified_ps));
                            }
                        } else {
                            String message = jsonObject.optString("message");
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + message);

                        }
                    } else {
                        // No error body is parsed here; a null body always shows the same fixed
                        // message.
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "Problem in connecting the servers. Please try again.");

                    }
                    // Runs after every response path; the catch and onFailure hide the dialog too.
                    hideProgressDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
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
     * Fetches facility task counts as a typed FacilityCount, with the user id parsed to int. It
     * fills the task and facility cards and drives the speedometer, then marks
     * facilityCountLoaded.
     */
    public void getFacilityCount() {
        showProgressDialog();
        String token = PreferenceHelper.getStringPreference(getActivity(), "token");
        Call<FacilityCount> call = ApiClient.getClient().create(RestClient.class).getFacilityCount("API_KEY_PLACEHOLDER", token, Integer.parseInt(userDetail.getUserId()));
        call.enqueue(new Callback<FacilityCount>() {
            @Override
            public void onResponse(Call<FacilityCount> call, Response<FacilityCount> response) {
                try {
                    if (response.body() != null) {
                        // success is compared as the string "true"; any other value updates
                        // nothing and shows no message, but the flag below is still set.
                        if ("true".equals(response.body().getSuccess())) {
                            int completedTasks = response.body().getResult().getCompletedTasks();
                            // Tasks needing reverification are counted as pending too, so they
                            // appear both here and in the reverified card: 4 pending and 2
                            // reverification show 06 here and 02 there.
                            int pendingTasks = response.body().getResult().getPendingTasks() + response.body().getResult().getReverificationRequired();
                            int approvedTasks = response.body().getResult().getApprovedTasks();
                            int pendingForApprovalTasks = response.body().getResult().getPendingForApprovalTasks();
                            int reverificationRequired = response.body().getResult().getReverificationRequired();
                            int totalCount = response.body().getResult().getTotalCount();

                            if (String.valueOf(completedTasks).length() == 1) {
                                tv_completed_task_count.setText("0" + String.valueOf(completedTasks));
                            } else {
                                tv_completed_task_count.setText(String.valueOf(completedTasks));
                            }

                            if (String.valueOf(pendingTasks).length() == 1) {
                                tv_pending_task_count.setText("0" + String.valueOf(pendingTasks));
                            } else {
                                tv_pending_task_count.setText(String.valueOf(pendingTasks));
                            }

                            if (String.valueOf(approvedTasks).length() == 1) {
                                tv_verified_facility_count.setText("0" + String.valueOf(approvedTasks));
                            } else {
                                tv_verified_facility_count.setText(String.valueOf(approvedTasks));
                            }

                            if (String.valueOf(pendingForApprovalTasks).length() == 1) {
                                tv_pending_facility_count.setText("0" + String.valueOf(pendingForApprovalTasks));
                            } else {
                                tv_pending_facility_count.setText(String.valueOf(pendingForApprovalTasks));
                            }

                            if (String.valueOf(reverificationRequired).length() == 1) {
                                tv_reverified_facility_count.setText("0" + String.valueOf(reverificationRequired));
                            } else {
                                tv_reverified_facility_count.setText(String.valueOf(reverificationRequired));
                            }

                            // Worked example: 45 completed of 120 total gives 0.375 × 100 = 37.5,
                            // which rounds to 38. When totalCount is 0, progress stays 0 instead
                            // of dividing by zero.
                            int progress = 0;
                            if (totalCount != 0) {
                                try {
                                    progress = (int) Math.round(((double) completedTasks / (double) totalCount) * 100);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                            // Animates the pointer to the computed percentage.
                            pointerSpeedometer.speedTo(progress);
                        }
                    } else {
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "Problem in connecting the servers. Please try again.");
                    }
                    facilityCountLoaded = true;
                    if (countsLoaded && dataLoaded)
                        hideProgressDialog();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    facilityCountLoaded = true;
                    if (countsLoaded && dataLoaded)
                        hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<FacilityCount> call, Throwable t) {
                facilityCountLoaded = true;
                if (countsLoaded && dataLoaded)
                    hideProgressDialog();
            }
        });
    }

    /**
     * Reads local counts off the main thread for role 33. It is an inner class, so it writes
     * directly to the outer fragment's fields and views.
     */
    public class DataLoadTask extends AsyncTask<Void, Void, Void> {
        private DataLoadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, showing the same shared dialog the
            // network loads use.
            showProgressDialog();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The view model reads run in doInBackground, off the main thread.
                electorCount = electorsViewModel.getCount();
                verifiedElectorCount = electorsViewModel.getVerifiedElectorCount();
                int generatedBuildingCount = electorsViewModel.getGeneratedBuildingCount();

                List<String> linkedBuilding = new ArrayList<>();
                // Removes duplicate ids while keeping their order: ["a","b","a"] gives 2 linked
                // buildings.
                List<String> ids = electorsViewModel.getLinkedBuildingId(false);
                if (ids.size() > 0) {
                    for (String id : ids) {
                        if (!linkedBuilding.contains(id))
                            linkedBuilding.add(id);
                    }
                }
                // Count the building features stored in the local GeoJSON file
                List<FeatureModel> featureModels = new ArrayList<>();
                // Streams Buildings.geojson from the app's internal files instead of loading it
                // whole. Only the entries of the top-level "features" array are turned into
                // FeatureModel objects; every other key is skipped. The try-with-resources closes
                // both streams even if parsing fails.
                try (FileInputStream  fileInputStream = getActivity().openFileInput("Buildings.geojson");
                     JsonReader jsonReader = new JsonReader(new InputStreamReader(fileInputStream, "UTF-8"))) {
                // Lenient mode lets the reader accept slightly malformed JSON rather than throwing
                // on it.
                jsonReader.setLenient(true);
                Gson gson = new GsonBuilder().create();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (name.equals("features")) {
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            FeatureModel ad = gson.fromJson(jsonReader, FeatureModel.class);
                            featureModels.add(ad);
                        }
                        jsonReader.endArray();
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                jsonReader.close();
                }
                // Example: 150 features in the file plus 10 generated buildings gives 160.
                buildingCount = featureModels.size() + generatedBuildingCount;
                linkedBuildingCount = linkedBuilding.size();

            } catch (Exception e) {
                e.printStackTrace();
                // A missing or bad file ends up here. The elector fields keep their previous
                // values, or 0 on the first run, and onPostExecute still runs and sets the flag
                // again.
                dataLoaded = true;
            }
            return null;
        }

        /**
         * Runs on the main thread, so it can update the views and finish the three-way completion
         * check.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (String.valueOf(electorCount).length() == 1) {
                tv_elector_count.setText("0" + String.valueOf(electorCount));
            } else {
                tv_elector_count.setText(String.valueOf(electorCount));
            }


            if (String.valueOf(verifiedElectorCount).length() == 1) {
                tv_verified_elector_count.setText("0" + String.valueOf(verifiedElectorCount));
            } else {
                tv_verified_elector_count.setText(String.valueOf(verifiedElectorCount));
            }

            // This is the last flag the role 33 loads can set; whichever of the three finishes
            // last hides the dialog.
            dataLoaded = true;
            if (countsLoaded && facilityCountLoaded)
                hideProgressDialog();
        }
    }
}
