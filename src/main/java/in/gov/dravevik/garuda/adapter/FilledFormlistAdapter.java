/*
 * Shows submitted forms as cards and filters them in two modes. A constraint without "_" is a
 * free-text search over name, form type and reference number. A constraint with "_" is a
 * structured key of ticked form types, modes and statuses, matched against the form type and the
 * two "_"-separated parts of the form's message. Filter results replace displayedForms. A card tap
 * reads the row position from the frame's tag and hands that form from displayedForms to the
 * listener.
 */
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
import in.gov.dravevik.garuda.model.formsModel.NewFormsRequest;

import java.util.ArrayList;

public class FilledFormlistAdapter extends RecyclerView.Adapter<FilledFormlistAdapter.ViewHolder> implements View.OnClickListener , Filterable {

    /**
     * Full source list; both filter modes search this one.
     */
    public ArrayList<NewFormsRequest> allForms;

    /**
     * Starts as the same list as allForms and is replaced by each filter result; binding and
     * clicks index this one.
     */
    public ArrayList<NewFormsRequest> displayedForms;

    public OnFilledformlistItemClickedListener itemClickListener;

    public Context context;

    public FilledFormlistAdapter(ArrayList<NewFormsRequest> filledFormList, OnFilledformlistItemClickedListener itemClickListener, Context context) {
        this.allForms = filledFormList;
        this.displayedForms = filledFormList;
        this.itemClickListener = itemClickListener;
        this.context = context;
    }

    public interface OnFilledformlistItemClickedListener {
        void onFilledformlistItemClicked(NewFormsRequest formsRequest);
    }

