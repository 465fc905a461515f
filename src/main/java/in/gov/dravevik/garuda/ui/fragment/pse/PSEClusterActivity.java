/*
 * Lists the user's PSE clusters and opens the checklist screen for a tapped cluster. onResume
 * calls loadData, whose callback passes a non-empty server list through handleClustersResponse to
 * showClusters, which refills the clusters list the adapter was built over and updates the total.
 * Tapping a cluster launches PSEChecklistActivity through checklistLauncher, and an OK result
 * carrying data triggers another load.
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
import in.gov.dravevik.garuda.adapter.PSEClusterAdapter;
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

public class PSEClusterActivity extends BaseActivity implements PSEClusterAdapter.OnClusterItemClickedListener{

    public EmptyRecyclerView clusterRecycler;
    public PSEClusterAdapter clusterAdapter;
    public TextView totalText;
    public RestClient restClient;
    public ArrayList<PSEDSECluster> clusters = new ArrayList<>();
    public UserDetail loggedUser;
    public CdacUserModel cdacUser;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as registerForActivityResult requires.
     */
    public final ActivityResultLauncher<Intent> checklistLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    this::onChecklistResult);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pse_cluster);
        restClient = ApiClient.getEroNetClientNew().create(RestClient.class);
        setUpToolbar(getString(R.string.pse_clusters), true);
        cdacUser = getCDACUserDetails();
        loggedUser = getLoggedUserDetails();
        totalText = findViewById(R.id.total);
        clusterRecycler = findViewById(R.id.recycler_checklist);
        clusterRecycler.setLayoutManager(new LinearLayoutManager(this));
        clusterRecycler.setEmptyView(findViewById(R.id.tv_no_data));
        enableHomeButton();

        clusterAdapter = new PSEClusterAdapter(clusters, totalText,this,this);
        clusterRecycler.setAdapter(clusterAdapter);
        clusterAdapter.notifyDataSetChanged();
    }

    /**
     * The count is appended directly after the label text, so three clusters give the label
     * followed by "3". Any exception is discarded and may leave the list partly updated.
     */
    public final void showClusters(List<PSEDSECluster> response) {
        try{
            clusters.clear();
            clusters.addAll(response);
            clusterAdapter.notifyDataSetChanged();
            clusterAdapter.getFilter().filter("");
            totalText.setText(getString(R.string.total_pse_clusters)+response.size());
        }catch (Exception e){

        }
    }

    // Reload the clusters when the checklist screen returns a result
    private void onChecklistResult(ActivityResult result) {
        // A cancelled result, or an OK result without an Intent, does nothing here.
        if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // Calling onResume directly runs loadData again and refetches the clusters.
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
    }

    public final void loadData() {
        try {
            // Without a network the method toasts and returns before the progress dialog opens.
            if (!Utils.isNetworkAvailable(PSEClusterActivity.this)) {
                showCustomToast(getString(R.string.erro_internet));
                return;
            }
        } catch (Exception e) {

        }

        showProgressDialog();
        // Unlike getPSERecords, no cluster id is sent; the token, state code, AC number and part
        // number identify the request.
        restClient.getPSEClusters(
                "APPLICATION_ID_PLACEHOLDER",
                 cdacUser.getaCCESSTOKEN(),
                cdacUser.getsTCODE(), cdacUser.getaCNO(),
                cdacUser.getpARTNO()
        ).enqueue(new Callback<List<PSEDSECluster>>() {
            @Override
            public void onResponse(Call<List<PSEDSECluster>> call, Response<List<PSEDSECluster>> response) {
                hideProgressDialog();
                try {
                    // An empty or missing list only shows a toast and keeps the clusters already
                    // shown.
                    if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {

                        handleClustersResponse(PSEClusterActivity.this, response.body());
                    } else {
                        showCustomToast(getString(R.string.text_no_record_found));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<PSEDSECluster>> call, Throwable t) {
                hideProgressDialog();
                showCustomToast(getResources().getString(R.string.error_network));
            }
        });
    }

    public static void handleClustersResponse(PSEClusterActivity activity, List<PSEDSECluster> body) {
        activity.showClusters(body);
    }

    @Override
    public void onClusterItemClicked(PSEDSECluster item) {
        Intent intent = new Intent(PSEClusterActivity.this ,PSEChecklistActivity.class);
        // The keys must match those read in PSEChecklistActivity.onCreate, which reads the id as a
        // long defaulting to -1 and the submitted flag defaulting to false.
        intent.putExtra("int_chk_cluster", item.PSE_ID);
        intent.putExtra("int_chk_cluster_submitted", item.IS_SUBMITTED);
        // Launching through checklistLauncher routes the checklist's result back to
        // onChecklistResult.
        checklistLauncher.launch(intent);
    }
}
