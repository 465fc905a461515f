/*
 * Lists polling station facilities for a supervisor, fetched with the logged-in user's getStCode
 * and getAcNo values and split into new and completed by whether a supervisor remark is present.
 * onCreateView binds the views, builds the adapter in init and, when online, calls loadFacilities,
 * which parses the server's result array into allFacilities and sorts each item into newFacilities
 * or completedFacilities. The filter popup and the saved "ps_facility" preference both feed
 * filterList, which refills filteredFacilities, the one list the adapter shows. A tap on a row
 * saves the current filter and hands that facility to the host through the listener.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.facility;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.SupervisorFacilityAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.facilitiesModel.SupervisorFacility;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.PreferenceHelper;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupervisorFacilityFragment extends BaseFragment {
    public int columnCount = 1;
    public UserDetail userDetail;
    public OnFragmentInteractionListener listener;
    public SupervisorFacilityAdapter adapter;
    /**
     * Full parsed list; loadFacilities replaces this reference with Gson's list, which does not
     * affect the adapter because only filteredFacilities is shared with it.
     */
    public ArrayList<SupervisorFacility> allFacilities = new ArrayList<>();
    /**
     * Facilities without a remark; rebuilt together with completedFacilities on every successful
     * load.
     */
    public ArrayList<SupervisorFacility> newFacilities = new ArrayList<>();
    public ArrayList<SupervisorFacility> completedFacilities = new ArrayList<>();
    /**
     * The adapter holds this exact list, so it is only ever cleared and refilled, never
     * reassigned; a new list here would leave the adapter rendering the old one.
     */
    public ArrayList<SupervisorFacility> filteredFacilities = new ArrayList<>();
    /**
     * Menu item id of the last filter applied, or 0 before any; written to preferences when a row
     * is tapped.
     */
    public int filterType = 0;
    @BindView(R.id.rv_ps_facility)
    public RecyclerView rv_ps_facility;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;
    @BindView(R.id.tv_record_num)
    public TextView tv_record_num;
    @BindView(R.id.tv_filterType)
    public TextView tv_filterType;
    @BindView(R.id.iv_filter)
    public ImageView iv_filter;

    public static SupervisorFacilityFragment newInstance(int columnCount) {
        SupervisorFacilityFragment fragment = new SupervisorFacilityFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    public SupervisorFacilityFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Reset the remembered filter selection
        PreferenceHelper.setIntPreference(getActivity(), "ps_facility", 0);

        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_supervisor_facility, container, false);
        ButterKnife.bind(this, view);

        userDetail = getLoggedUserDetails();
        init();
        // Without a network the lists stay empty and only a snackbar explains why.
        if (Utils.isNetworkAvailable(context())) {
            loadFacilities();
        } else {
            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), getResources().getString(R.string.no_internet));
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_ps_facilities));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.llFilter) {
            // The shown list is emptied before the popup opens; only choosing an item refills it
            // through applyFilter.
            filteredFacilities.clear();
            adapter.notifyDataSetChanged();
            showFilterMenu(view);
        }
    }

    public final void showFilterMenu(View view) {
        PopupMenu popup = new PopupMenu(getActivity(), view);
        popup.getMenuInflater()
                .inflate(R.menu.menu_supervisor_facility, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                applyFilter(item.getItemId());
                return true;
            }
        });
        popup.show();
    }

    public final void init() {
        // filteredFacilities is still empty here, so the count starts at 0 and the label at the
        // new-facilities text until loadFacilities applies a filter.
        tv_record_num.setText(String.format(getString(R.string.electoral_record_num), filteredFacilities.size()));
        tv_filterType.setText("New Polling Station Facilities");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rv_ps_facility.setLayoutManager(layoutManager);
        adapter = new SupervisorFacilityAdapter(getActivity(), filteredFacilities, new SupervisorFacilityAdapter.RecyclerViewClickListener() {
            @Override
            public void onViewClicked(View v, int position) {
                // Saving filterType lets loadFacilities reapply the same filter later, unless
                // onAttach has reset the preference to 0 in between.
                PreferenceHelper.setIntPreference(getActivity(), "ps_facility", filterType);
                Bundle bundle = new Bundle();
                // position indexes filteredFacilities, the list the adapter renders; the detail
                // fragment reads the facility back under the same "layout_amfemf" key.
                bundle.putSerializable("layout_amfemf", filteredFacilities.get(position));
                listener.onListFragmentInteraction(20, bundle);
            }
        });
        rv_ps_facility.setAdapter(adapter);
    }

    public final void loadFacilities() {
        showProgressDialog();

        String app_token = PreferenceHelper.getStringPreference(getActivity(), "token");

        RestClient restClient = ApiClient.getClient().create(RestClient.class);
        // The user's getStCode and getAcNo values choose which facilities the server returns, so
        // userDetail must be set first, as onCreateView does.
        Call<ResponseBody> call = restClient.getSupervisorFacilityData("YOUR_SALT_ID", app_token, userDetail.getStCode(), userDetail.getAcNo());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        JSONObject jsonResponse = new JSONObject(response.body().string());
                        if (jsonResponse.getInt("code") == 200) {
                            // All four lists are cleared before parsing so a reload does not
                            // duplicate entries; filteredFacilities is cleared in place so the
                            // adapter keeps the same list.
                            allFacilities.clear();
                            newFacilities.clear();
                            completedFacilities.clear();
                            filteredFacilities.clear();
                            try {
                                Gson gson = new GsonBuilder().create();
                                // getJSONArray throws JSONException when "result" is missing or
                                // not an array; malformed items make Gson throw
                                // JsonSyntaxException; both are caught below.
                                allFacilities = gson.fromJson(jsonResponse.getJSONArray("result").toString(), new TypeToken<ArrayList<SupervisorFacility>>() {
                                }.getType());
                                // Facilities with a supervisor remark count as completed
                                for (SupervisorFacility facility : allFacilities)
                                    if (facility.getSupervisor_remark() != null && !TextUtils.isEmpty(facility.getSupervisor_remark()))
                                        completedFacilities.add(facility);
                                    else
                                        newFacilities.add(facility);
                                // The partition uses isEmpty without trimming, so a remark of "  "
                                // counts as completed. Example: 5 facilities, 2 with a remark, and
                                // a saved value of 0 give 2 completed and 3 new, and the fallback
                                // branch of filterList shows the 3 new ones with a count of 3.
                                int filterType = PreferenceHelper.getIntPreference(getActivity(), "ps_facility");
                                applyFilter(filterType);
                            } catch (JsonSyntaxException ex) {
                                ex.printStackTrace();
                                hideProgressDialog();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                hideProgressDialog();
                            }
                        } else {
                            // A code other than 200 shows the server's message, and the lists
                            // cleared above are not touched on this path.
                            String msg = jsonResponse.optString("message");
                            showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "" + msg);
                        }
                    } else {
                        // A null body, which Retrofit gives for non-2xx HTTP statuses, leaves the
                        // lists as they were.
                        showSnackBar(getActivity().getWindow().getDecorView().getRootView(), "Problem in connecting the servers. Please try again.");
                    }
                    hideProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure the dialog closes with no message, and the lists keep their
                // previous contents.
                hideProgressDialog();
            }
        });
    }

    /**
     * Used by both the popup and loadFacilities; all the filtering happens in filterList.
     */
    private void applyFilter(int filterType) {
        filterList(filterType);
    }

    /**
     * Each branch clears filteredFacilities, copies one source list into it, notifies the adapter,
     * and updates the label and count. Any id other than the three menu ids, including the 0
     * stored by onAttach, falls to the new-facilities branch.
     */
    public final void filterList(int filterType) {
        this.filterType = filterType;
        filteredFacilities.clear();
        if (filterType == R.id.navigation_all) {
            filteredFacilities.addAll(allFacilities);
            adapter.notifyDataSetChanged();
            tv_filterType.setText("All Polling Station Facilities");
            tv_record_num.setText(String.format(getString(R.string.electoral_record_num), filteredFacilities.size()));
        } else if (filterType == R.id.navigation_completed) {
            filteredFacilities.addAll(completedFacilities);
            adapter.notifyDataSetChanged();
            tv_filterType.setText("Completed Polling Station Facilities");
            tv_record_num.setText(String.format(getString(R.string.electoral_record_num), filteredFacilities.size()));
        } else if (filterType == R.id.navigation_new) {
            filteredFacilities.addAll(newFacilities);
            adapter.notifyDataSetChanged();
            tv_filterType.setText("New Polling Station Facilities");
            tv_record_num.setText(String.format(getString(R.string.electoral_record_num), filteredFacilities.size()));
        } else {
            filteredFacilities.addAll(newFacilities);
            adapter.notifyDataSetChanged();
            tv_filterType.setText("New Polling Station Facilities");
            tv_record_num.setText(String.format(getString(R.string.electoral_record_num), filteredFacilities.size()));
        }
    }
}
