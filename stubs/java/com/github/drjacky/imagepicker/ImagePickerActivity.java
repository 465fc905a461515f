package com.github.drjacky.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.theartofdev.edmodo.cropper.BitmapUtils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageFileProvider;

import java.io.File;

/**
 * Part of the stand-in for drjacky's ImagePicker (com.github.drjacky:imagepicker), which no
 * registry here serves: the screen behind the intent ImagePicker's builder makes. It opens the
 * system picker (ACTION_GET_CONTENT, image/*) or the camera (ACTION_IMAGE_CAPTURE into a cache
 * file, asking for the CAMERA permission first when the app declares it), then, when asked, the
 * crop screen of the Image Cropper stand-in. The image is turned upright, scaled down to the
 * maximum size and written as a JPEG to cacheDir/image_picker; RESULT_OK carries that file's
 * file:// URI as data, so callers may use uri.getPath() as a file path. Intermediate files are
 * deleted. Cancelling any step, or a failure (shown as a toast), gives RESULT_CANCELED. It shows
 * no view of its own.
 *
 * Manifest: {@code <activity android:name="com.github.drjacky.imagepicker.ImagePickerActivity"
 * android:theme="@android:style/Theme.Translucent.NoTitleBar"/>}
 */
public class ImagePickerActivity extends Activity {
    static final String EXTRA_CAMERA = "com.github.drjacky.imagepicker.CAMERA";
    static final String EXTRA_CROP = "com.github.drjacky.imagepicker.CROP";
    static final String EXTRA_MAX_WIDTH = "com.github.drjacky.imagepicker.MAX_WIDTH";
    static final String EXTRA_MAX_HEIGHT = "com.github.drjacky.imagepicker.MAX_HEIGHT";
    static final String EXTRA_KEEP_RATIO = "com.github.drjacky.imagepicker.KEEP_RATIO";

    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;
    private static final int REQUEST_CAMERA_PERMISSION = 3;
    /** Without a maximum size, the longer side is limited to this many pixels. */
    private static final int DEFAULT_MAX_SIDE = 4096;
    private static final String STATE_CAPTURE_FILE = "captureFile";

    /** Where the camera writes; kept across recreation while the camera is open. */
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAPTURE_FILE);
            captureFile = path == null ? null : new File(path);
            return;
        }
        if (getIntent().getBooleanExtra(EXTRA_CAMERA, false)) {
            if (CropImage.isExplicitCameraPermissionRequired(this)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        REQUEST_CAMERA_PERMISSION);
            } else {
                startCamera();
            }
        } else {
            startGallery();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE_FILE, captureFile.getAbsolutePath());
        }
    }

    private void startGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(intent, REQUEST_GALLERY);
        } catch (ActivityNotFoundException e) {
            fail("No app to pick an image");
        }
    }

    private void startCamera() {
        captureFile = CropImageFileProvider.captureFile(this, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            startActivityForResult(CropImageFileProvider.captureIntent(this, captureFile), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            fail("No camera app");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                fail("Camera permission not granted");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GALLERY || requestCode == REQUEST_CAMERA) {
            if (resultCode != RESULT_OK) {
                cancel();
                return;
            }
            Uri picked;
            if (requestCode == REQUEST_CAMERA) {
                picked = captureFile == null ? null : Uri.fromFile(captureFile);
            } else {
                picked = data == null ? null : data.getData();
            }
            if (picked == null) {
                fail("No image was returned");
            } else if (getIntent().getBooleanExtra(EXTRA_CROP, false)) {
                CropImage.activity(picked).start(this);
            } else {
                deliver(picked, null);
            }
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            Uri cropped = CropImage.getActivityResult(data).getUri();
            if (resultCode == RESULT_OK && cropped != null) {
                deliver(cropped, new File(cropped.getPath()));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                fail("Could not crop the image");
            } else {
                cancel();
            }
        }
    }

    /**
     * Scales and writes the image off the main thread, then returns its file URI. intermediate,
     * when not null, is a file of the stand-in's own that is deleted afterwards.
     */
    private void deliver(final Uri source, final File intermediate) {
        final int maxWidth = getIntent().getIntExtra(EXTRA_MAX_WIDTH, 0);
        final int maxHeight = getIntent().getIntExtra(EXTRA_MAX_HEIGHT, 0);
        final boolean keepRatio = getIntent().getBooleanExtra(EXTRA_KEEP_RATIO, true);
        final int maxSide = maxWidth > 0 || maxHeight > 0
                ? Math.min(DEFAULT_MAX_SIDE, 2 * Math.max(maxWidth, maxHeight)) : DEFAULT_MAX_SIDE;
        new Thread(() -> {
            try {
                Bitmap bitmap = BitmapUtils.decode(this, source, maxSide);
                bitmap = BitmapUtils.scaleDown(bitmap, maxWidth, maxHeight, keepRatio);
                File file = BitmapUtils.writeJpeg(this, bitmap, "image_picker");
                final Intent result = new Intent();
                result.setData(Uri.fromFile(file));
                runOnUiThread(() -> {
                    deleteIntermediates(intermediate);
                    setResult(RESULT_OK, result);
                    finish();
                });
            } catch (Exception | OutOfMemoryError e) {
                runOnUiThread(() -> {
                    deleteIntermediates(intermediate);
                    fail("Could not read the image");
                });
            }
        }).start();
    }

    private void deleteIntermediates(File intermediate) {
        if (intermediate != null) {
            intermediate.delete();
        }
        if (captureFile != null) {
            captureFile.delete();
            captureFile = null;
        }
    }

    private void fail(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        cancel();
    }

    private void cancel() {
        deleteIntermediates(null);
        setResult(RESULT_CANCELED);
        finish();
    }
}
