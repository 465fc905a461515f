/*
 * Shows the electors supplied by a view model as a scrollable list that can be narrowed by gender,
 * by whether Form 6B is filled, or by a search text. Once the view exists, onViewCreated gets the
 * view model and observes its elector list. If the last recorded Form 6B sync was not today, it
 * also fetches Form 6B status from a remote service and marks matching electors in the local
 * database. Each emission of the observed list rebuilds the bucket lists and refills
 * displayedElectors, the one list the adapter received in onCreateView, so the adapter must exist
 * before observation starts. Menu items swap the shown bucket, and a tapped elector either opens a
 * detail activity or is handed to the host activity.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorsList;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.ElectorsListAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.formsModel.ElectoralDetail;
import in.gov.dravevik.garuda.model.formsModel.Form6BStatusListItemResponse;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.service.ElectorsRoomDatabase;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.ui.fragment.electors.forms.Form6BNewActivity;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the
 * {@link OnFragmentInteractionListener} interface.
 */
public class ElectorsListFragment extends BaseFragment {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView through the generated
     * binding class, and stay null before that call.
     */
    @BindView(R.id.recycler_electors_list)
    public EmptyRecyclerView recycler_electors_list;
    @BindView(R.id.tv_no_data)
    public TextView tv_nodata;
    @BindView(R.id.total)
    public TextView total;
    @BindView(R.id.edit_search_electorlist)
    public TextInputEditText edit_search_electorlist;
    @BindView(R.id.ib_search)
    public ImageButton search;
    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";

    public ElectorsViewModel electorsViewModel = null;
    /**
     * Buckets rebuilt as new lists on every populateElectors call; the menu handlers copy from
     * whichever bucket was last built.
     */
    public List<ElectorsList> allElectors = new ArrayList<>();
    public List<ElectorsList> maleElectors = new ArrayList<>();
    public List<ElectorsList> femaleElectors = new ArrayList<>();
    public List<ElectorsList> transgenderElectors = new ArrayList<>();
    public List<ElectorsList> form6bPendingElectors = new ArrayList<>();
    public int columnCount = 1;
    public OnFragmentInteractionListener interactionListener;
    public ElectorsListAdapter electorsAdapter;
    public CdacUserModel cdacUserDetails;
    /**
     * Read from the "filter" argument. It picks the first bucket shown: "m", "f", "t", "pwd" (Form
     * 6B pending) or "total", matched ignoring case; null or any other value leaves the list
     * empty.
     */
    public String electorFilter;
    /**
     * The adapter holds this exact list instance, so it is only cleared and refilled, never
     * reassigned; assigning a new list would leave the adapter showing the old one.
     */
    public List<ElectorsList> displayedElectors = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public ElectorsListFragment() {

    }

    /**
     * Splits one emission into buckets and then refills the shown list from the bucket named by
     * electorFilter. The buckets are replaced rather than cleared, so earlier emissions never pile
     * up. Example: electors [m, f with Form 6B unfilled, m] give male 2, female 1, transgender 0,
     * pending 1 and all 3.
     */
    private void populateElectors(List<ElectorsList> electors) {
        allElectors = new ArrayList<>();
        maleElectors = new ArrayList<>();
        femaleElectors = new ArrayList<>();
        transgenderElectors = new ArrayList<>();
        form6bPendingElectors = new ArrayList<>();
        allElectors.addAll(electors);
        for (int i = 0; i < electors.size(); i++) {
            // The constant is on the left, so a null gender matches no bucket instead of throwing.
            // An elector can sit in a gender bucket and the pending bucket at the same time.
            if ("m".equalsIgnoreCase(electors.get(i).getGENDER())) {
                maleElectors.add(electors.get(i));
            }
            if ("f".equalsIgnoreCase(electors.get(i).getGENDER())) {
                femaleElectors.add(electors.get(i));
            }
            if ("t".equalsIgnoreCase(electors.get(i).getGENDER())) {
                transgenderElectors.add(electors.get(i));
            }
            // Pending means the Form 6B flag is false, whatever the gender.
            if (!electors.get(i).isIS_FORM6B_FILLED()) {
                form6bPendingElectors.add(electors.get(i));
            }
        }

        // Cleared in place, since the adapter shares this list.
        displayedElectors.clear();
        if ("m".equalsIgnoreCase(electorFilter)) {
            displayedElectors.addAll(maleElectors);
        } else if ("f".equalsIgnoreCase(electorFilter)) {
            displayedElectors.addAll(femaleElectors);
        } else if ("t".equalsIgnoreCase(electorFilter)) {
            displayedElectors.addAll(transgenderElectors);
        } else if ("pwd".equalsIgnoreCase(electorFilter)) {
            displayedElectors.addAll(form6bPendingElectors);
        } else if ("total".equalsIgnoreCase(electorFilter)) {
            displayedElectors.addAll(allElectors);
        }

        // The adapter is notified only when there are rows; an empty result hides the list and
        // shows the no-data text instead.
        if (displayedElectors.size() > 0) {
            electorsAdapter.notifyDataSetChanged();
            recycler_electors_list.setVisibility(View.VISIBLE);
            tv_nodata.setVisibility(View.GONE);
        } else {
            recycler_electors_list.setVisibility(View.GONE);
            tv_nodata.setVisibility(View.VISIBLE);
        }

        // If requireContext throws here, only the total label update is skipped.
        try {
            // The label is the string resource followed by the shown count, e.g. the resource text
            // then "2" for two female electors.
            total.setText(requireContext().getString(R.string.text_total_electors) + displayedElectors.size());
        } catch (Exception ignored){}
    }