    /**
     * The tag holds the position set at bind time, so the form passed on comes from the current
     * filtered list.
     */
    private void onItemClicked(View view) {
        if (itemClickListener != null) {
            itemClickListener.onFilledformlistItemClicked(displayedForms.get((int) view.getTag()));
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_card_filledform, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.request = displayedForms.get(position);
        holder.nameText.setText(holder.request.getName());
        holder.refNoText.setText(holder.request.getRefno());
        holder.refNoText.setSelected(true);
        holder.submittedOnText.setText(holder.request.getSubmissionDate());
        holder.formTypeText.setText(holder.request.getFormType());
        holder.statusText.setText(holder.request.getMsg());

        // A part number that is blank after trimming shows "-". A null value makes trim throw, and
        // the catch also shows "-". Example: "  " shows "-", and " 12 " shows "12". The serial
        // number below follows the same rule.
        try {
            holder.partNoText.setText(TextUtils.isEmpty(holder.request.getPartNo().trim()) ? "-" : holder.request.getPartNo().trim());
        } catch (Exception e) {
            holder.partNoText.setText("-");
        }

        try {
            holder.slNoText.setText(TextUtils.isEmpty(holder.request.getSlNo().trim()) ? "-" : holder.request.getSlNo().trim());
        } catch (Exception e) {
            holder.slNoText.setText("-");
        }

        // The position is stored on the view so the shared click handler can find the form without
        // a captured variable.
        holder.checkFrame.setTag(position);
        holder.checkFrame.setOnClickListener(view -> {
            onItemClicked(view);
        });

    }

    @Override
    public int getItemCount() {
        if(displayedForms != null)
            return displayedForms.size();
        return 0;
    }

    /**
     * The holder keeps the bound form in request for later use by callers.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View checkFrame;
        public final TextView nameText;
        public final TextView refNoText;
        public final TextView submittedOnText;
        public final TextView formTypeText;
        public final TextView statusText;
        public final TextView partNoText;
        public final TextView slNoText;

        public NewFormsRequest request;

        public ViewHolder(View view) {
            super(view);
            checkFrame = view.findViewById(R.id.frame_check);
            nameText = (TextView) view.findViewById(R.id.tv_check_name);
            refNoText = (TextView) view.findViewById(R.id.tv_check_ref_no);
            submittedOnText = (TextView) view.findViewById(R.id.tv_check_submitted_on);
            formTypeText = (TextView) view.findViewById(R.id.tv_check_form);
            statusText = (TextView) view.findViewById(R.id.tv_check_status);
            partNoText = (TextView) view.findViewById(R.id.tv_check_part_no);
            slNoText = (TextView) view.findViewById(R.id.tv_check_slno);
        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }
    }

    /**
     * Scratch values rewritten for each form during filtering. Their meaning depends on the filter
     * mode.
     */
    public String nameQuery;
    public String formTypeQuery;
    public String refNoQuery;
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                // An empty constraint returns allForms itself rather than a copy.
                ArrayList<NewFormsRequest> filterd = new ArrayList<>();
                if (TextUtils.isEmpty(constraint)) {
                    filterd = allForms;
                }
                else {
                    // In this key mode, nameQuery holds the form type, and the msg is split on
                    // "_". Example: form type "Form6", msg "x_y", query "form6,_x,_y,". The
                    // groups contain "form6", "x" and "y", so the form matches.
                    if(constraint.toString().contains("_")) {
                        // For each form: nameQuery is the lowercased form type, formTypeQuery is
                        // the message part before the first "_", and refNoQuery is the part after
                        // it. A message without "_" has no second part, so indexing it throws and
                        // refNoQuery becomes null.
                        for (NewFormsRequest t : allForms) {
                            try {
                                nameQuery = t.getFormType().toLowerCase();
                            }
                            catch (Exception e) { nameQuery = null; }
                            try {
                                formTypeQuery = t.getMsg().toLowerCase().split("_")[0];
                            }
                            catch (Exception e) { formTypeQuery = null; }
                            try {
                                refNoQuery = t.getMsg().toLowerCase().split("_")[1];
                            }
                            catch (Exception e) { refNoQuery = null; }
                            // The key holds three comma-terminated groups (form types, modes,
                            // statuses) joined by "_"; a group with nothing ticked keeps every
                            // form, otherwise the form's value must be one of the group's.
                            String[] groups = constraint.toString().toLowerCase().split("_", -1);
                            try {
                                // The comma appended to each form value pairs it with the comma
                                // that ends each entry in the key. A null message part never
                                // passes a group that has something ticked.
                                if ((groups[0].isEmpty() || groups[0].contains(nameQuery + ",")) &&
                                        (groups[1].isEmpty() || (formTypeQuery != null && groups[1].contains(formTypeQuery + ","))) &&
                                        (groups[2].isEmpty() || (refNoQuery != null && groups[2].contains(refNoQuery + ","))))
                                    filterd.add(t);
                            }
                            catch (Exception e) {}
                        }
                    }

                    else {
                        // An item matches when its name, form type or reference number contains
                        // the constraint, ignoring case. A missing field becomes "" and so never
                        // matches a non-empty query. Example: query "REF1" keeps a form whose
                        // reference number is "ref100".
                        for (NewFormsRequest t : allForms) {
                            try {
                                nameQuery = t.getName().toLowerCase();
                            }
                            catch (Exception e) { nameQuery = ""; }
                            try {
                                formTypeQuery = t.getFormType().toLowerCase();
                            }
                            catch (Exception e) { formTypeQuery = ""; }
                            try {
                                refNoQuery = t.getRefno().toLowerCase();
                            }
                            catch (Exception e) { refNoQuery = ""; }
                            if (nameQuery.contains(constraint.toString().toLowerCase())
                                    || formTypeQuery.contains(constraint.toString().toLowerCase())
                                    || refNoQuery.contains(constraint.toString().toLowerCase()))
                                filterd.add(t);
                        }
                    }

                }
                FilterResults fr = new FilterResults();
                fr.values = filterd;
                return fr;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Only the list is replaced and redrawn; no count label is updated here.
                displayedForms = (ArrayList<NewFormsRequest>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
