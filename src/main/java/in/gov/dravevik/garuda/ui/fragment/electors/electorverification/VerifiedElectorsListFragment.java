/*
 * Shows the list of verified electors held by the activity-wide ElectorsViewModel in a recycler
 * view, and swaps to a "no data" label when that list is empty. onCreateView binds the views, then
 * onViewCreated observes the view model so every new list refills the screen. Tapping a row copies
 * that record into an ElectorsList entry and hands it to the host activity through
 * OnFragmentInteractionListener. The host must implement that listener or the fragment refuses to
 * attach, and the listener reference lives only between onAttach and onDetach.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.VerifiedElectorListAdapter;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class VerifiedElectorsListFragment extends BaseFragment {

    /**
     * Filled by the generated binding during ButterKnife.bind in onCreateView, so it is null
     * before that point; it looks up id rv_notifications inside layout fragment_notifications.
     */
    @BindView(R.id.rv_notifications)
    public EmptyRecyclerView rv_verified_elector;
    @BindView(R.id.tv_nodata)
    public TextView tv_nodata;

    /**
     * The one list passed to each adapter this fragment builds; onChanged clears and refills it in
     * place instead of replacing it.
     */
    public List<ElectorVerificationModel> electorList = new ArrayList<>();
    public ElectorsViewModel electorsViewModel;

    /**
     * Set in onAttach and cleared in onDetach; the row-click handler reads it to reach the host
     * activity.
     */
    public OnFragmentInteractionListener interactionListener;

    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Stays 1 when the fragment is created without arguments; otherwise onCreate overwrites it
     * from the "column-count" argument.
     */
    public int columnCount = 1;

    public VerifiedElectorListAdapter electorListAdapter;

    public VerifiedElectorsListFragment() {
    }

    @SuppressWarnings("unused")
    public static VerifiedElectorsListFragment newInstance(int columnCount) {
        VerifiedElectorsListFragment fragment = new VerifiedElectorsListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that is not an OnFragmentInteractionListener makes attach fail with a
        // RuntimeException, so a missing listener is caught here rather than at the first row tap.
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
            // Bundle.getInt returns 0 when the key is absent, so arguments that lack
            // "column-count" set the count to 0, not 1.
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Assigns the @BindView fields; this must happen before onViewCreated, because the
        // observer there touches both views.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_verified_electors));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using the activity as the ViewModelStoreOwner hands every fragment of that activity the
        // same ElectorsViewModel instance.
        electorsViewModel = new ViewModelProvider(getActivity()).get(ElectorsViewModel.class);


        // The view is the lifecycle owner here, so this observer stops when the screen is left.
        electorsViewModel.getAllVerifiedElectorList().observe(getViewLifecycleOwner(), new Observer<List<ElectorVerificationModel>>() {
            @Override
            public void onChanged(@Nullable List<ElectorVerificationModel> downloadModels) {
                // Clearing before adding replaces the old contents, so a shorter new list leaves
                // no stale rows behind.
                electorList.clear();
                electorList.addAll(downloadModels);
                // A non-empty list shows the recycler and hides the label; the else branch does
                // the reverse.
                if(electorList.size()>0)
                {
                    rv_verified_elector.setVisibility(View.VISIBLE);
                    tv_nodata.setVisibility(View.GONE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    rv_verified_elector.setLayoutManager(layoutManager);
                    // Each non-empty emission builds a new layout manager and a new adapter over
                    // electorList, instead of notifying an existing adapter.
                    electorListAdapter=new VerifiedElectorListAdapter(getActivity(), electorList, new VerifiedElectorListAdapter.OnListItemClickedListener() {
                        @Override
                        public void OnListItemClickedListener(ElectorVerificationModel electorModel) {
                            // The receiver reads a list under the "ElectorsList" key, so the
                            // single chosen record is wrapped in a one-element list.
                            ArrayList<ElectorsList> electorsList = new ArrayList<>();
                            ElectorsList electorsListDb = new ElectorsList();

                            // Copies each field of the verification model into the matching
                            // ElectorsList setter, for example epic_no into EPIC_NO and serial_no
                            // into SLNO_INPART.
                            electorsListDb.setEPIC_NO(electorModel.getEpic_no());
                            electorsListDb.setFM_NAME_EN(electorModel.getName());
                            electorsListDb.setFM_NAME_V1(electorModel.getName_v1());
                            electorsListDb.setRLN_FM_NM_EN(electorModel.getF_or_husband_name());
                            electorsListDb.setRLN_FM_NM_V1(electorModel.getFather_husband_name_v1());
                            electorsListDb.setADDRESS(electorModel.getAddress());
                            electorsListDb.setADDRESS_V1(electorModel.getAddress_v1());
                            electorsListDb.setGENDER(electorModel.getGender());
                            electorsListDb.setAGE(electorModel.getAge());
                            electorsListDb.setAC_NO(electorModel.getAssembly_constituency());
                            electorsListDb.setDISTRICT_CODE(electorModel.getDistrict());
                            electorsListDb.setSTATE_CODE(electorModel.getState());
                            electorsListDb.setSECTION_NO(electorModel.getSection());
                            electorsListDb.setSLNO_INPART(electorModel.getSerial_no());
                            electorsListDb.setPART_NO(electorModel.getPart());

                            electorsList.add(electorsListDb);
                            Bundle args = new Bundle();
                            // Both flags are false for records opened from this list.
                            args.putBoolean("isSearchData", false);
                            args.putBoolean("isLocal", false);
                            args.putSerializable("ElectorsList", electorsList);
                            // Passes the bundle to the host activity together with code 23.
                            interactionListener.onListFragmentInteraction(23, args);

                        }
                    });
                    rv_verified_elector.setAdapter(electorListAdapter);
                }
                else
                {

                    // An empty list hides the recycler and leaves only the no-data label visible.
                    rv_verified_elector.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }

            }
        });

    }
}
