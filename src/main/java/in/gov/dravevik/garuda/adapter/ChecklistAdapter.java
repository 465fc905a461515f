package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.checklistModel.ChecklistModel;

import java.util.ArrayList;

/**
 * allItems is the full set and filteredItems is what is shown. getFilter switches filteredItems
 * between the full set and filtered copies.
 */
public class ChecklistAdapter extends RecyclerView.Adapter<ChecklistAdapter.ViewHolder> implements View.OnClickListener, Filterable {

    // The list of checklist items this adapter shows
    public ArrayList<ChecklistModel> allItems;
    public ArrayList<ChecklistModel> filteredItems;
    // Event listener that notifies someone when an item in the list has been clicked
    public OnChecklistItemClickedListener itemClickListener;
    public TextView totalCountView;
    public Context context;
    /**
     * Per-row scratch values, overwritten for each row during filtering ("" where the row has no
     * value) and read right after.
     */
    public String epicNoFilter = "", nameFilter = "",rlnNameFilter="";

    public ChecklistAdapter(ArrayList<ChecklistModel> filteredItems, TextView tv, OnChecklistItemClickedListener listener, Context context) {
        // Both fields start as the caller's list instance. An empty query puts that same instance
        // back.
        allItems = filteredItems;
        this.filteredItems = allItems;
        itemClickListener = listener;
        this.totalCountView = tv;
        this.context = context;
    }

