/*
 * Receives Firebase Cloud Messaging events for the app. When a message carries a notification
 * payload, onMessageReceived passes its body to showNotification, which posts a system
 * notification that opens HomeActivity. Data-only messages are logged by sender and otherwise
 * ignored. A refreshed registration token is handed to sendRegistrationToServer.
 */
package in.gov.dravevik.garuda.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Every notification is posted on this one channel, which showNotification creates on Android
     * 8.0 and later before posting.
     */
    private static final String channel_id = "channel_01";

    public final void showNotification(String message) {

        Intent i = new Intent(this, HomeActivity.class);
        // HomeActivity receives the extra From=notifyFrag. FLAG_ACTIVITY_CLEAR_TOP reuses an
        // existing HomeActivity and clears the activities above it.
        i.putExtra("From", "notifyFrag");
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channel_id)
                        .setSmallIcon(R.mipmap.garuda)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(defaultSound)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists has no further effect, so this runs on every
            // notification without duplicating the channel.
            NotificationChannel channel = new NotificationChannel(channel_id, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody());
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

    }

    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        sendRegistrationToServer(token);
    }

    public final void sendRegistrationToServer(String token) {
    }
}
