package com.theartofdev.edmodo.cropper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.IOException;

/**
 * Part of the stand-in for Android Image Cropper (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves: the crop screen that CropImage.activity(...).start(...) opens.
 * Without a source URI the user first picks an image from the gallery or camera. The image is
 * shown in a CropImageView; "Crop" writes the part under the crop window as a JPEG in
 * cacheDir/cropper and returns RESULT_OK with its file URI as the result's data. Back returns
 * RESULT_CANCELED. An image that cannot be read or written returns
 * CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception. The view is built in code.
 * The longer side of the loaded image is limited to MAX_SIDE pixels.
 *
 * Manifest: {@code <activity android:name="com.theartofdev.edmodo.cropper.CropImageActivity"/>}
 */
public class CropImageActivity extends Activity {
    private static final int MAX_SIDE = 2048;
    private static final String STATE_SOURCE = "source";

    private Uri sourceUri;
    private CropImageView cropImageView;
    private Button cropButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        cropImageView = new CropImageView(this);
        layout.addView(cropImageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        cropButton = new Button(this);
        cropButton.setText("Crop");
        cropButton.setEnabled(false);
        cropButton.setOnClickListener(v -> crop());
        layout.addView(cropButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);

        if (savedInstanceState != null) {
            sourceUri = savedInstanceState.getParcelable(STATE_SOURCE);
        } else {
            sourceUri = getIntent().getParcelableExtra(CropImage.EXTRA_SOURCE_URI);
        }
        if (sourceUri != null) {
            load();
        } else if (savedInstanceState == null) {
            pickSource();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_SOURCE, sourceUri);
    }

    /** Asks for the camera permission first when the app declares it but it is not granted. */
    private void pickSource() {
        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE);
        } else {
            CropImage.startPickImageActivity(this);
        }
    }

    /** Granted or not, the chooser opens; it offers the camera only when allowed. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CropImage.PICK_IMAGE_PERMISSIONS_REQUEST_CODE) {
            CropImage.startPickImageActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.PICK_IMAGE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                sourceUri = CropImage.getPickImageResultUri(this, data);
                load();
            } else {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    /** Decodes the source off the main thread, then shows it and enables "Crop". */
    private void load() {
        final Uri uri = sourceUri;
        new Thread(() -> {
            try {
                final Bitmap bitmap = BitmapUtils.decode(this, uri, MAX_SIDE);
                runOnUiThread(() -> {
                    if (!isFinishing()) {
                        cropImageView.setImageBitmap(bitmap);
                        cropButton.setEnabled(true);
                    }
                });
            } catch (IOException | RuntimeException | OutOfMemoryError e) {
                runOnUiThread(() -> finishWithError(new IOException("Cannot load image " + uri, e)));
            }
        }).start();
    }

    private void crop() {
        final Bitmap cropped = cropImageView.getCroppedImage();
        if (cropped == null) {
            return;
        }
        cropButton.setEnabled(false);
        new Thread(() -> {
            try {
                File file = BitmapUtils.writeJpeg(this, cropped, "cropper");
                final Intent result = new Intent();
                result.setData(Uri.fromFile(file));
                runOnUiThread(() -> {
                    setResult(RESULT_OK, result);
                    finish();
                });
            } catch (IOException e) {
                runOnUiThread(() -> finishWithError(e));
            }
        }).start();
    }

    private void finishWithError(Exception error) {
        if (isFinishing()) {
            return;
        }
        Intent result = new Intent();
        result.putExtra(CropImage.EXTRA_ERROR, error);
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        finish();
    }
}
