/*
 * Binds a list of supervisor facility summaries into rows, each showing a name, AC name, PS name
 * and three count fields taken from the item. A tap on a row's layout is passed to the click
 * listener with the position the row was bound at. Item ids and view types are both the position
 * itself, so ids stay stable only while the list is not reordered.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.facilitiesModel.SupervisorFacility;

import java.util.List;

public class SupervisorFacilityAdapter extends RecyclerView.Adapter<SupervisorFacilityAdapter.SupervisorFacilityViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public List<SupervisorFacility> facilities;
    public RecyclerViewClickListener clickListener;

    public SupervisorFacilityAdapter(Context context, List<SupervisorFacility> supervisorFacilityList, RecyclerViewClickListener recyclerViewClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.facilities = supervisorFacilityList;
        this.clickListener = recyclerViewClickListener;
        // Stable ids must be set before the adapter is attached; getItemId below supplies them
        // from the position.
        this.setHasStableIds(true);
    }

    @Override
    public SupervisorFacilityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = inflater.inflate(R.layout.layout_supervisor_facility, parent, false);
        return new SupervisorFacilityViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(final SupervisorFacilityViewHolder holder, final int position) {

        // The list is read directly by position with no copy, so changes made to it outside must
        // be followed by a notify call.
        SupervisorFacility facility = facilities.get(position);
        holder.bloNameView.setText(facility.getFullName());
        holder.acView.setText(facility.getAcName());
        holder.psView.setText(facility.getPsName());
        holder.completedView.setText(facility.getCompleted());
        holder.pendingView.setText(facility.getPending());
        holder.reverificationView.setText(facility.getReverification());
        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position was captured when the row was bound, so it reports that value even
                // if items move later without a rebind.
                clickListener.onViewClicked(view, position);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an insertion or removal shifts the ids of every later
        // item.
        return position;
    }

    // Each position gets its own view type.
    @Override
    public int getItemViewType(int position) {
        // Because the recycled view pool is keyed by view type, a holder is never reused for a
        // different position, and each position inflates its own row.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return facilities == null ? 0 : facilities.size();
    }

    public class SupervisorFacilityViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public LinearLayout itemLayout;
        public TextView bloNameView, acView, psView,
                completedView, pendingView, reverificationView;

        public SupervisorFacilityViewHolder(final View itemView) {
            super(itemView);
            // This field hides the inherited itemView, holding the same view passed to the super
            // constructor.
            this.itemView = itemView;

            acView = itemView.findViewById(R.id.tv_ac);
            psView = itemView.findViewById(R.id.tv_ps);
            bloNameView = itemView.findViewById(R.id.tv_blo_name);
            completedView = itemView.findViewById(R.id.tv_completed);
            pendingView = itemView.findViewById(R.id.tv_pending);
            reverificationView = itemView.findViewById(R.id.tv_reverification);
            itemLayout = itemView.findViewById(R.id.ll_item);
        }
    }

    public interface RecyclerViewClickListener {
        void onViewClicked(View view, int position);
    }
}