    /**
     * Called when our ViewHolder needs a new ViewHolder of the given type to represent an item.

     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * The new ViewHolder will be used to display items of the adapter using
     * onBindViewHolder(ViewHolder, int). Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary findViewById(int) calls.
     *
     * @param viewGroup The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @Override
    public ChecklistAdapter.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.content_card_checklist, viewGroup, false);

        return new ChecklistAdapter.ViewHolder(v);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * When a ViewHolder is bound to an item in the RecyclerView so that it represents that item
     * in the list, this method is invoked to describe what the user sees.  It grabs the View
     * from the ViewHolder and changes what it looks like depending on what item # is being
     * viewed.
     *
     * @param viewHolder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.model = filteredItems.get(position);

        try {
            String name_replaced_with_special_char_eng, name_replaced_with_special_char_v1;
            // Removes + . ^ : and commas, then collapses whitespace runs into one space. For
            // example, "  A.  B, " becomes "A B". If either name is null, trim throws and the
            // catch below shows the raw values.
            name_replaced_with_special_char_eng = viewHolder.model.getApplicantName().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+"," ").trim() ;
            name_replaced_with_special_char_v1 = viewHolder.model.getApplicantNameV1().trim().replaceAll("[+.^:,]", "").replaceAll("\\s+"," ").trim();
            viewHolder.nameText.setText( name_replaced_with_special_char_eng + "\n" + name_replaced_with_special_char_v1);

        }
        catch (Exception e){
            viewHolder.nameText.setText( viewHolder.model.getApplicantName() + "\n" + viewHolder.model.getApplicantNameV1());

        }


        viewHolder.refNoText.setText(viewHolder.model.getFormReferenceNo());
        viewHolder.genderText.setText(viewHolder.model.getGender());
        viewHolder.rlnNameText.setText(viewHolder.model.getRLNName());
        viewHolder.submittedOnText.setText(viewHolder.model.getFORMSUBMISSIONDATE());
        viewHolder.formText.setText(viewHolder.model.getFormType());
        viewHolder.statusText.setText(viewHolder.model.getFORMSTATUS());

        // Making sure we know the order of the items in the adapter
        viewHolder.frame.setTag(position);
        viewHolder.frame.setOnClickListener(view -> ChecklistAdapter.this.onItemViewClicked(view));

    }
    private void onItemViewClicked(View v) {
        if (itemClickListener != null) {
            itemClickListener.onChecklistItemClicked(filteredItems.get((int)v.getTag()));
        }
    }

    /**
     * Return the size of your data set (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        if (filteredItems != null) {
            return filteredItems.size();
        }
        return 0;
    }

    /**
     * Provide a reference to the views for each data item
     * Complex data items may need more than one view per item, and
     * you provide access to all the views for a data item in a view holder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView formText, nameText , statusText, genderText, refNoText, rlnNameText, submittedOnText;
        public final View frame;
        public ChecklistModel model;

        public ViewHolder(View rootView) {

            super(rootView);

            this.frame=rootView.findViewById(R.id.frame_check);
            this.nameText = (TextView) rootView.findViewById(R.id.tv_check_name);
            this.refNoText = (TextView) rootView.findViewById(R.id.tv_check_ref_no);
            this.genderText = (TextView) rootView.findViewById(R.id.tv_check_gender);
            this.rlnNameText = (TextView) rootView.findViewById(R.id.tv_check_rlnnanme);
            this.submittedOnText = (TextView) rootView.findViewById(R.id.tv_check_submitted_on);
            this.formText=(TextView)rootView.findViewById(R.id.tv_check_form);
            this.statusText = (TextView)rootView.findViewById(R.id.tv_check_status);
        }

        @Override
        public String toString() {
            return super.toString() + " '" ;
        }


    }

    public interface OnChecklistItemClickedListener {
        void onChecklistItemClicked(ChecklistModel model);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter calls this on a worker thread and calls publishResults on the UI thread.
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                // An empty or null query restores the full list.
                ArrayList<ChecklistModel> results;
                if (TextUtils.isEmpty(charSequence)) {
                    results = allItems;
                } else {
                    ArrayList<ChecklistModel> filteredList = new ArrayList<>();
                    for (ChecklistModel row : allItems) {
                        try {
                            epicNoFilter = row.getEpicNo().toString().toLowerCase();
                        } catch (Exception e) {
                            epicNoFilter = "";
                        }
                        try {
                            nameFilter = row.getApplicantName().toLowerCase();
                        } catch (Exception e) {
                            nameFilter = "";
                        }
                        try{
                            rlnNameFilter = row.getRLNName().toLowerCase();
                        }
                        catch (Exception e){
                            rlnNameFilter = "";
                        }

                        // Age query format is "CAge-<bool>~<search>". "CAge-true~ram" keeps rows
                        // aged 18 or over whose EPIC, name or relation name contains "ram". Any
                        // value other than "true" keeps rows under 18. "CAge-true~ " with only a
                        // space filters by age alone. "CAge-true~" has nothing after the tilde,
                        // which split drops, so the index throws and every row is kept.
                        if(charSequence.toString().startsWith("CAge")){
                            try{
                                String selectedFilter = charSequence.toString().split("~")[0];
                                boolean filterSign = Boolean.parseBoolean(selectedFilter.split("-")[1]);
                                String searchTag = charSequence.toString().split("~")[1].trim();
                                boolean isValidForSearchTag = true;
                                if(!TextUtils.isEmpty(searchTag)){
                                    isValidForSearchTag = epicNoFilter.contains(searchTag.toLowerCase()) || nameFilter.contains(searchTag.toLowerCase()) || rlnNameFilter.contains(searchTag.toLowerCase());
                                }
                                boolean isAbove18 = (row.getAge()>=18) && isValidForSearchTag;
                                boolean isBelow18 = (row.getAge()<18) && isValidForSearchTag;
                                if(filterSign){
                                    if(isAbove18){
                                        filteredList.add(row);
                                    }
                                }else{
                                    if(isBelow18){
                                        filteredList.add(row);
                                    }
                                }
                            }catch (Exception e){
                                // A malformed age filter keeps the row
                                filteredList.add(row);
                            }

                        }
                        else if (epicNoFilter.contains(charSequence.toString().toLowerCase()) || nameFilter.contains(charSequence.toString().toLowerCase())|| rlnNameFilter.contains(charSequence.toString().toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {

                filteredItems = (ArrayList<ChecklistModel>) filterResults.values;
                ChecklistAdapter.this.notifyDataSetChanged();

                // The count is appended straight after the resource string with no separator added
                // here. For example, 12 matching rows show that string followed by "12".
                totalCountView.setText(context.getResources().getString(R.string.text_total_checklist) + filteredItems.size());

            }
        };
    }
}
