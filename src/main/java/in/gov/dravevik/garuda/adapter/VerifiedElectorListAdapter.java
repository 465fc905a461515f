/*
 * Shows elector verification records in a RecyclerView, one row per record, and reports taps back
 * to the caller. Rows are inflated from a fixed layout whose views ButterKnife binds into
 * ViewHolder fields. onBindViewHolder fills the EPIC number and two-line name and relative-name
 * texts from the record at that index. The row's frame forwards a tap, with its record, to the
 * OnListItemClickedListener given to the constructor. The adapter keeps the caller's list
 * reference rather than a copy of its own.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.verificationModel.ElectorVerificationModel;

import java.util.List;

public class VerifiedElectorListAdapter extends RecyclerView.Adapter<VerifiedElectorListAdapter.ViewHolder> implements View.OnClickListener {
    public Context context;
    public LayoutInflater inflater;
    public List<ElectorVerificationModel> electors;
    public OnListItemClickedListener listener;

    public VerifiedElectorListAdapter(final Context context, List<ElectorVerificationModel> items, final OnListItemClickedListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        electors = items;
        this.listener = listener;
        // Stable ids here are the positions themselves (see getItemId), so an id follows the slot,
        // not the record.
        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows.
        return electors == null ? 0 : electors.size();
    }

    @Override
    public long getItemId(int itemIndex) {
        return itemIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position; for three rows the types are 0, 1 and 2.
        return position;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        final ElectorVerificationModel elector = electors.get(i);

        // Without an EPIC number the text view is left unchanged.
        if(elector.getEpic_no()!=null) {
            viewHolder.mEpicNo.setText(elector.getEpic_no()+"");
        }


        // The _v1 value goes on the first line and the other value on the second; a null value is
        // printed as the text "null" by string concatenation.
        viewHolder.mVoterName.setText(elector.getName_v1()+"\n"+elector.getName());
        viewHolder.mFatherHusbandname.setText(elector.getFather_husband_name_v1()+"\n"+elector.getF_or_husband_name());

        // The lambda captures this position's record, so each bind replaces the listener with one
        // for the current record.
        viewHolder.frameLayout.setOnClickListener(view -> notifyItemClicked(elector, view));

    }

    /*Notify the listener with the current item clicked*/
    private void notifyItemClicked(ElectorVerificationModel elector, View view) {
        // With a null listener, taps do nothing.
        if (listener != null)
            listener.OnListItemClickedListener(elector);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving attachment to RecyclerView.
        final View view = inflater.inflate(R.layout.layout_verified_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View view) {
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_epic)
        public TextView mEpicNo;

        @BindView(R.id.tv_elector_name)
        public TextView mVoterName;

        @BindView(R.id.tv_relative_name)
        public TextView mFatherHusbandname;

        @BindView(R.id.frame_check)
        public FrameLayout frameLayout;

        public View rootView;

        public ViewHolder(final View view) {
            super(view);
            rootView = view;
            // Fills the four @BindView fields through the generated binding class; this must
            // happen before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }

    /*Notify the list click*/
    public interface OnListItemClickedListener {
        void OnListItemClickedListener(ElectorVerificationModel item);
    }
}
