package com.theartofdev.edmodo.cropper;

import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Part of the stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves; the ImagePicker stand-in uses it too. A camera app may not be
 * handed a file:// URI, so photos are taken into files of cacheDir/camera that this provider
 * serves to the camera app under a granted content URI. The provider is not exported.
 *
 * Manifest: {@code <provider android:name="com.theartofdev.edmodo.cropper.CropImageFileProvider"
 * android:authorities="<application id>.cropper.files" android:exported="false"
 * android:grantUriPermissions="true"/>}
 */
public class CropImageFileProvider extends ContentProvider {
    private static final String DIR = "camera";

    public static String authority(Context context) {
        return context.getPackageName() + ".cropper.files";
    }

    /** A file named name in cacheDir/camera, for a camera app to write a photo into. */
    public static File captureFile(Context context, String name) {
        File dir = new File(context.getCacheDir(), DIR);
        dir.mkdirs();
        return new File(dir, name);
    }

    /**
     * An ACTION_IMAGE_CAPTURE intent that has the camera app write the full-size photo into file
     * (from captureFile), with write permission granted for it.
     */
    public static Intent captureIntent(Context context, File file) {
        Uri uri = new Uri.Builder().scheme("content").authority(authority(context))
                .appendPath(file.getName()).build();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setClipData(ClipData.newRawUri("", uri));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    private File fileFor(Uri uri) throws FileNotFoundException {
        String name = uri.getLastPathSegment();
        if (uri.getPathSegments().size() != 1 || name == null || name.equals(".")
                || name.equals("..") || name.contains("/")) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return captureFile(getContext(), name);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        File file;
        try {
            file = fileFor(uri);
        } catch (FileNotFoundException e) {
            return null;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        cursor.addRow(new Object[]{file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No inserts");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
