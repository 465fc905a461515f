/*
 * Runs file downloads as a started service on its own HandlerThread, so network and disk work stay
 * off the main thread. Each onStartCommand packs the url and file name into a message, and
 * ServiceHandler handles the messages one at a time in arrival order. The handler copies the
 * request into shared fields, then downloadFile stores the response under the app's external files
 * directory and showNotification posts the result. showNotification reads those same fields and
 * downloadDir to build an intent that opens the stored file, so they must hold the finished
 * request when it runs. Each message ends with stopSelf(startId).
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.os.StrictMode;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.dataRepository.ServerSetting;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;
import in.gov.dravevik.garuda.utility.PictureHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends Service {

    /**
     * Set true in onCreate and false in onDestroy; it is static, so other code can check it
     * without binding to the service.
     */
    public static boolean isRunning;

    /**
     * Written only on the worker thread, from a message's request; a message with no request keeps
     * the previous values.
     */
    public String downloadUrl, fileName;
    public Looper looper;
    public ServiceHandler serviceHandler;
    public NotificationManager notificationManager;
    public File downloadDir;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        isRunning = true;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // All downloads run in order on this one thread, so a second request waits until the first
        // one finishes.
        HandlerThread thread = new HandlerThread("ServiceStartArguments", 1);
        thread.start();
        looper = thread.getLooper();
        serviceHandler = new ServiceHandler(looper);
    }

    @Override
    public void onDestroy() {

        Log.d("SERVICE-DESTROY", "DESTORY");
        isRunning = false;
        // quitSafely lets messages that are already due finish, then discards any scheduled for
        // later, before the thread ends.
        looper.quitSafely();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Log.d("SERVICE-ONCOMMAND", "onStartCommand");
        Message msg = serviceHandler.obtainMessage();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // A start without extras sends no request, so the worker keeps the url and name from
            // the previous start.
            if (bundle != null) {
                // The raw "downloadUrl" extra is passed through ServerSetting.url before it is
                // queued.
                String url = ServerSetting.url(bundle.getString("downloadUrl"));
                String name = bundle.getString("fileName");
                // The request goes with the message, so a later start cannot replace it before the
                // worker reads it.
                msg.obj = new String[]{url, name};
            }
        }

        // Carrying startId lets stopSelf(startId) stop the service only once the latest start has
        // been handled; an older id does not stop it while newer starts are pending.
        msg.arg1 = startId;
        serviceHandler.sendMessage(msg);
        // START_STICKY asks the system to recreate a killed service and call this method again
        // with a null intent, which the null check above accepts.
        return START_STICKY;
    }

    public final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.obj != null) {
                downloadUrl = ((String[]) msg.obj)[0];
                fileName = ((String[]) msg.obj)[1];
            }
            // Only success posts a notification here; failure notifications are posted inside
            // downloadFile.
            if (downloadFile())
                showNotification(getResources().getString(R.string.notification_catalog_downloaded), fileName + "");

            stopSelf(msg.arg1);
        }
    }

    public boolean downloadFile() {
        return downloadFile(downloadUrl, fileName);
    }

    private void showDownloadingToast() {
        Toast.makeText(AppController.getAppContext(), getResources().getString(R.string.file_downloading_message),
                Toast.LENGTH_SHORT).show();
    }

    public boolean downloadFile(String downloadUrl, String fileName) {
        // The toast is posted to the main looper, so it is shown from the main thread, not the
        // worker.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> showDownloadingToast());

        StatFs stat = new StatFs(getExternalFilesDir(null).getAbsolutePath());
        // available space in MB
        double memoryAvailable = (((double) stat.getAvailableBlocks() * (double) stat.getBlockSize()) / 1048576.0);
        Log.d("MB", "" + memoryAvailable);
        try {
            // mkdir creates one level at a time, so the app-name folder is made before the "Garuda
            // Downloads" folder inside it.
            downloadDir = new File(getExternalFilesDir(null).getAbsolutePath() + "/" + getResources().getString(R.string.app_name));

            if (!(downloadDir.exists() && downloadDir.isDirectory())) {
                downloadDir.mkdir();
            }

            downloadDir = new File(downloadDir.getAbsolutePath() + "/Garuda Downloads");
            if (!(downloadDir.exists() && downloadDir.isDirectory())) {
                downloadDir.mkdir();
            }
            URL url = new URL(downloadUrl);
            File file = new File(downloadDir.getPath(), fileName);
            // Comparing canonical paths rejects names that resolve outside the download folder,
            // such as "../x.pdf". The trailing separator stops a sibling such as "Garuda
            // Downloads2" from passing the prefix test.
            if (!file.getCanonicalPath().startsWith(downloadDir.getCanonicalPath() + File.separator)) {
                throw new IllegalArgumentException("Invalid file name: " + fileName);
            }
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            // getContentLength returns -1 when the server sends no length; integer division then
            // gives 0, so the space check below passes.
            int fileLength = urlConnection.getContentLength();
            // Integer division drops the fraction, so 5,767,168 bytes (5.5 MB) counts as 5 MB.
            int fileSize = (fileLength / 1048576);
            Log.d("FILESIZE", fileSize + "");

            // Free space at or below the file size posts a low-memory notification and returns
            // false, so handleMessage posts no "downloaded" notice.
            if (memoryAvailable <= fileSize) {
                showNotification(getResources().getString(R.string.notification_no_memory), getResources().getString(R.string.notification_error));
                urlConnection.disconnect();
                return false;
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            InputStream inputStream = urlConnection.getInputStream();

            byte[] buffer = new byte[1024];
            int bufferLength = 0;

            // read blocks until at least one byte is available and returns -1 at end of stream, so
            // the loop ends exactly when the body is done.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, bufferLength);
            }
            fileOutputStream.close();
            return true;

        } catch (Exception e) {

            // Every failure, including a rejected file name, is reported as failed, and
            // handleMessage posts no "downloaded" notification.
            Log.d("Downloader", e.getMessage() + "");
            showNotification(getResources().getString(R.string.notification_error), fileName + "");
            return false;
        }
    }

    private void showStoredToast() {
        Toast.makeText(AppController.getAppContext(), "File stored in " + downloadDir + "/" + fileName, Toast.LENGTH_LONG).show();
    }

    public void showNotification(String message, String title) {
        Intent intent = null;
        try {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
        int flags = 0;
        // The success case is found by comparing the message with the same string resource,
        // ignoring case. Only then does the notification open the downloaded file; every other
        // message opens HomeActivity.
        if (downloadDir != null && message.equalsIgnoreCase(getResources().getString(R.string.notification_catalog_downloaded))) {

            String url = downloadDir.getPath() + "/" + fileName;
            File file = new File(url);
            MimeTypeMap map = MimeTypeMap.getSingleton();
            String ext = url.substring(url.lastIndexOf(".") + 1, url.length());
            String type = PictureHelper.getMimeType(url);
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), type);
            flags = Intent.FLAG_ACTIVITY_NO_HISTORY;
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(this, HomeActivity.class);
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        }
        intent.setFlags(flags);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                Intent.FLAG_ACTIVITY_CLEAR_TOP | PendingIntent.FLAG_ONE_SHOT);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.garuda);
        Uri defaultSoundUri = Uri.parse("android.resource://" + getPackageName() + "/2131820568");
        long vibrateTimeInMS = 500L;
        long[] vibrate = {vibrateTimeInMS, vibrateTimeInMS, vibrateTimeInMS, vibrateTimeInMS, vibrateTimeInMS};

        // Using the current time as the id gives each notification its own id, so a new one is
        // added beside older ones instead of replacing them.
        int m = (int) System.currentTimeMillis();
        Notification notification;
        // From Android O onward a notification must name a channel, so this builder takes the
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(this, "cVigil_channel")
                    .setContentTitle(title + "")
                    .setContentText(message + "")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setBadgeIconType(R.drawable.ic_notification)
                    .setLargeIcon(icon)
                    .setAutoCancel(true)
                    .setVibrate(vibrate)
                    .setSound(defaultSoundUri)
                    .setLights(Color.BLUE, 1, 1)
                    .setContentIntent(pendingIntent)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(message))
                    .setChannelId("cVigil_channel")
                    .build();
        } else {

            notification = new Notification.Builder(this)
                    .setContentTitle(title + "")
                    .setContentText(message + "")
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(icon)
                    .setAutoCancel(true)
                    .setVibrate(vibrate)
                    .setSound(defaultSoundUri)
                    .setLights(Color.BLUE, 1, 1)
                    .setContentIntent(pendingIntent)
                    .setStyle(new Notification.BigTextStyle()
                            .bigText(message)).build();
        }

        // The channel is created before notify, and creating a channel whose id already exists
        // makes no second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("cVigil_channel", name, importance);
            notificationManager.createNotificationChannel(mChannel);
        }


        notificationManager.notify(m, notification);

        // After a successful download a second toast, posted to the main thread, shows the full
        // stored path.
        if (downloadDir != null && message.equalsIgnoreCase(getResources().getString(R.string.notification_catalog_downloaded))) {
            Log.e("BEFORE", "KK");
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> showStoredToast());
            Log.e("AFTER", "PP");
        }
    }
}
