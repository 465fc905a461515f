package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Part of the stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves; the ImagePicker stand-in uses it too. Loads images from a URI,
 * scales them and writes them as JPEG files in the app's cache directory.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Decodes the image at uri, subsampled by a power of two until its longer side is at most
     * maxSide, and turned upright according to its EXIF orientation.
     *
     * @throws IOException when the URI cannot be read or is not an image
     */
    public static Bitmap decode(Context context, Uri uri, int maxSide) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + uri);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream in = open(context, uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("Cannot decode image: " + uri);
        }
        int degrees = rotationDegrees(context, uri);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                    matrix, true);
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            bitmap = rotated;
        }
        return bitmap;
    }

    /**
     * Scales bitmap down so it fits within maxWidth by maxHeight; keepRatio scales both sides by
     * the same factor, otherwise each side is capped on its own. A limit of 0 or less means no
     * limit on that side. A bitmap that already fits is returned as is.
     */
    public static Bitmap scaleDown(Bitmap bitmap, int maxWidth, int maxHeight, boolean keepRatio) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float widthScale = maxWidth > 0 ? Math.min(1f, (float) maxWidth / width) : 1f;
        float heightScale = maxHeight > 0 ? Math.min(1f, (float) maxHeight / height) : 1f;
        if (widthScale >= 1f && heightScale >= 1f) {
            return bitmap;
        }
        int newWidth;
        int newHeight;
        if (keepRatio) {
            float factor = Math.min(widthScale, heightScale);
            newWidth = Math.max(1, Math.round(width * factor));
            newHeight = Math.max(1, Math.round(height * factor));
        } else {
            newWidth = Math.max(1, Math.round(width * widthScale));
            newHeight = Math.max(1, Math.round(height * heightScale));
        }
        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
    }

    /** Writes bitmap as a JPEG (quality 90) to a new file in cacheDir/dirName and returns it. */
    public static File writeJpeg(Context context, Bitmap bitmap, String dirName) throws IOException {
        File dir = new File(context.getCacheDir(), dirName);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        File file = new File(dir, "IMG_" + stamp + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("Cannot write " + file);
            }
        }
        return file;
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(String.valueOf(uri));
        }
        return in;
    }

    /**
     * Clockwise rotation that makes the image upright. EXIF is read from file URIs on every
     * version and from content URIs from Android 7 (API 24); otherwise 0.
     */
    private static int rotationDegrees(Context context, Uri uri) {
        try {
            ExifInterface exif;
            if ("file".equals(uri.getScheme())) {
                exif = new ExifInterface(uri.getPath());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (InputStream in = open(context, uri)) {
                    exif = new ExifInterface(in);
                }
            } else {
                return 0;
            }
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException | RuntimeException e) {
            return 0;
        }
    }
}
