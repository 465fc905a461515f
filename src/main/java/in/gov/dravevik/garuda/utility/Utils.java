/*
 * Static helpers for an Android app. They cover token hashing with SHA-512 and named digests, RSA
 * encryption of strings with public keys read from certificate files in the app assets, and
 * input-pattern checks. They also handle Base64 and bitmap conversion, image downsampling and
 * compression into the cache, great-circle distance, date reformatting, device, storage and memory
 * queries, and ready-made dialogs and notifications. Most methods keep no state;
 * showConfirmationDialog replaces the static confirmationDialog on each call, and
 * getERONETHashCode overwrites randomValue and lastTimestamp so the latest values stay readable
 * afterwards. getCompressed passes its file through decodeImageFromFiles before JPEG compression,
 * and the result dialogs, showConfirmationDialog and finishActivity cast their Context to
 * BaseActivity, so callers must pass such an activity.
 */
package in.gov.dravevik.garuda.utility;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.app.AppController;
import in.gov.dravevik.garuda.ui.activity.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Holds only static members, so every method is called on the class and the fields below are
 * shared by all callers in the process.
 */
public class Utils {


    /**
     * The dialog last shown by showConfirmationDialog, kept so that the next call can dismiss it
     * before building a new one; it stays set after the user answers until that next call resets
     * it.
     */
    public static AlertDialog confirmationDialog;
    /**
     * Second-resolution timestamp used by getCompressed for its file names, so two compressions in
     * the same second produce the same name and the later write replaces the earlier file.
     */
    public static final SimpleDateFormat fileTimestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());

    /**
     * Lowercase hexadecimal characters indexed by nibble value, 0 through 15.
     */
    public static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    /**
     * Hashes the trimmed str followed directly by the trimmed key with SHA-512 over their UTF-8
     * bytes and returns the digest as lowercase hex. The BigInteger conversion drops leading zero
     * digits: a digest whose first byte is 0x05 starts with "5" rather than "05", giving 127
     * characters instead of 128, so results can differ in length from GetHashNew for the same
     * input.
     */
    public static String GetHash(String str, String key) {
        MessageDigest mdenc = null;
        try {
            mdenc = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e1) {
        }

        // Both parts are trimmed and joined with no separator, so (" ab", "c ") and ("a", "bc")
        // hash the same text "abc".
        mdenc.update((str.trim() + key.trim()).getBytes(Charset.forName("UTF-8")));
        final byte[] resultByte = mdenc.digest();
        // Signum 1 makes the digest read as a positive number, so the hex string never has a minus
        // sign.
        String result = new BigInteger(1, resultByte).toString(16);
        return result;
    }


    /**
     * Hashes the same input as GetHash (trimmed ackToken then trimmed confToken, SHA-512, UTF-8)
     * but renders each byte as exactly two hex digits, so the result is always 128 characters
     * long.
     */
    public static String GetHashNew(String ackToken, String confToken) {
        MessageDigest mdenc = null;
        try {
            mdenc = MessageDigest.getInstance("SHA-512");
        } catch (NoSuchAlgorithmException e1) {
        }
        mdenc.update((ackToken.trim() + confToken.trim()).getBytes(Charset.forName("UTF-8")));
        final byte[] resultByte = mdenc.digest();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < resultByte.length; ++i) {
            // Adding 0x100 forces a three-digit hex value whose first digit is dropped: byte 0x0a
            // gives 10 + 256 = 266, "10a", then "0a", which keeps the leading zero.
            sb.append(Integer.toString((resultByte[i] & 0xff) + 0x100, 16).substring(1));
        }
        return sb.toString();
    }

    /**
     * Reads an X.509 certificate from the asset "lv.cer", takes its public key and encrypts the
     * bytes of datas with RSA and PKCS#1 v1.5 padding, returning Base64 text. Any failure,
     * including an input too long for one RSA block (key length in bytes minus 11, so 245 bytes
     * for a 2048-bit key), is printed and yields null.
     */
    public static String RSAEncrypt(String datas, Context context) {
        String encryptedData = null;
        try {
            CertificateFactory fact = CertificateFactory.getInstance("X509");
            InputStream certStream = context.getApplicationContext().getResources().getAssets().open("lv.cer");
            X509Certificate cert;
            try {
                cert = (X509Certificate) fact.generateCertificate(certStream);
            } finally {
                // Closed in finally so the asset stream is released even when certificate parsing
                // throws.
                certStream.close();
            }
            PublicKey pk = cert.getPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pk);
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            byte[] plainText = datas.getBytes();
            byte[] cipherText = cipher.doFinal(plainText);
            // DEFAULT flags wrap the output at 76 characters and end it with a newline, unlike
            // convertToBase64, which uses NO_WRAP.
            encryptedData = Base64.encodeToString(cipherText, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }



    /**
     * Check authenticated email pattern
     *
     * @param target Email string to be checks.
     * @return Returns True if is valid email.
     */
    public static boolean checkEmailPattern(String target) {
        // matches() requires the whole string to fit the pattern, so surrounding spaces make an
        // address fail.
        return Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Whole-string match against the platform phone pattern, which also accepts a leading plus,
     * parentheses, spaces, dots and dashes, so it does not check a fixed digit count.
     */
    public static boolean checkMobilePattern(String target) {
        return Patterns.PHONE.matcher(target).matches();
    }

    public static boolean checkPassportPattern(String passport) {
        // One uppercase letter, two digits, an optional whitespace character, then five digits:
        // "A1234567" and "A12 34567" match, while "a1234567" or a nine-digit tail do not.
        final String PASSPORT_REGEX = "^[A-Z][0-9]\\d\\s?\\d{4}[0-9]$";
        // The pattern is compiled again on every call.
        Pattern patternmathcer = Pattern.compile(PASSPORT_REGEX);
        return patternmathcer.matcher(passport).matches();
    }

    /**
     * Method will convert bas64 encoded string to bitmap bytes.
     */
    public static byte[] convertBase64ToBitmap(String imageDataString) {
        // Returns the raw decoded bytes, not a Bitmap; DEFAULT decoding tolerates line breaks, and
        // malformed Base64 throws IllegalArgumentException.
        return Base64.decode(imageDataString, Base64.DEFAULT);
    }

    /**
     * Method used to convert a byte array to base64 string format.
     */
    public static String convertToBase64(byte[] byteArray) {
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(byteArray, Base64.NO_WRAP);
    }


    /**
     * Method which will create a file for storing image temporarily
     *
     * @return Returns the image file.
     * @throws IOException
     */
    public static File createImageFile(Activity activity) throws IOException {
        // Create an image file name
        String timeStamp = compactDateFormat.format(new Date());
        // The prefix is "JPEG_" plus the eight-digit compactDateFormat date; createTempFile
        // appends random digits, so several images taken on the same day still get distinct names.
        String imageFileName = "JPEG_" + timeStamp;
        // getExternalFilesDir can return null when external storage is unavailable, and
        // createTempFile then falls back to the default temporary directory.
        File storageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName.trim(), ".jpg", storageDir);
        return imageFile;
    }


    /**
     * Shows a one-button dialog whose title is always the update_available string, whatever the
     * message. It cannot be cancelled by back or an outside tap, so the button is the only way
     * out; AlertDialog buttons dismiss the dialog after running the callback, which may be null.
     * Returns the dialog already shown.
     */
    public static Dialog createSimpleDialogOneBtn(Context activity, String message,
                                                  String positiveBtnTitle, final MethodInterface callback) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity, R.style.AlertDialogTheme).create();
        // Window features must be requested before the dialog is shown, which happens only at the
        // end.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setMessage(message);
        alertDialog.setTitle("" + activity.getString(R.string.update_available));

        alertDialog.setCancelable(false);

        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveBtnTitle,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.execute();
                        }
                    }
                });

        alertDialog.show();
        return alertDialog;
    }

    /**
     * Returns current time UTC time in seconds.
     */
    public static long currentTimeSecsUTC() {
        // Epoch milliseconds do not depend on the calendar's zone, so this equals
        // System.currentTimeMillis() / 1000, truncated to whole seconds.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return calendar.getTimeInMillis() / 1000L;
    }


    /**
     * Decodes the given image file, downsampled to roughly the requested size.
     *
     * @param fileName  Image file name.
     * @param reqWidth  Image display width.
     * @param reqHeight Image display height.
     * @return Returns bitmap of Image file,
     */
    public static Bitmap decodeImageFromFiles(String fileName, int reqWidth, int reqHeight) {
        // The first decode reads only the dimensions, so no pixel memory is allocated. The sample
        // size then doubles while halving the sampled size still stays at or above the request in
        // both directions. For a 4000x3000 image and 300x300 it goes 2, 4, 8 and stops because
        // 4000/8/2 = 250 < 300, giving a 500x375 bitmap. An unreadable file leaves the size at 1
        // and the final decode returns null.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileName, options);
        int sampleSize = 1;
        while (((options.outWidth / sampleSize) / 2 >= reqWidth) && ((options.outHeight / sampleSize) / 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(fileName, options);
    }

    /**
     * Calculate distance between lat/lon
     *
     * @param lat1 Source latitude.
     * @param lon1 Source longitude.
     * @param lat2 Destination latitude.
     * @param lon2 Ddestination longitude.
     * @return Returns distance in km.
     */
    public static String distance(String lat1, String lon1, String lat2, String lon2) {
        // Uses the spherical law of cosines and returns kilometres formatted to two decimals with
        // String.format in the default locale, so some locales print a decimal comma. If any
        // argument is empty, or a value fails to parse before dist is assigned, the result is
        // "0.00". Example: (0, 0) to (0, 1) gives theta -1 and a product term of cos 1°, so acos
        // yields 1°, which converts to 111.19 and is returned as "111.19".
        double theta, dist = 0;

        try {
            if (!TextUtils.isEmpty(lat1) && !TextUtils.isEmpty(lon1) && !TextUtils.isEmpty(lat2) && !TextUtils.isEmpty(lon2)) {
                theta = Double.parseDouble(lon1) - Double.parseDouble(lon2);
                dist = Math.sin(deg2rad(Double.parseDouble(lat1)))
                        * Math.sin(deg2rad(Double.parseDouble(lat2)))
                        + Math.cos(deg2rad(Double.parseDouble(lat1)))
                        * Math.cos(deg2rad(Double.parseDouble(lat2)))
                        * Math.cos(deg2rad(theta));
                // acos turns the cosine of the central angle back into the angle in radians, which
                // the next step converts to degrees for the per-degree distance factor.
                dist = Math.acos(dist);
                dist = rad2deg(dist);
                // One degree of arc is 60 × 1.1515 = 69.09 miles, 111.19 km; the facilities
                // screen labels the distance in km.
                dist = dist * 60 * 1.1515 * 1.609344;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // return dist in km
        return String.format("%.2f", dist);
    }

    /**
     * Convert degrees to radians.
     */
    public static double deg2rad(double deg) {
        return (deg * Math.PI / 180.0);
    }

    /***
     * Convert radians to degrees.
     */
    public static double rad2deg(double rad) {
        return (rad * 180.0 / Math.PI);
    }


    /**
     * Single no-argument callback that createSimpleDialogOneBtn runs when its button is pressed.
     */
    public interface MethodInterface {
        public void execute();
    }


    /**
     * Shows a non-cancellable network dialog whose only button opens the system Settings screen
     * and then dismisses it. The context should be an Activity: starting an activity from a
     * non-activity context without FLAG_ACTIVITY_NEW_TASK throws.
     */
    public static void displayAlert(final Context context) {

        AlertDialog alertDialog = new AlertDialog.Builder(context).create();

        // Setting Dialog Title
        alertDialog.setTitle("Network Error");

        // Setting Dialog Message
        alertDialog.setMessage("Would you like to turn on data!");

        alertDialog.setCancelable(false);
        // Setting Icon to Dialog
        alertDialog.setIcon(R.drawable.fail);

        // Setting OK Button
        alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Intent settings = new Intent(android.provider.Settings.ACTION_SETTINGS);
                context.startActivity(settings);
                dialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Calculate the file size from the original file. and returns in MB
     *
     * @param file Original file.
     * @return File size in MB.
     */
    public static long getFileSize(File file) {
        // Integer division truncates to whole mebibytes: a 1.9 MiB file reports 1 and anything
        // under 1,048,576 bytes reports 0.
        return (file.length() / 1024 / 1024);
    }


    /**
     * Today's date as day/month/year in the default time zone, with a fresh formatter on each
     * call.
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(cal.getTime());
    }

    /**
     * Number of whole days from the given date until now.
     *
     * @param date    Date string.
     * @param pattern Pattern of the date string.
     * @return Days elapsed, or 0 if the date cannot be parsed.
     */
    public static int getCountOfDays(String date, String pattern) {
        // Whole days between the parsed date and now. TimeUnit conversion truncates toward zero,
        // so 47 hours gives 1 and a date in the future gives zero or a negative count. An
        // unparsable date returns 0, but an invalid pattern throws IllegalArgumentException, which
        // is not caught.
        int days;
        try {
            Date parsedDate = new SimpleDateFormat(pattern).parse(date);
            long diff = new Date().getTime() - parsedDate.getTime();
            days = (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
            days = 0;
        }
        return days;
    }

    /**
     * Fetching available internal memory size of the device.
     */

    public static String getAvailableInternalMemorySize(Context context) {
        // The returned figure comes from File.getFreeSpace on the app's private files directory,
        // in bytes, passed through formatByteSize; it is not derived from the StatFs block counts.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        File file = new File(context.getFilesDir().getAbsoluteFile().toString());
        // Get the number of available bytes on the storage directory for the application
        long availableSizeInMB = file.getFreeSpace();
        return formatByteSize(availableSizeInMB);
    }


    /**
     * Output formated byte size.
     */
    public static String formatByteSize(long size) {
        // Divides by 1024 with integer truncation up to at most gigabytes, then adds thousands
        // separators. Values under 1024 get no unit at all. 1,047,552 bytes becomes 1023 and
        // prints "1,023 KB", 3,000,000 bytes prints "2 MB", and 2 TiB prints "2,048 GB" because
        // there is no larger unit.
        String unit = null;
        if (size >= 1024) {
            size /= 1024;
            if (size >= 1024) {
                size /= 1024;
                if (size >= 1024) {
                    size /= 1024;
                    unit = " GB";
                } else {
                    unit = " MB";
                }
            } else {
                unit = " KB";
            }
        }
        StringBuilder sbCommaSep = new StringBuilder(Long.toString(size));
        // Commas go in from the right every three digits: "1234567" has length 7, so commas go at
        // positions 4 and then 1, giving "1,234,567".
        int position = sbCommaSep.length() - 3;
        while (position > 0) {
            sbCommaSep.insert(position, ',');
            position -= 3;
        }
        if (unit != null) {
            sbCommaSep.append(unit);
        }
        return sbCommaSep.toString();
    }

    /**
     * Method used to get the base64 format image from file path
     */
    public static String getBase64FromImage(String path) {
        // Decodes the image at full resolution, re-encodes it as JPEG at quality 100 and returns
        // wrapped DEFAULT Base64. If the path cannot be decoded, decodeFile returns null and the
        // compress call throws NullPointerException.
        String encbase64image = null;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        encbase64image = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return encbase64image;
    }


    /**
     * Method will be used to compress an image file. The resulting compressed file will be
     * stored in the cache under "ImageCompressor".
     *
     * @param context The context for disk access.
     * @param imageFilePath The image path to compress.
     * @return File The newly compressed file.
     * @throws IOException If error during disk access.
     */
    public static File getCompressed(Context context, String imageFilePath) throws IOException {
        // Prefers the external cache, falls back to the internal cache when it is null, and
        // ensures an "ImageCompressor" folder under it. The image is decoded through
        // decodeImageFromFiles with a 300x300 target, then written as JPEG quality 80 to a file
        // named by fileTimestampFormat. A null bitmap from an unreadable source makes the compress
        // step throw.
        Objects.requireNonNull(context, "Context must not be null.");
        File rootCache = context.getExternalCacheDir();
        if (rootCache == null) {
            rootCache = context.getCacheDir();
        }
        String cachePath = rootCache.getAbsolutePath() + "/ImageCompressor";
        File cacheDirectory = new File(cachePath);
        if (!cacheDirectory.exists()) {
            cacheDirectory.mkdirs();
        }
        // Decode the file
        Bitmap image = decodeImageFromFiles(imageFilePath, 300, 300);
        // Compress the image
        File file = new File(cacheDirectory, fileTimestampFormat.format(new Date()) + ".jpg");
        // The JPEG is built fully in memory first and then written to the file in one call.
        ByteArrayOutputStream bytearroutstream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, bytearroutstream);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        fileOutputStream.write(bytearroutstream.toByteArray());
        fileOutputStream.flush();
        fileOutputStream.close();
        // Return the file
        return file;
    }

    /**
     * Returns a new random UUID string.
     */
    public static String getDeviceId() {
        // A new random UUID on every call, so two calls never match; callers that need a stable
        // identifier must store the first value.
        return UUID.randomUUID().toString();
    }

    /**
     * Returns the device IMEI, or the Android ID where the IMEI is unavailable.
     */

    public static String getIMEI(Context context) {
        // Below API 29 it asks TelephonyManager for the device ID, which needs the
        // READ_PHONE_STATE permission or throws SecurityException. From API 29 on, or when that
        // returns null, it falls back to the ANDROID_ID secure setting.
        if (Build.VERSION.SDK_INT < 29) {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telManager.getDeviceId() != null) {
                return telManager.getDeviceId();
            }
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Returns the device serial number.
     *
     * @return Returns the serial number
     */
    public static String getSimNum() {
        // Returns Build.SERIAL directly; no telephony lookup is made.
        String serial = Build.SERIAL;
        return serial;
    }


    public static Bitmap getImageFromBase64(String photo) {
        try {
            // Malformed Base64 is caught and gives null, and decodeByteArray itself returns null
            // when the bytes are not a decodable image.
            byte[] decodedString = Base64.decode(photo, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Resolves the file path of a content URI, or the URI's own path when it cannot be queried.
     */
    public static String getRealPathFromURI(Uri contentUri, Context context) {
        String path;
        // Queries all columns and reads the "_data" column of the first row. When the query
        // returns no cursor, no row or no such column, the URI's own path is used. The cursor is
        // closed on both paths through the else branch.
        Cursor cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            int columnIndex = cursor.getColumnIndex("_data");
            path = (cursor.moveToFirst() && columnIndex >= 0) ? cursor.getString(columnIndex) : contentUri.getPath();
            cursor.close();
        }
        return path;
    }


    /**
     * Twenty-five icon resource IDs in a fixed order; an entry's position is the only link to what
     * it represents, so inserting or removing one shifts every later index.
     */
    public static int[] mapIconIds = {R.mipmap.ramp, R.mipmap.drinking, R.mipmap.sitting,
            R.mipmap.signage, R.mipmap.toilate, R.mipmap.building, R.mipmap.sqmt, R.mipmap.danger, R.mipmap.premises,
            R.mipmap.institution, R.mipmap.collage, R.mipmap.ground, R.mipmap.exit, R.mipmap.meter,
            R.mipmap.eletricity, R.mipmap.separate_toilet, R.mipmap.shade, R.mipmap.road, R.mipmap.obstacle, R.mipmap.fax,
            R.mipmap.mobile, R.mipmap.internet, R.mipmap.insurgency, R.mipmap.forest, R.mipmap.vulnerable
    };

    /**
     * Six view names in fixed order, with position as the only key.
     */
    public static String[] mapViewNames = {
            "google_map_view",
            "google_satellite_view",
            "part_boundry_map",
            "building_front",
            "cad_view",
            "key_map_view"
    };


    /**
     * Resolves a host name by DNS and returns true when it resolves and false on
     * UnknownHostException. It blocks on the network, so it must run off the main thread, where
     * Android throws NetworkOnMainThreadException, which this catch does not handle.
     */
    public static boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("www.google.com");
            return !ipAddr.equals("");
        } catch (UnknownHostException e) {
            return false;
        }
    }

    /*Handles release of memory*/
    public static void freeMemory() {
        // These calls only request finalization and garbage collection; the runtime decides
        // whether and when any memory is actually reclaimed.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    /**
     * True whenever any active network exists, even one without working internet access; it needs
     * the ACCESS_NETWORK_STATE permission.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Cancellable dialog: "Ok" opens system Settings and dismisses, "Cancel" only dismisses. The
     * same Activity-context requirement as displayAlert applies to startActivity.
     */
    public static void networkAlert(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Network");
        builder.setMessage("Internet connection is required for this feature!");
        builder.setIcon(R.drawable.fail);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent settings = new Intent(android.provider.Settings.ACTION_SETTINGS);
                context.startActivity(settings);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * True when the data partition's total size is at least 100 MiB. Example: 30,000 blocks of
     * 4096 bytes is 122,880,000 bytes, which truncates to 117 MiB and gives true.
     */
    public static boolean getTotalInternalMemorySizeStatus() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        long total_size = (totalBlocks * blockSize) / (1024 * 1024);
        boolean sizeStatus = (total_size >= 100) ? true : false;
        return sizeStatus;
    }


    /**
     * True only when total RAM is strictly above 1 GiB, since the terabyte branch implies the
     * gigabyte one. Exactly 1,073,741,824 bytes gives gb = 1.0 and false.
     */
    public static boolean getMemorySizeStatus(Context context) {
        boolean storageStatus = false;
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long totalMemory = memInfo.totalMem;
        double kb = totalMemory / 1024.0;
        double mb = totalMemory / 1048576.0;
        double gb = totalMemory / 1073741824.0;
        double tb = totalMemory / 1099511627776.0;
        if (tb > 1) {
            storageStatus = true;
        } else if (gb > 1) {
            storageStatus = true;
        } else
            storageStatus = false;

        return storageStatus;
    }

    /**
     * Picks the largest unit whose value exceeds 1, from TB down, and formats it with up to two
     * decimals in the default locale. 4,000,000,000 bytes is 3.725 GiB and prints "3.73 GB";
     * exactly 3 GiB prints "3 GB".
     */
    public static String getMemorySizeHumanized(Context context) {
        String memoryInGb = "";
        ActivityManager actManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        actManager.getMemoryInfo(memInfo);
        long totalMemory = memInfo.totalMem;

        double kb = totalMemory / 1024.0;
        double mb = totalMemory / 1048576.0;
        double gb = totalMemory / 1073741824.0;
        double tb = totalMemory / 1099511627776.0;
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (tb > 1) {
            memoryInGb = decimalFormat.format(tb).concat(" TB");

        } else if (gb > 1) {
            memoryInGb = decimalFormat.format(gb).concat(" GB");
        } else if (mb > 1) {
            memoryInGb = decimalFormat.format(mb).concat(" MB");
        } else if (kb > 1) {
            memoryInGb = decimalFormat.format(mb).concat(" KB");
        } else {
            memoryInGb = decimalFormat.format(totalMemory).concat(" Bytes");
        }
        return memoryInGb;
    }

    /**
     * Used by createImageFile. Locale.ENGLISH keeps the digits ASCII whatever the device locale.
     */
    public static DateFormat compactDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);

    /**
     * Reads a whole file into memory. A file of 2049 KiB (2,098,176 bytes) or more is refused with
     * a toast, and the optional path label is cleared and hidden. An empty array is returned for a
     * refused file, for any read error and for an empty file, so callers cannot tell these apart
     * by the result.
     */
    public static byte[] loadFile(File file, TextView tvFilePath) {
        byte[] buffer = new byte[0];
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            long begin_file_count1 = file.length();
            // Holds the size in kibibytes, not megabytes, so the 2048 check is about 2 MiB.
            long fileSizeMb = file.length() / 1024;

            // Files above 2048 KB are rejected
            if (fileSizeMb > 2048) {
                inputStream.close();
                Toast toast = Toast.makeText(AppController.getAppContext(), AppController.getAppContext().getString(R.string.file_size_check), Toast.LENGTH_LONG);
                toast.show();
                if (tvFilePath != null) {
                    tvFilePath.setText("");
                    tvFilePath.setVisibility(View.GONE);
                }
                return buffer;
            }

            buffer = new byte[(int) begin_file_count1];
            int offset = 0;
            int numRead = 0;
            // read may return fewer bytes than asked, so the loop keeps reading from the advancing
            // offset until the buffer is full or read returns -1 at end of file.
            while (offset < buffer.length && (numRead = inputStream.read(buffer, offset, buffer.length - offset)) >= 0) {
                offset += numRead;
            }

            // Ensure all the bytes have been read in
            if (offset < buffer.length) {
                // Reached when the file ends early, for example if it shrank after its length was
                // taken; the catch below turns this into an empty array.
                throw new IOException("Could not completely read file " + file.getName());
            }
            // Close the input stream and return bytes
            inputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            buffer = new byte[0];
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return buffer;
    }

    /**
     * Shows the custom result dialog only when the context, which must be a BaseActivity, is not
     * finishing. A success dialog cannot be cancelled, so the user must press the button, which
     * dismisses it and finishes the activity. A failure dialog can be closed with back, which
     * leaves the activity running.
     */
    public static void showResultDialog(final Context context, boolean success, Drawable imageDrawable, String headerMessage, String message, String buttonPositiveText) {

        if (context != null && !((BaseActivity) context).isFinishing()) {
            Dialog dialog = new Dialog(context, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_complaint_result);
            Window window = dialog.getWindow();
            // Applied after setContentView so the dialog spans the full width and wraps its
            // height.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(success ? false : true);
            dialog.setTitle(null);



            LinearLayout llHeaderParent = dialog.findViewById(R.id.ll_header);
            ImageView ivImage = dialog.findViewById(R.id.iv_face);
            TextView tvHeaderMessage = dialog.findViewById(R.id.tv_header);
            TextView tvMessage = dialog.findViewById(R.id.tv_message);
            TextView tvButtonPositive = dialog.findViewById(R.id.tv_button);

            // Success selects the green header and button backgrounds, failure the red ones; only
            // these backgrounds differ between the two cases.
            if (success == true) {
                llHeaderParent.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tvButtonPositive.setBackgroundResource(R.drawable.round_green);
            } else {
                llHeaderParent.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tvButtonPositive.setBackgroundResource(R.drawable.round_red);
            }

            ivImage.setImageDrawable(imageDrawable);
            tvHeaderMessage.setText(headerMessage);
            tvMessage.setText(message);
            tvButtonPositive.setText(buttonPositiveText);

            tvButtonPositive.setOnClickListener((v) -> {
                dismissDialogAndFinish(dialog, context, v);
            });



            dialog.show();
        }
    }

    /**
     * Same dialog as showResultDialog, but the button only dismisses it and the activity stays
     * open.
     */
    public static void showResultDialogCloseOnly(final Context context, boolean success, Drawable imageDrawable, String headerMessage, String message, String buttonPositiveText) {

        if (context != null && !((BaseActivity) context).isFinishing()) {
            Dialog dialog = new Dialog(context, R.style.customDialog);
            dialog.setContentView(R.layout.dialog_complaint_result);
            Window window = dialog.getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            dialog.setCancelable(success ? false : true);
            dialog.setTitle(null);



            LinearLayout llHeaderParent = dialog.findViewById(R.id.ll_header);
            ImageView ivImage = dialog.findViewById(R.id.iv_face);
            TextView tvHeaderMessage = dialog.findViewById(R.id.tv_header);
            TextView tvMessage = dialog.findViewById(R.id.tv_message);
            TextView tvButtonPositive = dialog.findViewById(R.id.tv_button);

            if (success == true) {
                llHeaderParent.setBackgroundColor(context.getResources().getColor(R.color.dialog_green));
                tvButtonPositive.setBackgroundResource(R.drawable.round_green);
            } else {
                llHeaderParent.setBackgroundColor(context.getResources().getColor(R.color.dialog_red));
                tvButtonPositive.setBackgroundResource(R.drawable.round_red);
            }

            ivImage.setImageDrawable(imageDrawable);
            tvHeaderMessage.setText(headerMessage);
            tvMessage.setText(message);
            tvButtonPositive.setText(buttonPositiveText);

            tvButtonPositive.setOnClickListener((v) -> {
                dismissDialog(dialog, v);
            });



            dialog.show();
        }
    }

    /**
     * The context must be an Activity. With no focused view there is no window token to pass, so
     * nothing happens.
     */
    public static void hideSoftKeyboard(Context context) {
        if (((Activity)context).getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager)
                    context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(((Activity)context).getCurrentFocus().getWindowToken(), 0);
        }
    }

    public static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses before finishing so the dialog's window is removed before its activity goes away;
     * the context must be a BaseActivity.
     */
    public static void dismissDialogAndFinish(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        ((BaseActivity) context).finish();
    }


    /**
     * Display Notification to user
     *
     * @param context
     * @param notificationText
     * @param file
     * @param title
     */
    public static void showNotification(Context context, String notificationText, File file, String title) {
        // With a file, the tap intent views it through a file URI with the MIME type from
        // PictureHelper; without one, it opens HomeActivity with CLEAR_TOP. The notification is
        // posted under an ID taken from the current time. When a file is given, a toast naming its
        // path is then queued on the main thread.
        NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        String fileStored = "";
        Intent viewFile;
        if (file != null) {
            fileStored = file.getAbsolutePath();
            viewFile = new Intent(Intent.ACTION_VIEW);
            viewFile.setDataAndType(Uri.fromFile(file), PictureHelper.getMimeType(fileStored));
            viewFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewFile.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

        } else {
            viewFile = new Intent(context, HomeActivity.class);
            viewFile.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // FLAG_ONE_SHOT lets the pending intent be sent only once.
        PendingIntent intent = PendingIntent.getActivity(context, 0,
                viewFile, PendingIntent.FLAG_ONE_SHOT);
         /*Notification large icon*/
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_voter);

        //Define sound URI
        Uri soundUri = Uri.parse("android.resource://"
                + context.getPackageName() + "/2131820568");

        // Vibration pattern in milliseconds: an initial 500 ms wait, then alternating 500 ms of
        // vibration and silence.
        long[] pattern = {500, 500, 500, 500, 500};
        String NOTIFICATION_CHANNEL_ID = "cVigil_channel";
        // Truncating the current milliseconds to int gives a different ID per call, so each
        // notification is added alongside earlier ones rather than replacing them.
        int m = (int) System.currentTimeMillis();
        Notification notification;
        // From API 26 a notification must name a channel, and the channel's settings, not the
        // builder's sound, vibration and lights calls, govern how it alerts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = new Notification.Builder(context, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle("" + title)
                    .setContentText("" + notificationText)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                    .setLargeIcon(bm)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setSound(soundUri)
                    .setLights(Color.BLUE, 1, 1)
                    .setContentIntent(intent)
                    .setStyle(new Notification.BigTextStyle().bigText(notificationText))
                    .setChannelId(NOTIFICATION_CHANNEL_ID)
                    .build();
            String channelName = context.getString(R.string.app_name);
            NotificationChannel mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            // The channel must exist before notify below; creating a channel with an existing ID
            // does not make a second one.
            nm.createNotificationChannel(mChannel);
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle("" + title)
                    .setContentText("" + notificationText)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setLargeIcon(bm)
                    .setAutoCancel(true)
                    .setVibrate(pattern)
                    .setSound(soundUri)
                    .setLights(Color.BLUE, 1, 1)
                    .setContentIntent(intent)
                    .setStyle(new Notification.BigTextStyle().bigText(notificationText))
                    .build();
        }
        nm.notify(m, notification);
        Log.e("BEFORE", "KK");
        // Posting through the main looper lets the toast show even when showNotification runs on a
        // background thread, because a toast needs a looper.
        Handler handler = new Handler(Looper.getMainLooper());
        // The lambda may capture only effectively final variables, and fileStored is reassigned
        // above, so a final copy is captured.
        String finalFileStored = fileStored;
        if (file != null) {
            handler.post(() -> showFileStoredToast(finalFileStored));
        }
    }

    public static void showFileStoredToast(String val) {
        // Uses the application context so the toast does not depend on any activity still being
        // alive.
        Toast.makeText(AppController.getAppContext(), "File stored in " + val, Toast.LENGTH_LONG).show();
    }

    /**
     * Takes the same arguments as a dialog click listener so it can be called from one; only the
     * context is used, and it must be a BaseActivity.
     */
    public static void finishActivity(Context context, DialogInterface dialog, int which) {
        ((BaseActivity) context).finish();
    }

    /**
     * Keeps at most one confirmation dialog through the static field: any previous one is
     * dismissed and cleared before a new one is built. "Yes" finishes the calling BaseActivity and
     * "No" just dismisses. Nothing is shown when the context is null or finishing.
     */
    public static void showConfirmationDialog(Context context, String message) {

        if (context != null && !((BaseActivity) context).isFinishing()) {


            if (confirmationDialog != null) {
                try {
                    // The old dialog may belong to an activity whose window is gone, so dismiss
                    // can throw; that is ignored, and finally clears the field either way.
                    confirmationDialog.dismiss();
                } catch (Exception e) {

                } finally {
                    confirmationDialog = null;
                }
            }


            if (confirmationDialog == null) {

                confirmationDialog = new AlertDialog.Builder(context).setMessage(message)
                        .setTitle(context.getString(R.string.confirmation)).setCancelable(true)
                        .setPositiveButton(context.getString(R.string.btn_yes), (dialog, which) -> {

                            finishActivity(context, dialog, which);
                        }).setNegativeButton(context.getString(R.string.btn_no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();


            }


        }
    }

    /**
     * Returns a three-element list: at index 0 a random number from 10 to 1000 inclusive, at index
     * 1 the current UTC seconds plus 19,800, and at index 2 the Base64 of "timestamp&random".
     * Example: 1,000,000 seconds and random 42 give "1019800" and the Base64 of "1019800&42". The
     * random value and timestamp are also stored in the static fields.
     */
    public static ArrayList<String> getERONETHashCode(){
        ArrayList<String> list = new ArrayList<>();
        // nextInt(1000 - 10 + 1) yields 0 to 990, and adding 10 shifts the range to 10 to 1000
        // inclusive.
        randomValue = new SecureRandom().nextInt((maxRandom - minRandom) + 1) + minRandom;
        Long tsLong = currentTimeSecsUTC();
        try {
            // Subtracting -19800 adds 19,800 seconds to the UTC value before it is turned into
            // text.
            lastTimestamp = Long.valueOf(tsLong - (-19800L)).toString();
            String encodedStrInitial = lastTimestamp + "&" + randomValue;
            byte[] bb = new byte[0];
            try {
                bb = encodedStrInitial.getBytes("UTF-8");
                byte[] b = bb;
                for (int i = 0; i < b.length; i++) {
                    b[i] &= 0xff;
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Encoded with NO_WRAP, so the third element has no line breaks.
            encodedStrInitial = Utils.convertToBase64(bb);
            // Callers read by position, so the order random, timestamp, encoded must stay fixed.
            list.add(0,String.valueOf(randomValue));
            list.add(1,lastTimestamp);
            list.add(2,encodedStrInitial);
        }catch (Exception e){
            e.printStackTrace();
        }
        return list;
    }
    /**
     * Shared mutable state: getERONETHashCode overwrites randomValue and lastTimestamp on every
     * call, and minRandom and maxRandom are the inclusive bounds it draws from.
     */
    public static int randomValue,minRandom=10,maxRandom=1000;
    public static String lastTimestamp ="";

    /**
     * Digests the text's default-charset bytes with the named algorithm and returns two lowercase
     * hex digits per byte, for example 64 characters for "SHA-256". An unknown algorithm name
     * prints the stack trace and returns an empty string.
     */
    public static String getSHA(String fileHash, String digestMethod){
        String sha = "";
        try {
            //Defining type of algorithm
            MessageDigest digest = MessageDigest.getInstance(digestMethod);
            //providing file content for digesting
            byte[] hash = digest.digest(fileHash.getBytes());
            //converting hexa decimals to hexa number format
            StringBuilder hexString = new StringBuilder();

            for (int i = 0; i < hash.length; i++) {
                hexString.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }

            sha = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return sha;
    }

    /**
     * Reformats "yyyy-MM-dd HH:mm:ss" text as "dd-MM-yyyy". DateFormat.parse reads from the start
     * of the string, so trailing extra text is ignored. Any failure, including null input, is
     * logged and returns "NA"; the + "" keeps the log call working when the exception message is
     * null.
     */
    public static String parseDateddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (Exception e) {
            Log.e("exception = ", e.getMessage() + "");
            return "NA";
        }
        return str;
    }


    /**
     * Same as parseDateddMMyyyy but expects a literal T between the date and time; anything after
     * the seconds, such as a fraction or zone, is ignored because parsing stops there.
     */
    public static String parseFormDate(String time) {
        String inputPattern = "yyyy-MM-dd'T'HH:mm:ss";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (Exception e) {
            Log.e("exception = ", e.getMessage() + "");
            return "NA";
        }
        return str;
    }

    /**
     * Parses with inputPattern and reformats with outputPattern. On ParseException the stack trace
     * is printed and null is returned, unlike the two methods above, which return "NA".
     */
    public static String parseDateOfForm(String time) {
        String inputPattern = "dd/mm/yyyy";
        String outputPattern = "yyyy-mm-dd'T'00:00:00";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }
    /**
     * Encrypts text plus "&" and the current epoch seconds with the public key of the asset
     * certificate "ble.cer" (RSA, PKCS#1 v1.5). It Base64-encodes the result with DEFAULT flags,
     * appends "&" and the same seconds, and Base64-encodes that again. For text "abc" at 5,000 ms
     * the plaintext is "abc&5". The inner encoding ends with a newline, which sits just before the
     * "&". Any failure returns null.
     */
    public static String rsalo(String text, Context context) {

        String encryptedData = null;
        String encryptedData1 = null;
        try {
            CertificateFactory fact = CertificateFactory.getInstance("X509");
            InputStream certStream = context.getApplicationContext().getResources().getAssets().open("ble.cer");
            X509Certificate cert;
            try {
                cert = (X509Certificate) fact.generateCertificate(certStream);
            } finally {
                certStream.close();
            }
            PublicKey pk = cert.getPublicKey();
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, pk);
            // Read once so the seconds inside the ciphertext and the seconds appended outside it
            // are always equal.
            long ts = System.currentTimeMillis();
            String tokenData = text + "&" + ts / 1000;
            byte[] plainText = tokenData.getBytes();
            byte[] cipherText = cipher.doFinal(plainText);
            encryptedData = Base64.encodeToString(cipherText, Base64.DEFAULT);
            encryptedData1 = encryptedData + "&" + ts / 1000;
            encryptedData = Base64.encodeToString(encryptedData1.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedData;
    }

}
