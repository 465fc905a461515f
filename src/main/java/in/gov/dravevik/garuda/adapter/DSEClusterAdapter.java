/*
 * Shows clusters as cards in a RecyclerView and lets the list be narrowed by a true/false status.
 * The adapter holds the full list and a filtered list. Rendering, counting and click lookups all
 * read the filtered list, which the filter replaces before writing the new size into totalView. A
 * tap on a card's frame carries the bound position back through the view tag, so the matching
 * cluster goes to itemClickListener.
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

public class DSEClusterAdapter extends RecyclerView.Adapter<DSEClusterAdapter.ViewHolder> implements View.OnClickListener, Filterable {

    /**
     * Full list given to the constructor; every filter pass starts from it, so one filter never
     * narrows the next.
     */
    public ArrayList<PSEDSECluster> clusters;

    /**
     * List the RecyclerView shows; it starts as the same list object as clusters and is swapped by
     * publishResults.
     */
    public ArrayList<PSEDSECluster> filteredClusters;

    public OnClusterItemClickedListener itemClickListener;

    public TextView totalView;

    public Context context;

    @Override
    public void onClick(View view) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PSEDSECluster cluster;
        public final View frameCheck;
        public final TextView tvClusterId;
        public final TextView labelClusterId;
        public final Button checkButton;

        public ViewHolder(View view) {
            super(view);
            frameCheck = view.findViewById(R.id.frame_check);
            labelClusterId = (TextView) view.findViewById(R.id.label_cluster_id);
            tvClusterId = (TextView) view.findViewById(R.id.tv_cluster_id);
            checkButton = (Button) view.findViewById(R.id.btn_check_cluster);
        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }
    }

    public DSEClusterAdapter(ArrayList<PSEDSECluster> clusters, TextView totalView, OnClusterItemClickedListener itemClickListener, Context context) {
        this.clusters = clusters;
        this.filteredClusters = clusters;
        this.itemClickListener = itemClickListener;
        this.totalView = totalView;
        this.context = context;

    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList<PSEDSECluster> matched;
                // An empty or null constraint restores every cluster by handing back the full list
                // itself.
                if (TextUtils.isEmpty(constraint)) {
                    matched = clusters;
                } else {
                    ArrayList<PSEDSECluster> filtered = new ArrayList<>();
                    for (PSEDSECluster cluster : clusters) {
                        // The constraint is read with Boolean.parseBoolean, so "true" in any
                        // letter case keeps clusters whose STATUS is true, and any other text,
                        // such as "yes", keeps those whose STATUS is false.
                        if (cluster.STATUS == Boolean.parseBoolean(constraint.toString())) {
                            filtered.add(cluster);
                        }
                    }
                    matched = filtered;
                }

                FilterResults results = new FilterResults();
                results.values = matched;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredClusters = (ArrayList<PSEDSECluster>) results.values;
                notifyDataSetChanged();

                // The count is appended directly after the label string, so with 3 matches the
                // text is the label followed by 3, with no separator added here.
                totalView.setText(context.getResources().getString(R.string.total_dse_clusters) + filteredClusters.size());
            }
        };
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_card_pse_cluster, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows rather than failing.
        return (filteredClusters != null) ? filteredClusters.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.cluster = filteredClusters.get(position);

        holder.labelClusterId.setText(holder.labelClusterId.getResources().getString(R.string.demographics_similar_entries_id));

        holder.tvClusterId.setText(String.valueOf(holder.cluster.DSE_ID));
        // add_icon marks a submitted cluster, add_icon2 one not yet submitted.
        holder.checkButton.setBackgroundResource((holder.cluster.IS_SUBMITTED) ? R.mipmap.add_icon : R.mipmap.add_icon2);

        // The position stored on the frame is what notifyClusterClicked reads back to find the
        // cluster in filteredClusters.
        holder.frameCheck.setTag(position);
        holder.frameCheck.setOnClickListener(v -> notifyClusterClicked(v));
    }

    private void notifyClusterClicked(View view) {
        if (itemClickListener != null) {
            // Nothing is sent when no listener was given.
            itemClickListener.onClusterItemClicked(filteredClusters.get((int) view.getTag()));
        }
    }

    /**
     * This is an indicator which fires an event whenever a user clicks on a cluster item
     */

    public interface OnClusterItemClickedListener {
        void onClusterItemClicked(PSEDSECluster cluster);
    }

}