    /**
     * Uses the view's lifecycle owner, so it must run after the view exists, and updates stop when
     * the view is destroyed.
     */
    public final void observeElectors() {
        // Lives as long as this fragment's view.
        electorsViewModel.getAllElectorsList().observe(getViewLifecycleOwner(), electors -> populateElectors(electors));
    }

    /**
     * Sends the user's access token, state code, AC number and part number, then updates local
     * rows asynchronously in the callback. A progress dialog covers the call and is hidden on
     * success, on an empty or unsuccessful response, and on failure.
     */
    public final void syncForm6bStatus() {
        showProgressDialog();
        // The application context is taken before enqueueing, because requireContext throws once
        // the fragment is detached, which can happen before the callback arrives.
        final Context appContext = requireContext().getApplicationContext();
        RestClient restService =  ApiClient.getBloNetClient().create(RestClient.class);
        Call<List<Form6BStatusListItemResponse>> call = restService.getForm6bStatusList("YOUR_API_KEY", cdacUserDetails.getaCCESSTOKEN(), cdacUserDetails.getsTCODE(), cdacUserDetails.getaCNO(), cdacUserDetails.getpARTNO());
        call.enqueue(new Callback<List<Form6BStatusListItemResponse>>() {
            @Override
            public void onResponse(Call<List<Form6BStatusListItemResponse>> call, Response<List<Form6BStatusListItemResponse>> response) {
                // Only a successful, non-null, non-empty body is applied; any other response just
                // closes the dialog.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    int updatedCount = 0;
                    for (Form6BStatusListItemResponse form6BStatusItem: response.body()) {
                        // Each EPIC_NO is lowercased before the update. updatedCount counts items
                        // that matched at least one row, not the total rows changed.
                        int rowsUpdated = ElectorsRoomDatabase
                                .getDatabase(appContext)
                                .electorsDao()
                                .updateForm6BStatus(form6BStatusItem.EPIC_NO.toLowerCase(), true);
                        if (rowsUpdated > 0)
                            updatedCount++;
                    }
                    // The sync time is saved only if some row changed, so a response matching no
                    // local elector leaves the old time and the next onViewCreated syncs again.
                    if (updatedCount > 0) {
                        PreferenceHelper.setStringPreferenceFaster(appContext, "FORM6B_STATUS_LAST_SYNC_TIMESTAMP", String.valueOf(System.currentTimeMillis()));
                    }
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<List<Form6BStatusListItemResponse>> call, Throwable t) {
                // On failure the saved time stays as it was, so the sync is retried the next time
                // the view is created.
                hideProgressDialog();
            }
        });
    }

    /**
     * For search results, the elector is wrapped in a one-item list and passed to the host with
     * code 23, flagged as local and no longer search data. Otherwise the detail screen opens
     * directly.
     */
    private void onElectorSelected(ElectorsList electorsList, boolean isSearchData) {
        if (isSearchData) {
            ArrayList<ElectorsList> selected =  new ArrayList<>();
            selected.add(electorsList);
            Bundle bundle =new Bundle();
            bundle.putBoolean("isSearchData",false);
            bundle.putBoolean("isLocal",true);
            bundle.putSerializable("ElectorsList",selected);
            interactionListener.onListFragmentInteraction(23,bundle);
        } else {
            openElectorDetail(electorsList);
        }
    }

    public final void openElectorDetail(ElectorsList electorsList) {
        // Pairs the chosen elector with the logged-in user's details so the next screen has both.
        ElectoralDetail electoralDetail = new ElectoralDetail(electorsList, getLoggedUserDetails());
        Bundle bundle = new Bundle();
        bundle.putSerializable("param electoral model", electoralDetail);
        // The "FROM" value tells Form6BNewActivity it was opened from elector details.
        bundle.putSerializable("FROM", "ELECTOR_DETAILS");

        goToActivity(Form6BNewActivity.class, bundle);
    }

