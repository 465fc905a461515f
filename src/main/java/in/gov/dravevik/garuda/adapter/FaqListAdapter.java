/*
 * Lists FAQ entries whose answers expand and collapse in place. Each bind shows the trimmed
 * question, hides the answer and shows a down arrow. Tapping the question row toggles the answer
 * and swaps the arrow. A tap on the whole item stores or clears a selected position and redraws
 * every row, and that redraw collapses all answers again.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.faqModel.FaqListModel;

import java.util.List;

public class FaqListAdapter extends RecyclerView.Adapter<FaqListAdapter.MyViewHolder> {

    public List<FaqListModel> faqs;
    public Context context;

    /**
     * -1 means no item is selected.
     */
    public int selectedPosition = -1;

    public FaqListAdapter(List<FaqListModel> faqs, Context context) {
        this.faqs = faqs;
        this.context = context;
    }


    @Override
    @NonNull
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_faq, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final FaqListModel faqListModel = faqs.get(position);

        holder.question.setText(faqListModel.getQuestion().trim());

        holder.answer.setText("" + faqListModel.getAnswer().trim());
        // Every bind starts collapsed, so a recycled row never keeps another entry's expanded
        // answer.
        holder.answer.setVisibility(View.GONE);
        holder.viewIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));

        holder.questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the answer's current visibility, so repeated taps alternate
                // between open with an up arrow and closed with a down arrow.
                if (holder.answer.getVisibility() == View.GONE) {
                    holder.answer.setVisibility(View.VISIBLE);
                    holder.viewIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_up));
                } else {
                    holder.answer.setVisibility(View.GONE);
                    holder.viewIv.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_down));
                }
            }
        });

        // Captured at bind time. A tap on an item that was selected when bound clears the
        // selection to -1; a tap on any other item selects its position. Example: selectedPosition
        // 2, tap row 2 gives -1, tap row 5 gives 5.
        final boolean isSelected = position == selectedPosition;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = isSelected ? -1 : position;
                // Rebinds every row, which also hides any answer that was open.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return faqs.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView question, answer;
        public RelativeLayout questionLayout;
        public ImageView viewIv;

        public MyViewHolder(View view) {
            super(view);
            questionLayout = (RelativeLayout) view.findViewById(R.id.rl_faq_question);
            viewIv = (ImageView) view.findViewById(R.id.iv_faq);
            question = (TextView) view.findViewById(R.id.tvMessage);
            answer = (TextView) view.findViewById(R.id.tv_ans);
        }
    }


}
