/*
 * Shows the electors linked to one building, then lets the user search for more electors to add to
 * it. When the view is created, it reads the building id and an optional message from the
 * arguments, loads the logged-in user, and observes the building's elector list from an
 * activity-scoped ElectorsViewModel; each emission rebuilds the header and the RecyclerView, or
 * shows a no-data label instead. A row click or the add-member button opens a search dialog that
 * asks the view model for electors by EPIC, name or serial number. When an EPIC or name search
 * finds nothing, a confirmation dialog offers a remote Retrofit search, and its JSON results are
 * mapped into ElectorsList objects. Every result is sent to the host activity through the listener
 * with code 13 and a Bundle. context and listener come from onAttach, and buildingDetail and
 * loggedUser from onCreateView; showElectors and the dialogs need all four.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.BuildingDetailRecyclerViewAdapter;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.buildingModel.LinkedElectorsDataModel;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.CallbackWithRetry;
import in.gov.dravevik.garuda.utility.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * A fragment showing the electors linked to a building.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnFragmentInteractionListener}
 * interface.
 */
public class BuildingElectoralDetailFragment extends BaseFragment {

    /**
     * Argument key that newInstance writes and onCreate reads back into columnCount.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.rv_buildingElectorDetail)
    RecyclerView rv_buildingElectorDetail;
    @BindView(R.id.tv_buildingId)
    TextView tv_buildingId;
    @BindView(R.id.tv_partNo)
    TextView tv_partNo;
    @BindView(R.id.tv_State)
    TextView tv_State;
    @BindView(R.id.tv_nodata)
    TextView tv_nodata;
    @BindView(R.id.btn_add_member)
    Button btn_add_member;

    /**
     * Host activity set in onAttach and cleared in onDetach; every navigation step goes through
     * it, with code 12 for back and code 13 for an elector list.
     */
    private OnFragmentInteractionListener listener;
    private int columnCount = 1;

    /**
     * Building id from the "BuildingDetail" argument; it is the key for the view model query, part
     * of the header text and a value in every result Bundle.
     */
    String buildingDetail;

    private ElectorsViewModel electorsViewModel;
    UserDetail loggedUser;

    /**
     * Captured in onAttach; showElectors uses it for string resources, the layout manager and the
     * adapter.
     */
    Context context;
    BuildingDetailRecyclerViewAdapter adapter;


    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public BuildingElectoralDetailFragment() {
    }

    /**
     * Stores only the column count; onCreateView also reads "BuildingDetail" and "Message" from
     * these same arguments, so the caller must add those keys to the Bundle before the view is
     * created.
     */
    public static BuildingElectoralDetailFragment newInstance(int columnCount) {
        BuildingElectoralDetailFragment fragment = new BuildingElectoralDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, columnCount keeps its default of 1.
        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_building_electoral_detail, container, false);
        ButterKnife.bind(this, view);

        Bundle data = getArguments();
        if (data != null) {
            // A missing key leaves buildingDetail null, and that null is then passed to the view
            // model query and shown in the header.
            buildingDetail = data.getString("BuildingDetail");
            String message = data.getString("Message");
            // A null or empty message is skipped; otherwise it is shown once on the activity's
            // root view each time the view is created.
            if (!TextUtils.isEmpty(message)) {
                showSnackBar(getActivity().getWindow().getDecorView().getRootView(), message);
            }
        }
        // Must be set before the observer below fires, since showElectors reads the AC and state
        // names from it.
        loggedUser = getLoggedUserDetails();
        // Analytics logging is best effort: any exception here is swallowed, so view creation
        // always continues.
        try {
            AppController application = (AppController) getActivity().getApplication();
            application.logFirebaseData("username", loggedUser.getMobileNumber(), "view_building_detail");
        } catch (Exception ignored) {
        }
        // Scoping to the activity shares this view model instance with other fragments of the same
        // activity; observing with the view lifecycle owner stops updates after onDestroyView.
        electorsViewModel = new ViewModelProvider(getActivity()).get(ElectorsViewModel.class);
        electorsViewModel.getList(buildingDetail, false).observe(getViewLifecycleOwner(), new Observer<List<LinkedElectorsDataModel>>() {
            @Override
            public void onChanged(@Nullable List<LinkedElectorsDataModel> linkedElectorsDataModels) {
                // The copy is the list the adapter shows and the one the row click handler indexes
                // by position, so both see the same order.
                List<LinkedElectorsDataModel> electors = new ArrayList<>();
                electors.addAll(linkedElectorsDataModels);
                showElectors(electors);
            }
        });