    /**
     * Returns a new instance of this fragment for the given column count.
     */
    public static ElectorsListFragment newInstance(int columnCount) {
        // The column count travels in the arguments so the fragment manager can restore it when it
        // recreates the fragment.
        ElectorsListFragment fragment = new ElectorsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener; any other host fails at attach time rather than
        // later on a tap.
        if (context instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If arguments exist without this key, getInt returns 0.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
        // Needed for onCreateOptionsMenu to run and inflate menu_electors.
        setHasOptionsMenu(true);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_electors, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_electors_list, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Read here, before onViewCreated starts observing, so the first emission already
            // knows which bucket to show.
            electorFilter = bundle.getString("filter");
        }
        cdacUserDetails = getCDACUserDetails();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_electors_list.setLayoutManager(linearLayoutManager);
        // The adapter gets the shared list and the total label, and routes row taps to
        // onElectorSelected.
        electorsAdapter = new ElectorsListAdapter(getActivity(), displayedElectors,total, (electorsList, isSearchData) -> onElectorSelected(electorsList, isSearchData));
        recycler_electors_list.setAdapter(electorsAdapter);

        edit_search_electorlist.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters on every edit with the trimmed text, the same filter the search button
                // applies.
                electorsAdapter.getFilter().filter(s.toString().trim());
            }
        });
        search.setOnClickListener(this::searchElector);
        view.findViewById(R.id.btnArrowDown).setOnClickListener(this::scrollToBottom);
        view.findViewById(R.id.btnArrowUp).setOnClickListener(this::scrollToTop);
        return view;
    }

    private void scrollToBottom(View view) {
        // Jumps to the adapter's last index, e.g. 41 when 42 rows are shown.
        recycler_electors_list.scrollToPosition(electorsAdapter.getItemCount() - 1);
    }

    private void scrollToTop(View view) {
        recycler_electors_list.scrollToPosition(0);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment no longer holds the host activity.
        interactionListener = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each filter item repeats populateElectors' display step with one fixed bucket, based on
        // the buckets from the latest emission.
        switch (item.getItemId()) {

            case R.id.action_all:
                displayedElectors.clear();
                displayedElectors.addAll(allElectors);
                if (displayedElectors.size() > 0) {
                    electorsAdapter.notifyDataSetChanged();
                    recycler_electors_list.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    recycler_electors_list.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                total.setText(getResources().getString(R.string.text_total_electors) + displayedElectors.size());
                return true;
            case R.id.action_female:
                displayedElectors.clear();
                displayedElectors.addAll(femaleElectors);
                if (displayedElectors.size() > 0) {
                    electorsAdapter.notifyDataSetChanged();
                    recycler_electors_list.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    recycler_electors_list.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                total.setText(getResources().getString(R.string.text_total_electors) + displayedElectors.size());
                return true;
            case R.id.action_male:
                displayedElectors.clear();
                displayedElectors.addAll(maleElectors);
                if (displayedElectors.size() > 0) {
                    electorsAdapter.notifyDataSetChanged();
                    recycler_electors_list.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    recycler_electors_list.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                total.setText(getResources().getString(R.string.text_total_electors) + displayedElectors.size());
                return true;
            case R.id.action_transgender:
                displayedElectors.clear();
                displayedElectors.addAll(transgenderElectors);
                if (displayedElectors.size() > 0) {
                    electorsAdapter.notifyDataSetChanged();
                    recycler_electors_list.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    recycler_electors_list.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                total.setText(getResources().getString(R.string.text_total_electors) + displayedElectors.size());
                return true;
            case R.id.action_form6b:
                displayedElectors.clear();
                displayedElectors.addAll(form6bPendingElectors);
                if (displayedElectors.size() > 0) {
                    electorsAdapter.notifyDataSetChanged();
                    recycler_electors_list.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    recycler_electors_list.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
                // This item sets its label from a literal text rather than the string resource the
                // other items use.
                total.setText("Total Electors : " + displayedElectors.size());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set on every start so the title is restored when returning to this screen.
        getActivity().setTitle(getActivity().getResources().getString(R.string.name_electorlist));
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so it lives across configuration changes of this fragment only.
        electorsViewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);
        observeElectors();

        // Sync Form 6B status at most once a day; a missing or invalid timestamp forces a sync
        try {
            // A missing or non-numeric saved time makes parseLong throw, and the catch then syncs.
            // Example: a time saved yesterday fails isToday, so a sync runs; one saved earlier
            // today skips it.
            long lastSyncTimestamp = Long.parseLong(PreferenceHelper.getStringPreference(requireContext(), "FORM6B_STATUS_LAST_SYNC_TIMESTAMP"));
            if (!DateUtils.isToday(lastSyncTimestamp))
                syncForm6bStatus();
        } catch (Exception ignored){
            syncForm6bStatus();
        }
    }

    public void searchElector(View view) {
        // Same trimmed-text filter as the text watcher, applied on demand.
        electorsAdapter.getFilter().filter(edit_search_electorlist.getText().toString().trim());
    }
}
