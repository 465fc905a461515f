/*
 * Shows search results in a RecyclerView, one form_deletion_reference card per result. Each
 * ViewHolder gets its six views through Butter Knife. onBindViewHolder writes the result's public
 * fields into them as text. getItemCount treats a null list as empty.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate;

import java.util.ArrayList;

public class NewAdapterReference extends RecyclerView.Adapter<NewAdapterReference.ViewHolder> implements View.OnClickListener{

    /**
     * May be null; results are read by position in onBindViewHolder.
     */
    public ArrayList<ElectroleSearchUpdate.Result> resultList;
    public Context context;
    public LayoutInflater inflater;
    public OnListItemClickedListener listener;

    public NewAdapterReference(Context ctx, ArrayList<ElectroleSearchUpdate.Result> resultList, OnListItemClickedListener listener) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.resultList = resultList;
        this.listener  = listener;
    }

    public interface OnListItemClickedListener {
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.form_deletion_reference, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ElectroleSearchUpdate.Result voter = resultList.get(position);
        // Collapses whitespace runs and puts first and last names on separate lines; a null
        // FM_NAME or LASTNAME throws here.
        holder.mVoterName.setText(voter.FM_NAME.replaceAll("\\s+", " ") + "\n"
                +voter.LASTNAME.replaceAll("\\s+", " "));

        holder.mGender.setText("" + voter.GENDER);
        // The reference number fills the epic-number view; when it is null the view keeps its
        // previous text.
        if(voter.REFERENCE_NO != null) {
            holder.mEpicNo.setText("" + voter.REFERENCE_NO.trim());
        }
        // Both relation names must be non-null, because replaceAll is called on each.
        holder.mFatherHusbandname.setText(voter.RLN_FM_NAME.replaceAll("\\s+", " ")
                + "\n"+voter.RLN_LASTNAME.replaceAll("\\s+", " "));

        // Shows the form submission time in the view bound as last-updated.
        holder.mLastUpdatedOn.setText("" + voter.FORM_SUBMITTED_ON);
        // The empty-string prefix makes a null AGE read "null".
        holder.mDOB.setText("" + voter.AGE);
    }

    @Override
    public long getItemId(int position) { return position; }

    /**
     * One view type per position, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) { return position; }

    @Override
    public int getItemCount() { return resultList == null ? 0 : resultList.size(); }

    @Override
    public void onClick(View v) { }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;


        @BindView(R.id.tv_name)
        public TextView mVoterName;
        @BindView(R.id.tv_gender)
        public TextView mGender;
        @BindView(R.id.tv_epic_no)
        public TextView mEpicNo;
        @BindView(R.id.tv_father_husband_name)
        public TextView mFatherHusbandname;
        @BindView(R.id.tv_form6_submission_date)
        public TextView mLastUpdatedOn;
        @BindView(R.id.tv_dob)
        public TextView mDOB;


        public ViewHolder(View v) {
            super(v);
            rootView = v;
            // Assigns all six @BindView fields through the generated binding before the adapter
            // binds any data.
            ButterKnife.bind(this, rootView);
        }
    }
}
