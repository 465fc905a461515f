/*
 * Lists notifications in a RecyclerView, one layout_notification_list row each. Unread items,
 * where marked is 0, are drawn bold on a grey background. The created-at timestamp is reformatted
 * for display. A tap on a row's view-more text is passed to the RecyclerViewClickListener with the
 * row position. Ids and view types both equal the position.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.notificationModel.Notification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationViewHolder> {
    public LayoutInflater inflater;
    public List<Notification> notifications;
    public RecyclerViewClickListener listener;
    public Context context;


    public NotificationListAdapter(Context ctx, List<Notification> notificationList, RecyclerViewClickListener listener) {
        this.context = ctx;
        this.inflater = LayoutInflater.from(ctx);
        this.notifications = notificationList;
        this.listener = listener;
        // Stable ids are declared, but getItemId returns the position, so an id follows the slot
        // rather than the notification.
        setHasStableIds(true);
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.layout_notification_list, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationViewHolder holder, final int position) {
        Notification notification = notifications.get(position);
        // A timestamp that fails to parse comes back null from the helper and is passed to setText
        // as null.
        holder.dateText.setText(parseDateToMMMddyyyy(notification.getCreatedAt()));
        holder.messageText.setText(notification.getMesage());

        // Unread notifications are shown bold on a grey background
        if (notification.getMarked() == 0) {
            holder.dateText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.messageText.setTypeface(Typeface.DEFAULT_BOLD);
            holder.detailLayout.setBackgroundColor(Color.parseColor("#e8e8e8"));

        } else {
            // Read rows reset both the typeface and the background, so a recycled row that was
            // unread does not stay bold or grey.
            holder.dateText.setTypeface(Typeface.DEFAULT);
            holder.messageText.setTypeface(Typeface.DEFAULT);
            holder.detailLayout.setBackgroundColor(Color.TRANSPARENT);
        }

        // A new listener is set on every bind and captures the position at bind time; a null
        // listener makes taps do nothing.
        holder.viewMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onViewClicked(v, position);
                }
            }
        });
    }

    @Override
    public long getItemId(int position) { return position; }

    /**
     * Each position gets its own view type, so holders are reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) { return position; }


    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and reformats it as month, day, year and 12-hour time, so a
     * time of 14:05:00 becomes "2:05 PM" after the date. Both formatters use the device's default
     * locale and time zone. On a ParseException the stack trace is printed and null is returned.
     */
    public String parseDateToMMMddyyyy(String oldDateString){
        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";
        final String NEW_FORMAT = "MMM dd yyyy h:mm a";

        String newDateString = null;

        SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
        SimpleDateFormat sdf2 = new SimpleDateFormat(NEW_FORMAT);
        Date d = null;

        try {
            d = sdf.parse(oldDateString);
            newDateString = sdf2.format(d);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDateString;
    }

    @Override
    public int getItemCount() { return notifications == null ? 0 : notifications.size(); }

    public interface RecyclerViewClickListener {
        public void onViewClicked(View v, int position);
    }

    /**
     * Looks up its four views by id once, when the holder is created, so binding only sets their
     * content.
     */
    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView dateText, messageText, viewMoreText;
        public LinearLayout detailLayout;

        public NotificationViewHolder(View v) {
            super(v);
            this.rootView = v;
            dateText = (TextView) rootView.findViewById(R.id.tv_dt);
            messageText = (TextView) rootView.findViewById(R.id.tv_text);
            viewMoreText = (TextView) rootView.findViewById(R.id.tv_view_more);
            detailLayout = (LinearLayout) rootView.findViewById(R.id.ll_detail);
        }
    }
}
