/*
 * Binds person records into cards that show their details, a photo, a set of visit options, two
 * form check boxes and a remark field. What the user picks, ticks or types is written back either
 * onto the record or out through listeners keyed by the row's adapter position, which each bind
 * stores as a view tag. Which options and check boxes appear, and the card colours, depend on
 * whether the record's state code, AC number and part number all match the signed-in user's. A
 * Filter swaps the visible list; an empty query restores the full one.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import common.ActivityCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.pseModel.PSEDSERecord;
import in.gov.dravevik.garuda.model.userModel.CdacUserModel;
import in.gov.dravevik.garuda.utility.Utils;

import java.util.ArrayList;

public class PSERecordAdapter extends
        RecyclerView.Adapter<PSERecordAdapter.ViewHolder> implements View.OnClickListener, Filterable {

    /**
     * Full list from the constructor; the filter reads it and returns it unchanged for an empty
     * query.
     */
    public ArrayList<PSEDSERecord> records;
    /**
     * List the rows are bound from; it starts as the same object as records and is replaced by
     * publishResults.
     */
    public ArrayList<PSEDSERecord> filteredRecords;
    public TextView countView;
    public OnPSEDSERecordItemClickedListener itemClickListener;
    public OnPSEDSERecordOptionChangedListener optionChangedListener;

    public Context context;
    public OnPSEDSERecordRemarkListener remarkListener;
    /**
     * Signed-in user whose state code, AC number and part number decide how each card is shown.
     */
    public CdacUserModel user;

    public PSERecordAdapter(CdacUserModel cdacUserModel,ArrayList<PSEDSERecord> records, TextView countView,
                            OnPSEDSERecordItemClickedListener itemClickListener,
                            OnPSEDSERecordOptionChangedListener optionChangedListener, OnPSEDSERecordRemarkListener remarkListener, Context context) {
        this.user = cdacUserModel;
        this.records = records;
        filteredRecords = records;
        this.itemClickListener = itemClickListener;
        this.optionChangedListener = optionChangedListener;
        this.remarkListener = remarkListener;
        this.countView = countView;
        this.context = context;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_content_pse_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The holder keeps the bound record so the check box lambdas below write to whichever
        // record the holder currently shows.
        holder.record = filteredRecords.get(position);

        // Any exception while decoding or setting the photo is swallowed, so binding goes on with
        // the rest of the fields.
        try {
            Bitmap bm = Utils.getImageFromBase64(holder.record.PHOTO);
            holder.photoView.setImageBitmap(bm);
        } catch (Exception e) {

        }

        holder.nameView.setText(holder.record.NAME.trim());

        holder.pseIdView.setText(String.valueOf(holder.record.PSE_ID));
        holder.epicView.setText(holder.record.EPIC_NO);

        holder.stateView.setText(String.format("%1$s(%2$s)", holder.record.STATE_NAME, holder.record.ST_CODE));
        holder.relationNameView.setText(holder.record.RLN_NAME.trim());

        // Relation codes are matched ignoring case, so "f" and "F" both show Father; a code
        // outside F, M, H, W, G and L sets no text here.
        if (holder.record.RLN_TYPE.equalsIgnoreCase("F")) {
            holder.relationTypeView.setText("Father");

        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("M")) {
            holder.relationTypeView.setText("Mother");

        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("H")) {
            holder.relationTypeView.setText("Husband");

        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("W")) {
            holder.relationTypeView.setText("Wife");

        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("G")) {
            holder.relationTypeView.setText("Guru");

        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("L")) {
            holder.relationTypeView.setText("Legal Guardian");

        }
        holder.addressView.setText("" + holder.record.ADDRESS);
        holder.slNoView.setText(String.valueOf(holder.record.SLNINPAART));
        holder.partView.setText(String.valueOf(holder.record.PART_NO));
        holder.acView.setText(String.format("%1$s(%2$s)", holder.record.AC_NAME, holder.record.AC_NO));
        holder.genderView.setText(holder.record.GENDER);
        holder.ageView.setText(String.valueOf(holder.record.AGE));

        try {
            // DOB is trimmed, parsed with sdf1 and re-printed with sdf2; if parsing throws, the
            // raw DOB string is shown as it came.
            holder.dobView.setText(ActivityCallback.sdf2.format(ActivityCallback.sdf1.parse(holder.record.DOB.trim())));
        } catch (Exception e) {
            holder.dobView.setText(holder.record.DOB);
        }


        holder.photoView.setTag(position);
        holder.photoView.setOnClickListener(view -> handleItemClick(view));

        // The listener is detached first so clearCheck and check below do not fire
        // handleOptionChanged and report the stored option back as a fresh change.
        holder.visitRadioGroup.setOnCheckedChangeListener(null);
        holder.visitRadioGroup.clearCheck();
        // The option buttons are found by tag, so the record's checkedOption must hold one of the
        // tags used below, such as "O" or "PN"; no match leaves the group cleared.
        View checked = holder.visitRadioGroup.findViewWithTag(holder.record.checkedOption);
        if (checked != null) holder.visitRadioGroup.check(checked.getId());
        // The position tag is what handleOptionChanged later parses to say which row changed.
        holder.visitRadioGroup.setTag(position);
        holder.visitRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            handleOptionChanged(group, checkedId);
        });

        // The form ticks are kept on the record, so they outlast the page's view.
        holder.checkForm7.setChecked(holder.record.form7Checked);
        // On a recycled holder the old listener is still attached when setChecked runs, but it
        // writes to holder.record, which already points at the new record, so it only stores the
        // same value again.
        holder.checkForm7.setOnCheckedChangeListener((box, isChecked) -> holder.record.form7Checked = isChecked);
        holder.checkForm8.setChecked(holder.record.form8Checked);
        holder.checkForm8.setOnCheckedChangeListener((box, isChecked) -> holder.record.form8Checked = isChecked);

        holder.remarkEditText.setTag(position);
        // Each holder keeps exactly one watcher; without removing the previous one, every rebind
        // would add another and each keystroke would be reported once per bind.
        if (holder.remarkWatcher != null) {
            holder.remarkEditText.removeTextChangedListener(holder.remarkWatcher);
        }
        // Restoring the saved text happens while no watcher is attached, so it is not reported as
        // a user edit.
        holder.remarkEditText.setText(holder.record.remarksEntered);
        holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (remarkListener != null) {
                    try {
                        // The row is taken from the field's tag at edit time, not from the
                        // position captured at bind time, so it follows the holder's current row;
                        // parse or listener errors are swallowed.
                        remarkListener
                                .onPSEDSERecordRemark(Integer.parseInt(holder.remarkEditText.getTag().toString()), editable.toString());
                    } catch (Exception e) {
                    }
                }
            }
        };
        holder.remarkEditText.addTextChangedListener(holder.remarkWatcher);
        //for User checking
        if (user.getsTCODE().equals(holder.record.ST_CODE)
                && user.getaCNO().intValue() == holder.record.AC_NO &&
                user.getpARTNO().intValue() == holder.record.PART_NO) {

            // Matching user: visit options O, A, S, E and PN are shown and D and NI hidden; the
            // card uses the header colour with white text and the form check boxes appear. The
            // else branch is the exact inverse, so a recycled card never keeps the other case's
            // look.
            holder.visitRadioGroup.findViewWithTag("O").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("A").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("S").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("E").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("D").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("NI").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("PN").setVisibility(View.VISIBLE);


            holder.cardView.setCardBackgroundColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.labelPseId.setTextColor(holder.cardView.getResources().getColor(R.color.white));
            holder.labelEpic.setTextColor(holder.cardView.getResources().getColor(R.color.white));
            holder.labelState.setTextColor(holder.cardView.getResources().getColor(R.color.white));

            holder.pseIdView.setTextColor(holder.cardView.getResources().getColor(R.color.white));
            holder.epicView.setTextColor(holder.cardView.getResources().getColor(R.color.white));
            holder.stateView.setTextColor(holder.cardView.getResources().getColor(R.color.white));

            holder.labelForms.setVisibility(View.VISIBLE);
            holder.checkForm7.setVisibility(View.VISIBLE);
            holder.checkForm8.setVisibility(View.VISIBLE);
        } else {
            holder.visitRadioGroup.findViewWithTag("O").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("A").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("S").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("E").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("D").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("NI").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("PN").setVisibility(View.GONE);

            holder.cardView.setCardBackgroundColor(holder.cardView.getResources().getColor(R.color.white));
            holder.labelPseId.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.labelEpic.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.labelState.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));

            holder.pseIdView.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.epicView.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.stateView.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));

            holder.labelForms.setVisibility(View.GONE);
            holder.checkForm7.setVisibility(View.GONE);
            holder.checkForm8.setVisibility(View.GONE);

        }
    }

    private void handleItemClick(View v) {
        if (itemClickListener != null) {
            // The photo's tag holds the bound position, which indexes filteredRecords, the list
            // the rows are drawn from.
            itemClickListener.onPSEDSERecordClicked(filteredRecords.get((Integer) v.getTag()));
        }
    }

    private void handleOptionChanged(RadioGroup group, int checkedId) {
        if (optionChangedListener != null) {
            try {
                // Reports the row position from the group's tag and the tag of the checked button,
                // e.g. row 3 and "A". When the group is cleared the checked id is -1, findViewById
                // returns null and the resulting exception is swallowed, so no change is reported.
                optionChangedListener
                        .onPSEDSERecordOptionChanged(Integer.parseInt(group.getTag().toString()),
                                group.findViewById(group.getCheckedRadioButtonId()).getTag().toString());
            } catch (Exception e) {

            }
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {

                ArrayList<PSEDSERecord> filteredResults;

                if (TextUtils.isEmpty(charSequence)) {
                    // An empty query hands back the full list object itself.
                    filteredResults = getRecords();
                } else {
                    filteredResults = new ArrayList<>();
                    for (PSEDSERecord dieRecord : getRecords()) {
                    }


                }


                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredResults;

                return filterResults;

            }

            @Override
            public void publishResults(CharSequence charSequence,
                                          FilterResults filterResults) {


                // The visible list is replaced before notifyDataSetChanged so rebinding reads the
                // new list.
                setFilteredRecords((ArrayList<PSEDSERecord>) filterResults.values);

                notifyDataSetChanged();


            }
        };
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return filteredRecords != null ? filteredRecords.size() : 0;
    }

    private ArrayList<PSEDSERecord> getFilteredRecords() {
        return this.filteredRecords;
    }

    private void setFilteredRecords(ArrayList<PSEDSERecord> mfiltered) {
        this.filteredRecords = mfiltered;
    }

    private ArrayList<PSEDSERecord> getRecords() {
        return this.records;
    }

    public interface OnPSEDSERecordItemClickedListener {
        void onPSEDSERecordClicked(PSEDSERecord record);
    }

    public interface OnPSEDSERecordOptionChangedListener {
        /**
         * The int passed is the adapter position read from the group's tag, and option is the
         * checked button's tag text.
         */
        void onPSEDSERecordOptionChanged(int questionSlno, String option);
    }

    public interface OnPSEDSERecordRemarkListener {
        /**
         * The int passed is the adapter position read from the remark field's tag, and remark is
         * the field's whole text after each change.
         */
        void onPSEDSERecordRemark(int questionSlno, String remark);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View frameCheck;
        public final TextView ageView;
        public final TextView relationNameView;
        public final TextView relationTypeView;
        public final TextView acView;
        public final TextView partView;
        public final TextView slNoView;
        public final TextView dobView;
        public final TextView epicView;
        public final TextView pseIdView;
        public final TextView nameView;
        public final TextView genderView;
        public final CircleImageView photoView;
        public final TextView addressView;
        public final TextView stateView;
        public final RadioGroup visitRadioGroup;
        public final CardView cardView;
        public final TextView labelState;
        public final CheckBox checkForm7;
        public final CheckBox checkForm8;
        public final TextView labelEpic;
        public final TextView labelPseId;
        public final TextView labelForms;
        public final EditText remarkEditText;
        /**
         * Record currently bound to this holder, reassigned on every bind.
         */
        public PSEDSERecord record;
        /**
         * Watcher currently attached to remarkEditText, kept so the next bind can remove it before
         * adding its own.
         */
        public TextWatcher remarkWatcher;

        public ViewHolder(View view) {
            super(view);

            frameCheck = view.findViewById(R.id.frame_check);


            nameView = view.findViewById(R.id.tv_check_name);
            photoView = view.findViewById(R.id.iv_user);
            pseIdView = view.findViewById(R.id.tv_pse_id);
            epicView = view.findViewById(R.id.tv_epic);
            stateView = view.findViewById(R.id.tv_state);
            relationTypeView = view.findViewById(R.id.tv_relation_type);
            relationNameView = view.findViewById(R.id.tv_relation_name);

            addressView = view.findViewById(R.id.tv_address);
            slNoView = view.findViewById(R.id.tv_slno);
            partView = view.findViewById(R.id.tv_part);
            acView = view.findViewById(R.id.tv_ac);
            genderView = view.findViewById(R.id.tv_check_gender);
            ageView = view.findViewById(R.id.tv_age);
            dobView = view.findViewById(R.id.tv_dob);
            visitRadioGroup = view.findViewById(R.id.radioGroupVisit);
            checkForm7 = view.findViewById(R.id.checkForm7Filled);
            checkForm8 = view.findViewById(R.id.checkForm8Filled);

            cardView = view.findViewById(R.id.cardPseDp);
            labelPseId = view.findViewById(R.id.label_pse_id);
            labelEpic = view.findViewById(R.id.label_epic);
            labelState = view.findViewById(R.id.label_state);
            labelForms = view.findViewById(R.id.labelForms2beCollected);
            remarkEditText = view.findViewById(R.id.edit_chk_remark);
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
}
