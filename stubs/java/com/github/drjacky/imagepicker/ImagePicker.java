package com.github.drjacky.imagepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for drjacky's ImagePicker (com.github.drjacky:imagepicker), which no registry here
 * serves. The builder makes an intent for ImagePickerActivity, which has the user pick an image
 * from the gallery or take a photo, optionally crop it, scales it to the maximum size and
 * answers RESULT_OK with the file:// URI of a JPEG in cacheDir/image_picker as the result's data.
 */
public final class ImagePicker {
    private ImagePicker() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static final class Builder {
        private final Activity activity;
        private boolean crop;
        private int maxWidth;
        private int maxHeight;
        private boolean keepRatio = true;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** Lets the user crop the picked image before it is returned. */
        public Builder crop() {
            crop = true;
            return this;
        }

        /** Crop with a freely sized crop window (the only kind the stand-in offers). */
        public Builder cropFreeStyle() {
            crop = true;
            return this;
        }

        /**
         * Scales the result down to fit within width by height; keepRatio keeps the aspect ratio,
         * otherwise each side is capped on its own.
         */
        public Builder maxResultSize(int width, int height, boolean keepRatio) {
            this.maxWidth = width;
            this.maxHeight = height;
            this.keepRatio = keepRatio;
            return this;
        }

        /**
         * Asks "Camera" or "Gallery" in a dialog, then hands the picker intent for that source to
         * onResult, which is expected to start it for a result. Dismissing the dialog does nothing.
         */
        public void createIntentFromDialog(final Function1<Intent, Unit> onResult) {
            new AlertDialog.Builder(activity)
                    .setTitle("Select image")
                    .setItems(new CharSequence[]{"Camera", "Gallery"}, (dialog, which) ->
                            onResult.invoke(createIntent(which == 0)))
                    .show();
        }

        private Intent createIntent(boolean camera) {
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra(ImagePickerActivity.EXTRA_CAMERA, camera);
            intent.putExtra(ImagePickerActivity.EXTRA_CROP, crop);
            intent.putExtra(ImagePickerActivity.EXTRA_MAX_WIDTH, maxWidth);
            intent.putExtra(ImagePickerActivity.EXTRA_MAX_HEIGHT, maxHeight);
            intent.putExtra(ImagePickerActivity.EXTRA_KEEP_RATIO, keepRatio);
            return intent;
        }
    }
}
