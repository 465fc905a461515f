package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.InputStream;

/**
 * Stand-in for Android Image Cropper's CropImage (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves. activity(uri).start(activity) opens CropImageActivity, which
 * crops the image and answers CROP_IMAGE_ACTIVITY_REQUEST_CODE with RESULT_OK and the URI of a
 * JPEG in the cache directory, RESULT_CANCELED, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with
 * the error; getActivityResult reads either. startPickImageActivity opens a chooser of the
 * gallery and the camera, answered under PICK_IMAGE_CHOOSER_REQUEST_CODE and read with
 * getPickImageResultUri.
 */
public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;
    public static final int PICK_IMAGE_PERMISSIONS_REQUEST_CODE = 201;
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;

    static final String EXTRA_SOURCE_URI = "com.theartofdev.edmodo.cropper.SOURCE_URI";
    static final String EXTRA_ERROR = "com.theartofdev.edmodo.cropper.ERROR";

    /** The camera writes here when picked from the chooser; a new photo replaces the old one. */
    private static final String CAPTURE_FILE_NAME = "pickImageResult.jpeg";

    private CropImage() {
    }

    /** Crop of an image the user first picks from the gallery or camera. */
    public static ActivityBuilder activity() {
        return new ActivityBuilder(null);
    }

    /** Crop of the image at uri; a null uri lets the user pick one first. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** Opens the gallery/camera chooser for a result under PICK_IMAGE_CHOOSER_REQUEST_CODE. */
    public static void startPickImageActivity(Activity activity) {
        activity.startActivityForResult(getPickImageChooserIntent(activity), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /**
     * A chooser between the apps that return an image (ACTION_GET_CONTENT, image/*) and the
     * camera. The camera is left out while it needs a permission that is not granted.
     */
    static Intent getPickImageChooserIntent(Context context) {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent chooser = Intent.createChooser(gallery, "Select source");
        if (!isExplicitCameraPermissionRequired(context)) {
            Intent camera = CropImageFileProvider.captureIntent(context,
                    CropImageFileProvider.captureFile(context, CAPTURE_FILE_NAME));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{camera});
        }
        return chooser;
    }

    /**
     * The picked image: the data URI of a gallery result, or for a camera result (no data URI)
     * the file the camera wrote.
     */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        boolean camera = data == null || data.getData() == null
                || MediaStore.ACTION_IMAGE_CAPTURE.equals(data.getAction());
        if (camera) {
            return Uri.fromFile(CropImageFileProvider.captureFile(context, CAPTURE_FILE_NAME));
        }
        return data.getData();
    }

    /**
     * True from Android 6 when the app declares the CAMERA permission but it is not granted; the
     * camera then refuses to start for the app until it is.
     */
    public static boolean isExplicitCameraPermissionRequired(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    if (Manifest.permission.CAMERA.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return false;
    }

    /**
     * True from Android 6 when READ_EXTERNAL_STORAGE is not granted and uri cannot be opened
     * without it.
     */
    public static boolean isReadExternalStoragePermissionsRequired(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The crop outcome carried by data. Never null: without data (a cancelled crop) both the URI
     * and the error are null.
     */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return new ActivityResult(null, null);
        }
        return new ActivityResult(data.getData(), (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }

    /** Starts CropImageActivity. */
    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Opens the crop screen for a result under CROP_IMAGE_ACTIVITY_REQUEST_CODE. */
        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            if (source != null) {
                intent.putExtra(EXTRA_SOURCE_URI, source);
            }
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** Crop outcome read from a CropImageActivity result. */
    public static final class ActivityResult extends CropImageView.CropResult {
        ActivityResult(Uri uri, Exception error) {
            super(uri, error);
        }
    }
}
