/*
 * Shows a list of cluster items as cards and lets the screen narrow them by a true/false status.
 * The adapter keeps the full list and a filtered list; rows are always bound from the filtered
 * one. The Filter reads the full list, builds a result, and publishResults swaps it in, refreshes
 * the rows and rewrites the total label. A tap on a row's check frame hands the matching cluster
 * to the listener.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.pseModel.PSEDSECluster;

import java.util.ArrayList;

public class PSEClusterAdapter extends
    RecyclerView.Adapter<PSEClusterAdapter.ViewHolder> implements View.OnClickListener,Filterable {

  /**
   * Full list given at construction; every filter pass reads from it, and an empty query hands
   * back this same list object.
   */
  public ArrayList<PSEDSECluster> clusters;
  /**
   * List the rows actually show; it starts as the same object as clusters and is replaced whole by
   * each filter result.
   */
  public ArrayList<PSEDSECluster> filteredClusters;
  public TextView totalCountView;
  public OnClusterItemClickedListener clickListener;
  public Context context;


  public PSEClusterAdapter(ArrayList<PSEDSECluster> clusters, TextView totalCountView, OnClusterItemClickedListener clickListener, Context context) {
    this.clusters = clusters;
    filteredClusters = clusters;
    this.clickListener = clickListener;
    this.totalCountView = totalCountView;
    this.context=context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.content_card_pse_cluster, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, int position) {
    // Positions index filteredClusters, so they refer to the current filtered view, not the full
    // list.
    holder.cluster = filteredClusters.get(position);
    holder.clusterIdView.setText(String.valueOf(holder.cluster.PSE_ID));
    holder.checkButton.setBackgroundResource(holder.cluster.IS_SUBMITTED ?
        R.mipmap.add_icon : R.mipmap.add_icon2);
    // The bound position is stored as the view's tag; handleItemClick reads it back to pick the
    // cluster from filteredClusters.
    holder.frameCheck.setTag(position);
    holder.frameCheck.setOnClickListener(view -> handleItemClick(view));
  }

  private void handleItemClick(View v) {
    if (clickListener != null) {
      clickListener.onClusterItemClicked(filteredClusters.get((Integer) v.getTag()));
    }
  }

  @Override
  public Filter getFilter() {
    return new Filter() {
      @Override
      public FilterResults performFiltering(CharSequence charSequence) {

        ArrayList<PSEDSECluster> filteredResults;
        // A null or empty query restores the full list itself, without copying it.
        if (TextUtils.isEmpty(charSequence)) {
          filteredResults = getClusters();
        } else {
          filteredResults = new ArrayList<>();
          boolean flog = false;
          // The query is read as a boolean: "true" in any letter case selects clusters whose
          // STATUS is true, and any other text, e.g. "false" or "abc", selects those whose STATUS
          // is false.
          if (Boolean.parseBoolean(charSequence.toString()) == true) {
            flog = true;
          } else {
            flog = false;
          }
          for (PSEDSECluster cluster : getClusters()) {
            if (cluster.STATUS == flog) {
              filteredResults.add(cluster);
            }
          }

        }


        FilterResults filterResults = new FilterResults();
        filterResults.values = filteredResults;

        return filterResults;

      }

      @Override
      public void publishResults(CharSequence charSequence,
                                    FilterResults filterResults) {

        // The visible list is swapped before notifying, so rebinding reads the new list; the label
        // then shows the resource text followed by the new size, e.g. the prefix plus "12" for
        // twelve matches.
        setFilteredClusters((ArrayList<PSEDSECluster>) filterResults.values);
        notifyDataSetChanged();

        totalCountView.setText(context.getResources().getString(R.string.total_pse_clusters)
                + getFilteredClusters().size());

      }
    };
  }

  @Override
  public int getItemCount() {
    // A null list is reported as zero rows.
    return filteredClusters != null ? filteredClusters.size() : 0;
  }

  /**
   * Receives the cluster object behind the tapped row.
   */
  public interface OnClusterItemClickedListener {
    void onClusterItemClicked(PSEDSECluster cluster);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    public final TextView clusterIdView;
    public final View frameCheck;
    public final Button checkButton;
    public PSEDSECluster cluster;

    public ViewHolder(View view) {
      super(view);
      frameCheck = view.findViewById(R.id.frame_check);
      clusterIdView = view.findViewById(R.id.tv_cluster_id);
      checkButton = view.findViewById(R.id.btn_check_cluster);
    }

    @Override
    public String toString() {
      return super.toString() + " '";
    }
  }

  @Override
  public void onClick(View v) {
    // do nothing
  }


  private ArrayList<PSEDSECluster> getFilteredClusters(){
    return this.filteredClusters;
  }

  private void setFilteredClusters(ArrayList<PSEDSECluster> mfiltered){
    this.filteredClusters=mfiltered;
  }

  private ArrayList<PSEDSECluster> getClusters(){
    return this.clusters;
  }

}
