/*
 * Lists the DSE clusters for the logged-in user's assembly and part, reloading them from the
 * server on every onResume. Tapping a cluster starts DSEChecklistActivity through an
 * activity-result launcher and passes the cluster's DSE_ID and IS_SUBMITTED flag as intent extras.
 * When that launch returns RESULT_OK with a data intent, onResume is called again so the list is
 * fetched anew. Responses pass from loadData through handleClusterResponse to showClusters, which
 * refills the list the adapter was built with.
 */
package in.gov.dravevik.garuda.ui.fragment.pse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.DSEClusterAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.pseModel.PSEDSECluster;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DSEClusterActivity extends BaseActivity
        implements DSEClusterAdapter.OnClusterItemClickedListener {

    public UserDetail loggedUserDetail;
    public CdacUserModel cdacUser;
    /**
     * The list handed to the adapter in setupAdapter; showClusters refills it in place.
     */
    public ArrayList<PSEDSECluster> clusters = new ArrayList<>();
    public EmptyRecyclerView clusterList;
    public DSEClusterAdapter clusterAdapter;
    public RestClient restClient;

    public TextView totalCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pse_cluster);

        restClient = ApiClient.getEroNetClientNew().create(RestClient.class);

        setUpToolbar(getString(R.string.dse_clusters), true);

        cdacUser = getCDACUserDetails();
        loggedUserDetail = getLoggedUserDetails();

        totalCountView = findViewById(R.id.total);
        clusterList = findViewById(R.id.recycler_checklist);

        clusterList.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is handed to the recycler view so that no-data text can stand in for an
        // empty list.
        clusterList.setEmptyView(findViewById(R.id.tv_no_data));

        enableHomeButton();

        setupAdapter();
    }


    private void setupAdapter() {

        clusterAdapter = new DSEClusterAdapter(clusters, totalCountView, this, this);
        clusterList.setAdapter(clusterAdapter);
        clusterAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClusterItemClicked(PSEDSECluster cluster) {

        Intent i = new Intent(this, DSEChecklistActivity.class);
        // These extra keys must equal the ones DSEChecklistActivity reads in onCreate, or it falls
        // back to cluster -1 and not submitted.
        i.putExtra("int_chk_cluster", cluster.DSE_ID);
        i.putExtra("int_chk_cluster_submitted", cluster.IS_SUBMITTED);

        resultLauncher.launch(i);
    }

    public final void loadData() {

        try {
            if (!Utils.isNetworkAvailable(this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception e) {

        }
        showProgressDialog();
        // Fetches the clusters for the user's assembly and part; no cluster id is sent here.
        restClient.getDSEClusters("YOUR_APP_KEY",
                cdacUser.getaCCESSTOKEN(),
                cdacUser.getsTCODE(),
                cdacUser.getaCNO(),
                cdacUser.getpARTNO()).enqueue(new Callback<List<PSEDSECluster>>() {
            @Override
            public void onResponse(Call<List<PSEDSECluster>> call, Response<List<PSEDSECluster>> response) {
                hideProgressDialog();
                try {
                    // An empty or missing body only shows a toast, leaving the previously shown
                    // clusters untouched.
                    if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                        handleClusterResponse(DSEClusterActivity.this, response.body());
                    } else {
                        showCustomToast(getString(R.string.text_no_record_found));
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PSEDSECluster>> call, Throwable t) {
                hideProgressDialog();
                showCustomToast(getResources().getString(R.string.error_network));
            }
        });

    }

    /**
     * Static bridge from the anonymous callback to showClusters on the given activity.
     */
    public static void handleClusterResponse(DSEClusterActivity activity, List<PSEDSECluster> data) {
        activity.showClusters(data);
    }

    public final void showClusters(List<PSEDSECluster> clustersJsonArray) {

        try {

            clusters.clear();
            // The adapter's list is cleared and refilled with the response, replacing any clusters
            // from an earlier load.
            clusters.addAll(clustersJsonArray);
            clusterAdapter.notifyDataSetChanged();
            clusterAdapter.getFilter().filter("");
            // The count is appended to the label by string concatenation, with no format
            // placeholder.
            totalCountView.setText(getString(R.string.total_dse_clusters) + clustersJsonArray.size());

        } catch (Exception exc) {

        }
    }


    @Override
    public void onResume() {

        super.onResume();
        loadData();

    }


    private void onChecklistResult(ActivityResult result) {
        // A reload happens only when the result is RESULT_OK and carries a data intent; any other
        // outcome leaves the list as it is.
        if (result.getResultCode() == Activity.RESULT_OK) {
            // There are no request codes
            if (result.getData() != null) {
                // Calling onResume here runs loadData again and fetches the clusters anew.
                onResume();
            }
        }
    }

    /**
     * Registering in the field initializer runs during construction, before the activity starts,
     * which is when registerForActivityResult must be called.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                onChecklistResult(result);
            });
}
