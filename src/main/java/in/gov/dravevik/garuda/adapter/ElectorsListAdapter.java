/*
 * Shows a list of electors in a RecyclerView and narrows it with a text filter. The adapter keeps
 * two lists: allElectors is the full source and displayedElectors is what rows are bound from.
 * Both start as the same list, and each filter pass replaces displayedElectors with the matches,
 * then redraws every row and rewrites the total-count label. A tap on a row's frame or on its form
 * 6B button goes to the supplied listener, with a flag that tells the two apart.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;

import java.util.ArrayList;
import java.util.List;

public class ElectorsListAdapter extends RecyclerView.Adapter<ElectorsListAdapter.ViewHolder> implements View.OnClickListener , Filterable {

    public Context context;

    public LayoutInflater inflater;

    /**
     * Full source list; the filter always searches this and never changes it.
     */
    public List<ElectorsList> allElectors;

    /**
     * Backs onBindViewHolder and getItemCount, so row positions index this list, not allElectors.
     */
    public List<ElectorsList> displayedElectors;

    /**
     * Receives the localized total label followed by the match count after every filter pass.
     */
    public TextView totalCountView;

    public OnListItemClickedListener itemClickListener;

    public ElectorsListAdapter(Context context,
                List<ElectorsList> allElectors, TextView totalCountView, OnListItemClickedListener itemClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.allElectors = allElectors;
        this.displayedElectors = allElectors;
        this.totalCountView = totalCountView;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Callers learn which control was tapped from isListClicked: true for the row frame, false for
     * the form 6B button.
     */
    public interface OnListItemClickedListener {
        void OnListItemClickedListener(ElectorsList checkedFormList, boolean isListClicked);
    }

    private void onFrameClicked(ElectorsList checkedFormList, View view) {
        if (itemClickListener != null) {
            itemClickListener.OnListItemClickedListener(checkedFormList, true);
        }
    }

    private void onForm6bClicked(ElectorsList checkedFormList, View view) {
        if (itemClickListener != null) {
            itemClickListener.OnListItemClickedListener(checkedFormList, false);
        }
    }

    @NonNull
    @Override
    public ElectorsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // attachToRoot is false because RecyclerView attaches the row itself.
        view = inflater.inflate(R.layout.layout_electors_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ElectorsList list = displayedElectors.get(position);
        // A known EPIC number is shown with the localized EPIC label on a second line; a null
        // number leaves the field empty.
        if(list.getEPIC_NO() != null)
            holder.mEpicNo.setText(list.getEPIC_NO() + "\n(" + context.getResources().getString(R.string.epic) + ")");
        else
            holder.mEpicNo.setText("");
        holder.mName.setText(list.getFM_NAME_V1() + "\n" + list.getFM_NAME_EN());
        // Appending "" turns the gender value into text whatever its type; age and serial number
        // get the same treatment.
        holder.mGender.setText( list.getGENDER() + "");
        holder.mFatherHusbandname.setText(list.getRLN_FM_NM_V1() + "\n" + list.getRLN_FM_NM_EN());
        holder.mAge.setText(list.getAGE() + "");
        holder.mSNo.setText(list.getSLNO_INPART()+ "\n(" + context.getResources().getString(R.string.serial_no) + ")");
        // Relation codes are compared case-insensitively, so "f" and "F" both show "Father". Any
        // code not listed clears mType.
        if(list.getRLN_TYPE().equalsIgnoreCase("F"))
            holder.mType.setText("Father");
        else if(list.getRLN_TYPE().equalsIgnoreCase("M"))
            holder.mType.setText("Mother");
        else if(list.getRLN_TYPE().equalsIgnoreCase("H"))
            holder.mType.setText("Husband");
        else if(list.getRLN_TYPE().equalsIgnoreCase("W"))
            holder.mType.setText("Wife");
        else if(list.getRLN_TYPE().equalsIgnoreCase("G"))
            holder.mType.setText("Guru");
        else if(list.getRLN_TYPE().equalsIgnoreCase("O"))
            holder.mType.setText("Other");
        else if(list.getRLN_TYPE().equalsIgnoreCase("L"))
            holder.mType.setText("Legal Guardian");
        else
            holder.mType.setText("");
        // Once an elector's form 6B is filled the button is hidden, leaving only the frame tap for
        // that row.
        holder.btn_form6b.setVisibility(list.IS_FORM6B_FILLED ? View.GONE : View.VISIBLE);
        // Listeners are set again on every bind and capture this row's elector, so a recycled view
        // reports the item it currently shows.
        holder.frameLayout.setOnClickListener(view -> {
            onFrameClicked(list, view);
        });

        holder.btn_form6b.setOnClickListener(view -> {
            onForm6bClicked(list, view);
        });


    }

    @Override
    public long getItemId(int position) {
        // Ids are positional, so a row's id changes when a filter pass removes rows before it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, and RecyclerView only reuses a holder for a
        // position with the same type.
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows instead of failing.
        if (displayedElectors == null)
            return 0;
        return  displayedElectors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.frame_check)
        public FrameLayout frameLayout;
        @BindView(R.id.tv_elector_name)
        public TextView mName;
        @BindView(R.id.tv_elector_epic)
        public TextView mEpicNo;
        @BindView(R.id.tv_elector_gender)
        public TextView mGender;
        @BindView(R.id.tv_elector_rlnname)
        public TextView mFatherHusbandname;
        @BindView(R.id.tv_elector_rlntype)
        public TextView mType;
        @BindView(R.id.tv_elector_age)
        public TextView mAge;
        @BindView(R.id.tv_elector_mobile)
        public TextView mMobile;
        @BindView(R.id.tv_elector_sr_no)
        public TextView mSNo;
        @BindView(R.id.btn_form6b)
        public TextView btn_form6b;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife fills the @BindView fields through the generated ViewBinding class.
            ButterKnife.bind(this, rootView);
        }
    }

    /**
     * Scratch values rewritten for each elector during filtering: the lowercased EPIC number and
     * English name of the elector being tested.
     */
    public String epicQuery = "";
    public String nameQuery = "";

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                List<ElectorsList> filterd = new ArrayList<>();
                if (TextUtils.isEmpty(constraint)) {
                    filterd = allElectors;
                }
                else {
                    for (ElectorsList t : allElectors) {
                        try {
                            epicQuery = t.getEPIC_NO().toString().toLowerCase();
                        }
                        catch (Exception e) { epicQuery = ""; }
                        try {
                            nameQuery = t.getFM_NAME_EN().toLowerCase();
                        }
                        catch (Exception e) { nameQuery = ""; }
                        if (epicQuery.contains(constraint.toString().toLowerCase())
                                || nameQuery.contains(constraint.toString().toLowerCase()))
                            filterd.add(t);
                    }
                }
                FilterResults fr = new FilterResults();
                fr.values = filterd;
                return fr;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // The matches replace the displayed list, every row is rebound, and the label
                // shows the new count.
                displayedElectors = (ArrayList<ElectorsList>) results.values;
                notifyDataSetChanged();
                totalCountView.setText(context.getResources().getString(R.string.text_total_electors) + displayedElectors.size());

            }
        };
    }
}
