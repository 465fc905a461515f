/*
 * Shows the logged-in user's notifications in a list and lets the user open each one and mark it
 * read. onCreateView builds the list around the notifications field, which the adapter shares,
 * then loadNotifications fetches the server list and refills that same list in place. A row click
 * arrives through onViewClicked, which shows the full message and, for an unread entry, asks the
 * server to mark it read before updating the row locally. Both server calls send the saved token
 * and the numeric user id from userDetail, so onCreateView must set userDetail before loading.
 */
package in.gov.dravevik.garuda.ui.fragment.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.NotificationListAdapter;
import in.gov.dravevik.garuda.dataRepository.ApiClient;
import in.gov.dravevik.garuda.dataRepository.RestClient;
import in.gov.dravevik.garuda.model.notificationModel.Notification;
import in.gov.dravevik.garuda.model.userModel.UserDetail;
import in.gov.dravevik.garuda.utility.EmptyRecyclerView;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the BLO's notifications (notificationlist). "View more" shows the whole message and, for
 * an unread one, marks it read on the server (changereadstatus) and in the list.
 */
public class NotificationFragment extends BaseFragment implements NotificationListAdapter.RecyclerViewClickListener {

    public EmptyRecyclerView rv_notifications;
    /**
     * Handed to the adapter by reference, so it is only cleared and refilled, never reassigned; a
     * new list object would leave the adapter showing stale rows.
     */
    public List<Notification> notifications = new ArrayList<>();
    public NotificationListAdapter adapter;
    public UserDetail userDetail;

    public static NotificationFragment newInstance(int columnCount) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        // Must be set before loadNotifications runs, since both requests read the user id from it;
        // the id text has to parse as an int.
        userDetail = getLoggedUserDetails();
        rv_notifications = view.findViewById(R.id.rv_notifications);
        rv_notifications.setLayoutManager(new LinearLayoutManager(getActivity()));
        // tv_nodata stands in for the list while it has no rows, including before the first
        // response arrives.
        rv_notifications.setEmptyView(view.findViewById(R.id.tv_nodata));
        adapter = new NotificationListAdapter(getActivity(), notifications, this);
        rv_notifications.setAdapter(adapter);
        loadNotifications();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle("Notifications");
    }

    public final void loadNotifications() {
        showProgressDialog();
        // The token saved under "token" goes with every request this fragment makes.
        String token = PreferenceHelper.getStringPreference(getActivity(), "token");
        ApiClient.getClient().create(RestClient.class).getNotificationList("API_KEY_PLACEHOLDER", token, Integer.parseInt(userDetail.getUserId())).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body or a missing "result" array throws here and lands in the catch,
                    // which shows the network error and leaves the previous rows untouched.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    List<Notification> list = new GsonBuilder().setLenient().create().fromJson(jsonObject.getJSONArray("result").toString(), new TypeToken<ArrayList<Notification>>() {
                    }.getType());
                    // Emptied and refilled in place because the adapter holds this exact list
                    // object.
                    notifications.clear();
                    notifications.addAll(list);
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    showSnackBar(rv_notifications, rv_notifications.getContext().getString(R.string.error_network));
                }
                // Runs after both success and parse failure, so the dialog opened at the start of
                // loadNotifications closes either way; onFailure closes it too, without any
                // message.
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onViewClicked(View v, final int position) {
        // position indexes the shared list, so it points at the row the adapter drew.
        final Notification notification = notifications.get(position);
        new AlertDialog.Builder(getActivity()).setMessage(notification.getMesage()).setPositiveButton(android.R.string.ok, null).show();
        // A nonzero marked value counts as already read, so only entries with marked 0 reach the
        // server; the message dialog still opens on every click.
        if (notification.getMarked() != 0) {
            return;
        }
        String token = PreferenceHelper.getStringPreference(getActivity(), "token");
        // Status 1 is the read value, matching what setMarked stores on success.
        ApiClient.getClient().create(RestClient.class).updateNotificationStatus("API_KEY_PLACEHOLDER", token, Integer.parseInt(userDetail.getUserId()), 1, notification.getNotificationId()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a response with a body flips the local flag; on failure or an empty body
                // the entry stays unread and the next click sends the request again.
                if (response.body() != null) {
                    notification.setMarked(1);
                    // Redraws just the clicked row, not the whole list.
                    adapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
}
