/*
 * Binds records to cards and sends the user's choices on each card back to the caller.
 * onBindViewHolder fills the text fields and decodes the photo. It then restores the saved visit
 * option, form ticks and remark. Finally it decides which options, colours and form boxes to show
 * by comparing the record's state code, AC and part with the current user's. Photo taps, option
 * changes and remark edits go out through three listener interfaces; option and remark events
 * carry the card's position in filteredRecords, read back from view tags.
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

public class DSERecordAdapter extends RecyclerView.Adapter<DSERecordAdapter.ViewHolder> implements View.OnClickListener, Filterable {


    /**
     * Its state code, AC number and part number decide, card by card, which visit options and
     * colours are shown.
     */
    public CdacUserModel currentUser;
    /**
     * Full list; the filter hands it back unchanged for an empty constraint.
     */
    public ArrayList<PSEDSERecord> records;

    /**
     * What the list shows and what every position tag indexes into; it starts as the same list
     * object as records.
     */
    public ArrayList<PSEDSERecord> filteredRecords;

    public OnPSEDSERecordItemClickedListener itemClickListener;
    public OnPSEDSERecordOptionChangedListener optionChangeListener;
    /**
     * Receives remark text by position; this adapter does not write the text into the record
     * itself.
     */
    public OnPSEDSERecordRemarkListener remarkListener;

    public TextView totalView;

    public Context context;

    @Override
    public void onClick(View view) {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PSEDSERecord record;
        public final CircleImageView photoView;
        public final TextView nameText;
        public final TextView pseIdText;
        public final TextView epicText;
        public final TextView stateText;
        public final TextView relationTypeText;
        public final TextView relationNameText;
        public final TextView addressText;
        public final TextView slNoText;
        public final TextView partText;
        public final TextView acText;
        public final TextView ageText;
        public final TextView genderText;
        public final TextView dobText;
        public final RadioGroup visitRadioGroup;
        public final CheckBox form7Check;
        public final CheckBox form8Check;
        public final CardView cardView;
        public final TextView pseIdLabel;
        public final TextView epicLabel;
        public final TextView stateLabel;
        public final TextView formsLabel;
        public final TextView pseIsLabel;
        public final EditText remarkEdit;
        /**
         * Watcher attached on the previous bind, kept so the next bind can detach it before
         * attaching a new one on the reused EditText.
         */
        public TextWatcher remarkWatcher;

        public final View frameCheck;

        public ViewHolder(View view) {
            super(view);
            frameCheck = view.findViewById(R.id.frame_check);
            nameText = (TextView) view.findViewById(R.id.tv_check_name);
            photoView = (CircleImageView) view.findViewById(R.id.iv_user);
            pseIdText = (TextView) view.findViewById(R.id.tv_pse_id);
            epicText = (TextView) view.findViewById(R.id.tv_epic);
            stateText = (TextView) view.findViewById(R.id.tv_state);
            relationTypeText = (TextView) view.findViewById(R.id.tv_relation_type);
            relationNameText = (TextView) view.findViewById(R.id.tv_relation_name);
            addressText = (TextView) view.findViewById(R.id.tv_address);
            slNoText = (TextView) view.findViewById(R.id.tv_slno);
            partText = (TextView) view.findViewById(R.id.tv_part);
            acText = (TextView) view.findViewById(R.id.tv_ac);
            genderText = (TextView) view.findViewById(R.id.tv_check_gender);
            ageText = (TextView) view.findViewById(R.id.tv_age);
            dobText = (TextView) view.findViewById(R.id.tv_dob);
            visitRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroupVisit);
            form7Check = (CheckBox) view.findViewById(R.id.checkForm7Filled);
            form8Check = (CheckBox) view.findViewById(R.id.checkForm8Filled);
            cardView = (CardView) view.findViewById(R.id.cardPseDp);
            pseIdLabel = (TextView) view.findViewById(R.id.label_pse_id);
            epicLabel = (TextView) view.findViewById(R.id.label_epic);
            stateLabel = (TextView) view.findViewById(R.id.label_state);
            formsLabel = (TextView) view.findViewById(R.id.labelForms2beCollected);
            pseIsLabel = (TextView) view.findViewById(R.id.label_pse_is);
            remarkEdit = (EditText) view.findViewById(R.id.edit_chk_remark);
        }

        @Override
        public String toString() {
            return super.toString() + " '";
        }
    }

    public DSERecordAdapter(CdacUserModel currentUser, ArrayList<PSEDSERecord> records, TextView totalView, OnPSEDSERecordItemClickedListener itemClickListener, OnPSEDSERecordOptionChangedListener optionChangeListener, OnPSEDSERecordRemarkListener remarkListener, Context ctx) {
        this.currentUser = currentUser;
        this.records = records;
        this.filteredRecords = records;
        this.itemClickListener = itemClickListener;
        this.optionChangeListener = optionChangeListener;
        this.remarkListener = remarkListener;
        this.totalView = totalView;
        this.context = ctx;

    }


    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                ArrayList<PSEDSERecord> resultList;
                // An empty or null constraint gives back the full records list itself.
                if (TextUtils.isEmpty(constraint)) {
                    resultList = records;
                } else {
                    // No record is matched against the constraint, so a non-empty constraint yields an empty list.
                    ArrayList<PSEDSERecord> filtered = new ArrayList<>();
                    for (PSEDSERecord record : records) {
                    }
                    resultList = filtered;
                }

                FilterResults results = new FilterResults();
                results.values = resultList;
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                filteredRecords = (ArrayList<PSEDSERecord>) results.values;
                // Rebinding every card also refreshes each position tag to index the new list.
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_content_pse_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return (filteredRecords != null) ? filteredRecords.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every field is set on each bind because holders are reused across records; NAME,
        // RLN_NAME and RLN_TYPE are dereferenced directly and so must be non-null.
        holder.record = filteredRecords.get(position);

        holder.pseIdLabel.setText(holder.pseIdLabel.getResources().getString(R.string.demographics_similar_entries_id));
        holder.pseIsLabel.setText(holder.pseIsLabel.getResources().getString(R.string.current_dse_entry_is));

        try {
            // PHOTO holds the image as a Base64 string; any decoding error is swallowed and the
            // rest of the card still binds.
            Bitmap bmpPhoto = Utils.getImageFromBase64(holder.record.PHOTO);
            holder.photoView.setImageBitmap(bmpPhoto);
        } catch (Exception ex) {
        }

        holder.nameText.setText(holder.record.NAME.trim());
        holder.pseIdText.setText(String.valueOf(holder.record.DSE_ID));
        holder.epicText.setText(holder.record.EPIC_NO);
        // Renders the name followed by the code in brackets: STATE_NAME X with ST_CODE S01 gives
        // X(S01). The AC line below uses the same pattern.
        holder.stateText.setText(String.format("%1$s(%2$s)", holder.record.STATE_NAME, holder.record.ST_CODE));
        holder.relationNameText.setText(holder.record.RLN_NAME.trim());

        // Codes are compared ignoring case, so "f" and "F" both give Father; only these six
        // letters produce a label.
        if (holder.record.RLN_TYPE.equalsIgnoreCase("F")) {
            holder.relationTypeText.setText("Father");
        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("M")) {
            holder.relationTypeText.setText("Mother");
        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("H")) {
            holder.relationTypeText.setText("Husband");
        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("W")) {
            holder.relationTypeText.setText("Wife");
        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("G")) {
            holder.relationTypeText.setText("Guru");
        } else if (holder.record.RLN_TYPE.equalsIgnoreCase("L")) {
            holder.relationTypeText.setText("Legal Guardian");
        }
        // Concatenating with an empty string turns ADDRESS into text whatever its type.
        holder.addressText.setText("" + holder.record.ADDRESS);
        holder.slNoText.setText(String.valueOf(holder.record.SLNINPAART));
        holder.partText.setText(String.valueOf(holder.record.PART_NO));
        holder.acText.setText(String.format("%1$s(%2$s)", holder.record.AC_NAME, holder.record.AC_NO));
        holder.genderText.setText(holder.record.GENDER);
        holder.ageText.setText(String.valueOf(holder.record.AGE));
        try {
            // DOB is trimmed, parsed with the shared parse format and shown in the display format;
            // if parsing fails for any reason, the stored DOB string is shown as it is.
            holder.dobText.setText(ActivityCallback.DATE_DISPLAY_FORMAT.format(ActivityCallback.DATE_PARSE_FORMAT.parse(holder.record.DOB.trim())));
        } catch (Exception ex) {
            holder.dobText.setText(holder.record.DOB);
        }



        holder.photoView.setTag(position);
        holder.photoView.setOnClickListener(v -> notifyRecordClicked(v));

        // Removing the listener first keeps clearCheck and the restore of the saved option from
        // being reported through notifyOptionChanged.
        holder.visitRadioGroup.setOnCheckedChangeListener(null);
        holder.visitRadioGroup.clearCheck();
        // The saved option is matched to a radio button by its tag; if checkedOption matches no
        // button, the group stays unchecked.
        View checked = holder.visitRadioGroup.findViewWithTag(holder.record.checkedOption);
        if (checked != null) holder.visitRadioGroup.check(checked.getId());
        holder.visitRadioGroup.setTag(position);
        // Attached only after the state is restored, so from here on only the user's taps reach
        // the listener.
        holder.visitRadioGroup.setOnCheckedChangeListener((group, checkedId) -> notifyOptionChanged(group, checkedId));

        // The form ticks are kept on the record, so they outlast the page's view.
        holder.form7Check.setChecked(holder.record.form7Checked);
        // When setChecked ran above, the listener from the previous bind was still attached;
        // because that lambda reads holder.record, which already points at this record, it only
        // writes back the value just set.
        holder.form7Check.setOnCheckedChangeListener((box, isChecked) -> holder.record.form7Checked = isChecked);
        holder.form8Check.setChecked(holder.record.form8Checked);
        holder.form8Check.setOnCheckedChangeListener((box, isChecked) -> holder.record.form8Checked = isChecked);

        // The tag is updated before the text so that the watcher reports the current position.
        holder.remarkEdit.setTag(position);
        // Detaching the old watcher before setText keeps the restored remark from being reported
        // as an edit, and keeps watchers from piling up on the reused EditText.
        if (holder.remarkWatcher != null) {
            holder.remarkEdit.removeTextChangedListener(holder.remarkWatcher);
        }
        holder.remarkEdit.setText(holder.record.remarksEntered);
        holder.remarkWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (remarkListener != null) {
                    try {
                        // The position is read from the tag when the edit happens, not captured at
                        // bind time; tag parse failures and listener exceptions are both
                        // swallowed.
                        remarkListener.onPSEDSERecordRemark(Integer.parseInt(holder.remarkEdit.getTag().toString()), s.toString());
                    } catch (Exception ex) {
                    }
                }
            }
        };
        // Added after setText so that filling in the saved remark does not fire it.
        holder.remarkEdit.addTextChangedListener(holder.remarkWatcher);

        // A record in the user's own state, AC and part gets the O, A, S, E and PN options, a
        // colorheader card with white text and the form boxes. Any other record, whether in
        // another state or in the same state with another AC or part, gets only D and NI, a white
        // card and no form boxes. Every look is set in full on each bind because a reused card may
        // still show the other one. The radio group must hold buttons tagged with all seven
        // strings, since each lookup is used without a null check.
        if (currentUser.getsTCODE().equals(holder.record.ST_CODE)) {

            // AC and part numbers are compared with ==, and both must match for the full option
            // set.
            if (currentUser.getaCNO() == holder.record.AC_NO && currentUser.getpARTNO() == holder.record.PART_NO) {

                holder.visitRadioGroup.findViewWithTag("O").setVisibility(View.VISIBLE);
                holder.visitRadioGroup.findViewWithTag("A").setVisibility(View.VISIBLE);
                holder.visitRadioGroup.findViewWithTag("S").setVisibility(View.VISIBLE);
                holder.visitRadioGroup.findViewWithTag("E").setVisibility(View.VISIBLE);
                holder.visitRadioGroup.findViewWithTag("D").setVisibility(View.GONE);
                holder.visitRadioGroup.findViewWithTag("NI").setVisibility(View.GONE);
                holder.visitRadioGroup.findViewWithTag("PN").setVisibility(View.VISIBLE);

                holder.cardView.setCardBackgroundColor(holder.cardView.getResources().getColor(R.color.colorheader));
                holder.pseIdLabel.setTextColor(holder.cardView.getResources().getColor(R.color.white));
                holder.epicLabel.setTextColor(holder.cardView.getResources().getColor(R.color.white));
                holder.stateLabel.setTextColor(holder.cardView.getResources().getColor(R.color.white));
                holder.pseIdText.setTextColor(holder.cardView.getResources().getColor(R.color.white));
                holder.epicText.setTextColor(holder.cardView.getResources().getColor(R.color.white));
                holder.stateText.setTextColor(holder.cardView.getResources().getColor(R.color.white));

                holder.formsLabel.setVisibility(View.VISIBLE);
                holder.form7Check.setVisibility(View.VISIBLE);
                holder.form8Check.setVisibility(View.VISIBLE);

            } else {
                holder.visitRadioGroup.findViewWithTag("O").setVisibility(View.GONE);
                holder.visitRadioGroup.findViewWithTag("A").setVisibility(View.GONE);
                holder.visitRadioGroup.findViewWithTag("S").setVisibility(View.GONE);
                holder.visitRadioGroup.findViewWithTag("E").setVisibility(View.GONE);
                holder.visitRadioGroup.findViewWithTag("D").setVisibility(View.VISIBLE);
                holder.visitRadioGroup.findViewWithTag("NI").setVisibility(View.VISIBLE);
                holder.visitRadioGroup.findViewWithTag("PN").setVisibility(View.GONE);

                holder.cardView.setCardBackgroundColor(holder.cardView.getResources().getColor(R.color.white));
                holder.pseIdLabel.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
                holder.epicLabel.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
                holder.stateLabel.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
                holder.pseIdText.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
                holder.epicText.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
                holder.stateText.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));

                holder.formsLabel.setVisibility(View.GONE);
                holder.form7Check.setVisibility(View.GONE);
                holder.form8Check.setVisibility(View.GONE);
            }

        } else {
            holder.visitRadioGroup.findViewWithTag("O").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("A").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("S").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("E").setVisibility(View.GONE);
            holder.visitRadioGroup.findViewWithTag("D").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("NI").setVisibility(View.VISIBLE);
            holder.visitRadioGroup.findViewWithTag("PN").setVisibility(View.GONE);

            holder.cardView.setCardBackgroundColor(holder.cardView.getResources().getColor(R.color.white));
            holder.pseIdLabel.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.epicLabel.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.stateLabel.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.pseIdText.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.epicText.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));
            holder.stateText.setTextColor(holder.cardView.getResources().getColor(R.color.colorheader));

            holder.formsLabel.setVisibility(View.GONE);
            holder.form7Check.setVisibility(View.GONE);
            holder.form8Check.setVisibility(View.GONE);

        }
    }

    private void notifyRecordClicked(View view) {
        if (itemClickListener != null) {
            // The photo's tag holds the bound position, used to pick the record from the current
            // filtered list.
            itemClickListener.onPSEDSERecordClicked(filteredRecords.get((int) view.getTag()));
        }
    }

    private void notifyOptionChanged(RadioGroup group, int checkId) {
        if (optionChangeListener != null) {
            try {
                // Sends the group's tagged position and the tag string of the checked button; with
                // no button checked the lookup finds no view, the exception is swallowed and no
                // event goes out.
                optionChangeListener.onPSEDSERecordOptionChanged(Integer.parseInt(group.getTag().toString()),
                        group.findViewById(group.getCheckedRadioButtonId()).getTag().toString());
            } catch (Exception ex) {
            }

        }
    }

    /**
     * This is an indicator which fires an event whenever a user clicks on a record item
     */

    public interface OnPSEDSERecordItemClickedListener {
        void onPSEDSERecordClicked(PSEDSERecord record);
    }

    public interface OnPSEDSERecordOptionChangedListener {
        /**
         * position indexes filteredRecords; optionString is the tag of the checked radio button.
         */
        void onPSEDSERecordOptionChanged(int position, String optionString);
    }

    public interface OnPSEDSERecordRemarkListener {
        /**
         * Receives the edited remark text for the record at position in filteredRecords.
         */
        void onPSEDSERecordRemark(int position, String optionString);
    }
}