        return view;
    }

    private void showElectors(List<LinkedElectorsDataModel> electors) {

        // The building id is appended straight after the resource string, while the AC and state
        // lines add " : " between label and value; all three are rewritten on every emission.
        tv_buildingId.setText(context.getResources().getString(R.string.text_building_id) + buildingDetail);
        tv_partNo.setText(context.getResources().getString(R.string.text_ac) + " : " + loggedUser.getAcName());
        tv_State.setText(context.getResources().getString(R.string.text_state) + " : " + loggedUser.getStateName());
        // An empty list hides the RecyclerView and shows tv_nodata instead.
        if (electors.size() > 0) {
            rv_buildingElectorDetail.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
            // A fresh layout manager and adapter are created per emission and replace whatever was
            // set before.
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rv_buildingElectorDetail.setLayoutManager(llm);
            adapter = new BuildingDetailRecyclerViewAdapter(context, electors, electorsViewModel, new BuildingDetailRecyclerViewAdapter.RecyclerViewClickListener() {
                @Override
                public void onViewClicked(View v, int position) {
                    // The clicked row's EPIC, floor and unit become the parent values that a later
                    // search result carries in its Bundle.
                    showSearchDialog(buildingDetail, electors.get(position).getEpicNo(), electors.get(position).getFloorNo(), electors.get(position).getUnitNo());
                }

                @Override
                public void onDetailClicked(View v, List<ElectorsList> electorsLists) {
                    // Forwards the list the adapter supplies, with only the building id; no
                    // parentEpic, floor or unit is added on this path.
                    Bundle data = new Bundle();
                    data.putString("BuildingDetail", buildingDetail);
                    data.putSerializable("ElectorsList", (Serializable) electorsLists);
                    listener.onListFragmentInteraction(13, data);
                }
            });

            rv_buildingElectorDetail.setAdapter(adapter);
        } else {
            rv_buildingElectorDetail.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens a search dialog with three independent modes, each with its own search icon; the
     * add-member button calls it with "", 0 and "" for the parent values.
     */
    private void showSearchDialog(String buildingDetail, String parentEpic, int floorNo, String unitNo) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_elector, null);
        dialog.setContentView(view);
        // Copies the dialog window's current attributes, then widens it to full screen width while
        // the height wraps its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();
        EditText ecEtSearchEpic = dialog.findViewById(R.id.et_search_epic);
        EditText ecEtSearchName = dialog.findViewById(R.id.et_search_name);
        EditText ecEtSearchSerial = dialog.findViewById(R.id.et_search_serial);
        ImageView ecTvClose = dialog.findViewById(R.id.iv_close);
        ImageView ecTvSearchEpic = dialog.findViewById(R.id.iv_search_epic);
        ImageView ecTvSearchName = dialog.findViewById(R.id.iv_search_name);
        ImageView ecTvSearchSerial = dialog.findViewById(R.id.iv_search_serial);

        // Only one search field is used at a time, so touching one clears the others
        ecEtSearchEpic.setOnClickListener(view1 -> {
            ecEtSearchName.setText("");
            ecEtSearchSerial.setText("");
        });
        ecEtSearchName.setOnClickListener(view1 -> {
            ecEtSearchEpic.setText("");
            ecEtSearchSerial.setText("");
        });
        ecEtSearchSerial.setOnClickListener(view1 -> {
            ecEtSearchEpic.setText("");
            ecEtSearchName.setText("");
        });

        ecTvClose.setOnClickListener(view1 -> dialog.dismiss());
        ecTvSearchEpic.setOnClickListener(view1 -> {
            // A blank or whitespace-only EPIC shows a snackbar on the dialog view and makes no
            // query.
            if (TextUtils.isEmpty(ecEtSearchEpic.getText().toString().trim())) {
                Snackbar.make(view, getActivity().getResources().getString(R.string.error_no_epic), Snackbar.LENGTH_LONG).show();
            } else {
                LiveData<List<ElectorsList>> epicResult = electorsViewModel.getElectorByEpic(ecEtSearchEpic.getText().toString().trim());
                epicResult.observe(getViewLifecycleOwner(), new Observer<List<ElectorsList>>() {
                    @Override
                    public void onChanged(@Nullable List<ElectorsList> electorsLists) {
                        // Removing the observer on its first emission makes the query one-shot, so
                        // later changes to that LiveData cannot dismiss the dialog or navigate
                        // again.
                        epicResult.removeObserver(this);
                        dialog.dismiss();
                        // Matches go to the host with the parent, floor and unit values; no match
                        // opens the remote-search offer with isEpic set to true.
                        if (electorsLists.size() > 0) {
                            Bundle data = new Bundle();
                            data.putString("BuildingDetail", buildingDetail);
                            data.putString("parentEpic", parentEpic);
                            data.putInt("FloorNo", floorNo);
                            data.putString("UnitNo", unitNo);
                            data.putSerializable("ElectorsList", (Serializable) electorsLists);
                            listener.onListFragmentInteraction(13, data);
                        } else {
                            openOtherPartDialog(buildingDetail, floorNo, unitNo, ecEtSearchEpic.getText().toString().trim(), true, parentEpic);
                        }

                    }
                });

            }
        });
        ecTvSearchName.setOnClickListener(view1 -> {
            if (TextUtils.isEmpty(ecEtSearchName.getText().toString().trim())) {
                Snackbar.make(view, getActivity().getResources().getString(R.string.error_no_name), Snackbar.LENGTH_LONG).show();
            } else {
                // "%" makes the name lookup a prefix match
                LiveData<List<ElectorsList>> nameResult = electorsViewModel.getElectorByName(ecEtSearchName.getText().toString().trim() + "%");
                nameResult.observe(getViewLifecycleOwner(), new Observer<List<ElectorsList>>() {
                    @Override
                    public void onChanged(@Nullable List<ElectorsList> electorsLists) {
                        // Same one-shot pattern as the EPIC search; this result is matched against
                        // the typed name with "%" appended.
                        nameResult.removeObserver(this);
                        dialog.dismiss();
                        // An empty name result opens the remote-search offer with isEpic false, so
                        // searchElectors sends the trimmed name without the "%".
                        if (electorsLists.size() > 0) {
                            Bundle data = new Bundle();
                            data.putString("parentEpic", parentEpic);
                            data.putString("BuildingDetail", buildingDetail);
                            data.putInt("FloorNo", floorNo);
                            data.putString("UnitNo", unitNo);
                            data.putSerializable("ElectorsList", (Serializable) electorsLists);
                            listener.onListFragmentInteraction(13, data);
                        } else {
                            openOtherPartDialog(buildingDetail, floorNo, unitNo, ecEtSearchName.getText().toString().trim(), false, parentEpic);
                        }

                    }
                });

            }
        });
        ecTvSearchSerial.setOnClickListener(view1 -> {
            // A blank serial shows a snackbar on the dialog view and makes no query.
            if (TextUtils.isEmpty(ecEtSearchSerial.getText().toString().trim())) {
                Snackbar.make(view, getActivity().getResources().getString(R.string.error_no_serial), Snackbar.LENGTH_LONG).show();
            } else {
                LiveData<List<ElectorsList>> serialResult = electorsViewModel.getElectorBySerial(ecEtSearchSerial.getText().toString().trim());
                serialResult.observe(getViewLifecycleOwner(), new Observer<List<ElectorsList>>() {
                    @Override
                    public void onChanged(@Nullable List<ElectorsList> electorsLists) {
                        serialResult.removeObserver(this);
                        dialog.dismiss();
                        // Serial search has no remote fallback, and its Bundle carries only the
                        // building id and the list, not the parent, floor or unit.
                        if (electorsLists.size() > 0) {
                            Bundle data = new Bundle();
                            data.putString("BuildingDetail", buildingDetail);
                            data.putSerializable("ElectorsList", (Serializable) electorsLists);
                            listener.onListFragmentInteraction(13, data);
                        } else {
                            // The search dialog is already dismissed at this point, so the
                            // snackbar is shown on the activity's content view.
                            Snackbar.make(getActivity().findViewById(android.R.id.content), getActivity().getResources().getString(R.string.error_no_data), Snackbar.LENGTH_LONG).show();
                        }
                    }
                });

            }
        });
    }


    /**
     * Confirmation dialog shown after a local EPIC or name search comes back empty; epicNo holds
     * whichever value was searched, and isEpic tells searchElectors how to send it.
     */
    private void openOtherPartDialog(String buildingDetail, int floorNo, String unitNo, String epicNo, boolean isEpic, String parentEpic) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_search_other_part, null);
        dialog.setContentView(view);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

        dialog.show();

        TextView ecTvMessage = dialog.findViewById(R.id.tv_message);
        Button ecBtnYes = dialog.findViewById(R.id.btn_yes);
        Button ecBtnNo = dialog.findViewById(R.id.btn_no);
        // The searched value is shown in single quotes, followed directly by the no-data-in-part
        // message.
        ecTvMessage.setText("'" + epicNo + "'" + getActivity().getResources().getString(R.string.error_no_data_in_part));
        ecBtnNo.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
        ecBtnYes.setOnClickListener(view1 -> {

            // Offline, a snackbar is shown and the dialog stays open so the user can try again;
            // online, the search always starts at page 1.
            if (Utils.isNetworkAvailable(getActivity())) {
                searchElectors(1, isEpic, epicNo, buildingDetail, floorNo, unitNo, dialog, parentEpic, view);
            } else {
                Snackbar.make(view, getActivity().getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds form parameters for the electoral search. For example, isEpic true with "abc123"
     * sends epic_no "ABC123", search_type "epic", page_no "1" and a passKey hashed from "ABC123".
     * A name search sends the name with its case unchanged and search_type "details".
     */
    private void searchElectors(int page, boolean isEpic, String epicNo, String buildingDetail, int floorNo, String unitNo, Dialog dialog, String parentEpic, View view) {
        Map<String, String> params = new HashMap<>();
        String searchType = "", passKey = "";
        // The pass key is a hash of the searched value with the official detail key
        if (isEpic) {
            // The hash is taken over the same upper-cased value that is sent as epic_no, so the
            // value and its pass key always agree.
            passKey = Utils.GetHash(String.valueOf(epicNo.toUpperCase()), getOfficialDetailSecureKey());
            searchType = "epic";
            params.put("epic_no", String.valueOf(epicNo.toUpperCase()));
        } else {
            passKey = Utils.GetHash(String.valueOf(epicNo), getOfficialDetailSecureKey());
            searchType = "details";
            params.put("name", String.valueOf(epicNo));
        }
        params.put("search_type", searchType);
        params.put("passKey", String.valueOf(passKey));
        params.put("page_no", String.valueOf(page));

        // The progress dialog is hidden as the first step of onResponse, before any parsing, so a
        // parsing failure cannot leave it showing.
        showProgressDialog();
        Call<ResponseBody> call = ApiClient.getElectoralClient().create(RestClient.class).searchElectoral(params);
        call.enqueue(new CallbackWithRetry<ResponseBody>(call, getActivity()) {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                hideProgressDialog();

                try {
                    // Retrofit gives a null body for a non-2xx response; the error body is then
                    // parsed for an "errorMessage" field, which is shown as a toast.
                    if (response.body() != null) {
                        JSONObject response_body = null;

                        // Expects the shape {"response":{"docs":[...]}}; a missing key throws a
                        // JSONException, which is only logged below, and the confirmation dialog
                        // stays open.
                        response_body = new JSONObject(response.body().string());
                        JSONObject response_object = response_body.getJSONObject("response");

                        JSONArray response_array = response_object.getJSONArray("docs");

                        if (response_array.length() > 0) {
                            ArrayList<ElectorsList> electorsList = new ArrayList<>();
                            // Each doc maps field by field; getString throws if any key is
                            // missing, which drops the whole batch. ADDRESS joins ac_name,
                            // district and state with commas, so "X", "Y", "Z" becomes "X,Y,Z",
                            // and the last name is always set empty.
                            for (int j = 0; j < response_array.length(); j++) {
                                JSONObject elector = response_array.getJSONObject(j);
                                ElectorsList electorForms = new ElectorsList();
                                electorForms.setSTATE_CODE(elector.getString("st_code"));
                                electorForms.setAC_NO(elector.getString("ac_no"));
                                electorForms.setADDRESS(elector.getString("ac_name") + "," + elector.getString("district") + "," + elector.getString("state"));
                                electorForms.setEPIC_NO(elector.getString("epic_no"));
                                electorForms.setFM_NAME_EN(elector.getString("name"));
                                electorForms.setLASTNAME_EN("");
                                electorForms.setRLN_FM_NM_EN(elector.getString("rln_name"));
                                electorForms.setSECTION_NO(elector.getString("section_no"));
                                electorForms.setPART_NO(elector.getString("part_no"));
                                electorForms.setSLNO_INPART(elector.getString("slno_inpart"));
                                electorForms.setAGE(elector.getString("age"));
                                electorForms.setGENDER(elector.getString("gender"));
                                electorsList.add(electorForms);
                            }
                            // The confirmation dialog is closed only when results arrive, and the
                            // Bundle uses the same keys as a local EPIC or name match.
                            dialog.dismiss();
                            Bundle data = new Bundle();
                            data.putString("parentEpic", parentEpic);
                            data.putString("BuildingDetail", buildingDetail);
                            data.putInt("FloorNo", floorNo);
                            data.putString("UnitNo", unitNo);
                            data.putSerializable("ElectorsList", (Serializable) electorsList);
                            listener.onListFragmentInteraction(13, data);

                        } else {
                            // No docs leaves the confirmation dialog open with a snackbar;
                            // pressing Yes again resends page 1.
                            Snackbar.make(view, getActivity().getResources().getString(R.string.error_no_data), Snackbar.LENGTH_LONG).show();
                        }
                    } else {
                        JSONObject errorJSON = new JSONObject(response.errorBody().string());
                        String errorMsg = errorJSON.getString("errorMessage");
                        showCustomToast(errorMsg);


                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Fails fast with a RuntimeException if the host does not implement the listener interface; it
     * also stores the context for later resource lookups.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The title is set on every start, so it is restored when the user returns from another
        // screen.
        getActivity().setTitle("Electors Detail");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference stops the fragment from holding the activity after it is
        // detached.
        listener = null;
    }

    /**
     * ButterKnife sends both buttons here: add-member opens the search with no parent values, and
     * back sends code 12 with a null Bundle.
     */
    @Override
    @OnClick({R.id.btn_add_member, R.id.btn_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_member:
                showSearchDialog(buildingDetail, "", 0, "");
                break;
            case R.id.btn_back:
                listener.onListFragmentInteraction(12, null);
                break;
        }
    }

}
