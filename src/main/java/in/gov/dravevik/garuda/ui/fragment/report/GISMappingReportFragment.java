/*
 * Shows a summary of GIS mapping progress. Each time the view is created, a background task reads
 * all building records and the linked building ids from ElectorsViewModel. It also streams the
 * features array of the app file Buildings.geojson, then splits both features and buildings into
 * linked and unlinked lists by building id. The task also fetches four elector counts and writes
 * every total into eight bound TextViews on the UI thread. The lists and counts are fields shared
 * by doInBackground and onPostExecute, and onDestroyView cancels an unfinished task before the
 * views are unbound.
 */
package in.gov.dravevik.garuda.ui.fragment.report;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.buildingModel.FeatureModel;
import in.gov.dravevik.garuda.model.buildingModel.Properties;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.service.ElectorsViewModel;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class GISMappingReportFragment extends BaseFragment {

    /**
     * Set from the host context in onAttach and cleared in onDetach; a host that does not
     * implement the interface makes attach fail instead of leaving this null.
     */
    public OnFragmentInteractionListener listener;
    private static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Filled by the background task: features from the geojson file and buildings from the view
     * model, each put in the linked list when its building id is among the linked ids.
     */
    public List<Properties> linkedFeatures, unlinkedFeatures,linkedBuildings,unlinkedBuildings;
    /**
     * Stays 1 unless the arguments bundle carries a value, which onCreate reads back.
     */
    public int columnCount = 1;
    private Unbinder unbinder;
    private ReportLoadTask reportLoadTask;

    @BindView(R.id.tv_total_record)
    public TextView tv_total_record;
    @BindView(R.id.tv_completed_count)
    public TextView tv_completed_count;
    @BindView(R.id.tv_pending_count)
    public TextView tv_pending_count;
    @BindView(R.id.tv_generated_count)
    public TextView tv_generated_count;
    @BindView(R.id.tv_total_electors)
    public TextView tv_total_electors;
    @BindView(R.id.tv_linked_electors_count)
    public TextView tv_linked_electors_count;
    @BindView(R.id.tv_electors_from_part_count)
    public TextView tv_electors_from_part_count;
    @BindView(R.id.tv_electors_from_other_part_count)
    public TextView tv_electors_from_other_part_count;


    public List<Properties> allBuildings;
    public ElectorsViewModel viewModel;
    /**
     * Written in doInBackground and only read in onPostExecute, after the background step has
     * finished.
     */
    public int totalElectorsCount,linkedElectorsCount,partLinkedElectorsCount,otherPartLinkedElectorsCount;
    public UserDetail userDetail;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public GISMappingReportFragment() {
    }

    /**
     * Putting the count in the arguments bundle lets it survive recreation through the empty
     * constructor.
     */
    public static GISMappingReportFragment newInstance(int columnCount) {
        GISMappingReportFragment fragment = new GISMappingReportFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gis_report, container, false);
        // Views must be bound before the task starts, because onPostExecute writes to them.
        unbinder = ButterKnife.bind(this, view);
        viewModel = new ViewModelProvider(this).get(ElectorsViewModel.class);
        userDetail=getLoggedUserDetails();
        reportLoadTask = new ReportLoadTask();
        // A new task starts on every view creation, so coming back to this fragment reloads the
        // whole report.
        reportLoadTask.execute();
        return view;
    }

    @Override
    public void onDestroyView() {
        // cancel(false) lets the background step run on but keeps onPostExecute from running, so
        // no view is touched after the unbind below. The dialog is hidden here because
        // onPostExecute will not hide it.
        if (reportLoadTask.getStatus() != AsyncTask.Status.FINISHED) {
            reportLoadTask.cancel(false);
            hideProgressDialog();
        }
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle(getActivity().getResources().getString(R.string.nav_gis_task));
    }


    public class ReportLoadTask extends AsyncTask<Void, Void, Void> {
        private Context appContext;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Taken on the UI thread before the background step, which needs a context to open the
            // geojson file.
            appContext = getActivity().getApplicationContext();
            showProgressDialog();
        }

        @Override
        public Void doInBackground(Void... voids) {
                //features
                linkedFeatures=new ArrayList<>();
                unlinkedFeatures=new ArrayList<>();
                linkedBuildings=new ArrayList<>();
                unlinkedBuildings=new ArrayList<>();
                allBuildings =new ArrayList<>();

                //all buildings
                allBuildings =viewModel.getAllBuildingsList();

                //linked id
                List<String> buildingIds =new ArrayList<>();
                // Copying through contains keeps each id once, so duplicate ids from the view
                // model do not change the split.
                List<String> temp =viewModel.getLinkedBuildingId(false);
                if(temp.size()>0){
                    for (String name: temp) {
                        if (!buildingIds.contains(name)){
                            buildingIds.add(name);
                        }
                    }
                }
                List<FeatureModel>features=new ArrayList<>();

                // A missing file or a read error throws IOException, which is caught after the read,
                // so the building split and the elector counts below still run.
                try {
                FileInputStream fis = appContext.openFileInput("Buildings.geojson");
                JsonReader reader = new JsonReader(new InputStreamReader(fis, "UTF-8"));
                try {
                // Lenient mode lets the reader accept JSON that strict parsing would reject.
                reader.setLenient(true);
                Gson gson = new GsonBuilder().create();

                // Expects a top-level object and reads only its features array, one FeatureModel
                // at a time through Gson, so the file is never held as one parsed tree.
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    if (name.equals("features")) {
                        reader.beginArray();
                        while (reader.hasNext()) {
                            FeatureModel message = gson.fromJson(reader, FeatureModel.class);
                            features.add(message);
                        }
                        reader.endArray();
                    }else {
                        reader.skipValue(); //skip other top-level fields
                    }
                }

                reader.endObject();
                } finally {
                    // Closing in finally releases the file stream even when reading throws.
                    reader.close();
                }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Features parsed before an IOException stay in the list and are still split.
                // Example: linked ids {A, B} and features with building ids A, C, B put two in
                // linkedFeatures and one in unlinkedFeatures.
                if(features.size()>0){
                    for (int i = 0; i < features.size(); i++) {
                        if(buildingIds.contains(features.get(i).getProperties().getBuilding_id())){
                            linkedFeatures.add(features.get(i).getProperties());
                        }else{
                            unlinkedFeatures.add(features.get(i).getProperties());
                        }
                    }
                }


                //buildings
                if(buildingIds.size()>0){
                    for (int i = 0; i < allBuildings.size(); i++) {
                        if(buildingIds.contains(allBuildings.get(i).getBuilding_id())){
                            linkedBuildings.add(allBuildings.get(i));
                        }else{
                            unlinkedBuildings.add(allBuildings.get(i));
                        }
                    }
                }else{
                    // With no linked ids, every building counts as pending.
                    unlinkedBuildings.addAll(allBuildings);
                }

                totalElectorsCount=viewModel.getCount();
                linkedElectorsCount=viewModel.getLinkedElectorsCount(false);
                // These two counts take the logged user's part number, read in onCreateView before
                // the task started.
                partLinkedElectorsCount=viewModel.getPartLinkedElectorsCount(userDetail.getPartNo(),false);
                otherPartLinkedElectorsCount=viewModel.getOtherPartLinkedElectorsCount(userDetail.getPartNo(),false);

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            //total + completed + pending
            int tempC=linkedFeatures.size()+linkedBuildings.size();
            // Completed adds linked features and linked buildings, pending adds the unlinked ones,
            // and total is both. Example: 1 linked and 2 unlinked features plus 3 linked and 4
            // unlinked buildings show 4 completed, 6 pending, 10 total.
            int tempP=unlinkedFeatures.size()+unlinkedBuildings.size();
            tv_total_record.setText(getResources().getString(R.string.text_total)+" : "+(tempC+tempP));
            tv_completed_count.setText(getResources().getString(R.string.text_completed)+" : "+tempC);
            tv_pending_count.setText(getResources().getString(R.string.text_pending)+" : "+tempP);
            // Shows the size of the full building list from the view model rather than a value
            // from the split lists.
            tv_generated_count.setText(getResources().getString(R.string.text_new)+" : "+allBuildings.size());
            tv_total_electors.setText(getResources().getString(R.string.text_total_electors)+" : "+totalElectorsCount);
            tv_linked_electors_count.setText(getResources().getString(R.string.text_linked_electors)+" : "+linkedElectorsCount);
            tv_electors_from_part_count.setText(getResources().getString(R.string.text_part_elector)+" : "+partLinkedElectorsCount);
            tv_electors_from_other_part_count.setText(getResources().getString(R.string.text_other_part_elector)+" : "+otherPartLinkedElectorsCount);

            // The progress dialog shown in onPreExecute is hidden here, or in onDestroyView if the
            // load is cancelled.
            hideProgressDialog();
        }
    }
}
