/*
 * Shows a list of Docs records in a RecyclerView, one card per record, inflated from
 * form_deletion. Each ViewHolder gets its views through Butter Knife when it is constructed.
 * onBindViewHolder then copies the record's fields into those views as text and shows or hides the
 * map card. getItemCount treats a null list as empty.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.formsModel.Docs;

import java.util.List;

public class NewAdapter extends RecyclerView.Adapter<NewAdapter.ViewHolder> implements View.OnClickListener{

    public Context context;
    public LayoutInflater inflater;
    public OnListItemClickedListener listener;
    /**
     * May be null; every other method reads it by position.
     */
    public List<Docs> docList;

    public NewAdapter(Context ctx, List<Docs> doclist, OnListItemClickedListener listener) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.docList = doclist;
        this.listener = listener;
    }

    public interface OnListItemClickedListener {
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the RecyclerView's layout
        // params and leaves attaching the view to the RecyclerView.
        View view = inflater.inflate(R.layout.form_deletion, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Docs voter = docList.get(position);
        // The empty-string prefix turns each value into text; a null field shows as the text
        // "null".
        holder.mStateName.setText("" + voter.getState());
        holder.mDistrictName.setText("" + voter.getDistrict());
        // Joins the number and name, so acNo 12 with acName "North" reads "12 - North".
        holder.mAssemblyConstituency.setText(""+voter.getAcNo()+" - "+voter.getAcName());
        holder.mParliamentaryConstituency.setText(""  + voter.getPcName());
        // Collapses runs of whitespace to one space and puts the two name forms on separate lines;
        // a null name from either getter throws here.
        holder.mVoterName.setText(""  + voter.getNameV1().replaceAll("\\s+", " ") + "\n" + voter.getName().replaceAll("\\s+", " "));
        holder.mGender.setText("" + voter.getGender());
        // When the number is null the view is left as it is, so it keeps whatever text it already
        // had.
        if(voter.getEpicNo() != null) {
            holder.mEpicNo.setText("" + voter.getEpicNo().trim());
        }
        // Uses no empty-string prefix, so both relation names must be non-null or the call throws.
        holder.mFatherHusbandname.setText(voter.getRlnNameV1().replaceAll("\\s+", " ")+ "\n"+voter.getRlnName().replaceAll("\\s+", " "));
        holder.mPartNo.setText("" + voter.getPartNo());
        holder.mPartName.setText("" + voter.getPartName());
        holder.mSerialNo.setText("" + voter.getSlnoInpart());
        holder.mPollingStation.setText("" + voter.getPsName());
        // Fixed text; the record has no polling date read here.
        holder.mPollingDate.setText("No election scheduled currently");
        holder.mLastUpdatedOn.setText("" + voter.getLastUpdate());
        // Both checks write mDOB, and age is applied second, so a record with both a date of birth
        // and an age of "34" shows "34".
        if(voter.getDob() != null && !voter.getDob().isEmpty()) holder.mDOB.setText("" + voter.getDob());
        if(voter.getAge()!=null && !voter.getAge().equals("")) holder.mDOB.setText("" + voter.getAge());
        // The map card shows only when the first coordinate is present and above zero; null or 0
        // hides both map views and mineDocuments.
        if (voter.getPsLatLong0Coordinate() != null && voter.getPsLatLong0Coordinate() > 0) {
            holder.cardViewLocateOnMap.setVisibility(View.VISIBLE);
            holder.tvLocateOnMap.setVisibility(View.VISIBLE);
        } else {
            holder.cardViewLocateOnMap.setVisibility(View.GONE);
            holder.tvLocateOnMap.setVisibility(View.GONE);
            holder.mineDocuments.setVisibility(View.GONE);
        }
    }

    @Override
    public long getItemId(int position) { return position; }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    @Override
    public int getItemCount() { return docList == null ? 0 : docList.size(); }

    @Override
    public void onClick(View v) { }

    /**
     * Inner class, so each holder keeps a reference to the adapter instance that created it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;


        @BindView(R.id.tv_state)
        public TextView mStateName;
        @BindView(R.id.tv_district)
        public TextView mDistrictName;
        @BindView(R.id.tv_assembly_constituency)
        public TextView mAssemblyConstituency;
        @BindView(R.id.tv_parliamentary_constituency)
        public TextView mParliamentaryConstituency;
        @BindView(R.id.tv_name)
        public TextView mVoterName;
        @BindView(R.id.tv_gender)
        public TextView mGender;
        @BindView(R.id.tv_epic_no)
        public TextView mEpicNo;
        @BindView(R.id.tv_father_husband_name)
        public TextView mFatherHusbandname;
        @BindView(R.id.tv_serial_no)
        public TextView mSerialNo;
        @BindView(R.id.tv_part_no)
        public TextView mPartNo;
        @BindView(R.id.tv_part_name)
        public TextView mPartName;
        @BindView(R.id.tv_polling_station)
        public TextView mPollingStation;
        @BindView(R.id.tv_polling_date)
        public TextView mPollingDate;
        @BindView(R.id.tv_last_updated_on)
        public TextView mLastUpdatedOn;
        @BindView(R.id.tv_dob)
        public TextView mDOB;
        @BindView(R.id.tvLocateOnMap)
        public TextView tvLocateOnMap;
        @BindView(R.id.mineDocuments)
        public ImageView mineDocuments;
        @BindView(R.id.cardViewLocateOnMap)
        public CardView cardViewLocateOnMap;
        @BindView(R.id.ivVerified)
        public ImageView ivVerified;
        @BindView(R.id.llCaptureLayout)
        public LinearLayout mCaptureLayout;
        @BindView(R.id.llCaptureLayout2)
        public LinearLayout mCaptureLayout2;


        public ViewHolder(View v) {
            super(v);
            rootView = v;
            // Fills every @BindView field from rootView through the generated binding class; a
            // missing view throws during holder creation.
            ButterKnife.bind(this, rootView);
        }
    }
}
