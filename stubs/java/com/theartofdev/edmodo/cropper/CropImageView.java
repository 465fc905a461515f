package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for Android Image Cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper),
 * which no registry here serves. It shows a bitmap fitted to the view with a crop window over
 * it. The window starts as the whole image; dragging a corner or an edge resizes it and dragging
 * inside moves it, with no fixed aspect ratio. getCroppedImage returns the part under the window.
 */
public class CropImageView extends View {

    /** Outcome of a crop: the URI of the cropped image, or the error that stopped it. */
    public static class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** File URI of the cropped JPEG; null when the crop failed or was cancelled. */
        public Uri getUri() {
            return uri;
        }

        /** Why the crop failed; null unless the result code is CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE. */
        public Exception getError() {
            return error;
        }
    }

    private static final int LEFT = 1;
    private static final int TOP = 2;
    private static final int RIGHT = 4;
    private static final int BOTTOM = 8;
    private static final int MOVE = 16;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    private Bitmap bitmap;
    /** Where the bitmap is drawn, in view pixels. */
    private final RectF imageRect = new RectF();
    /** The crop window in bitmap pixels. */
    private final RectF cropRect = new RectF();
    /** View pixels per bitmap pixel. */
    private float scale = 1f;

    private int dragHandle;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0xAA000000);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    /** Shows bitmap with the crop window over all of it. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        if (bitmap != null) {
            cropRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        layoutImage();
        invalidate();
    }

    /** The part of the bitmap under the crop window, or null when no bitmap is shown. */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        Rect r = new Rect();
        cropRect.round(r);
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (r.width() <= 0 || r.height() <= 0) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
    }

    private void layoutImage() {
        if (bitmap == null) {
            return;
        }
        float margin = 16 * density;
        float availableWidth = getWidth() - 2 * margin;
        float availableHeight = getHeight() - 2 * margin;
        if (availableWidth <= 0 || availableHeight <= 0) {
            return;
        }
        scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float drawnWidth = bitmap.getWidth() * scale;
        float drawnHeight = bitmap.getHeight() * scale;
        float left = (getWidth() - drawnWidth) / 2f;
        float top = (getHeight() - drawnHeight) / 2f;
        imageRect.set(left, top, left + drawnWidth, top + drawnHeight);
    }

    private RectF cropOnScreen() {
        return new RectF(imageRect.left + cropRect.left * scale, imageRect.top + cropRect.top * scale,
                imageRect.left + cropRect.right * scale, imageRect.top + cropRect.bottom * scale);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        RectF c = cropOnScreen();
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, c.top, dimPaint);
        canvas.drawRect(imageRect.left, c.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, c.top, c.left, c.bottom, dimPaint);
        canvas.drawRect(c.right, c.top, imageRect.right, c.bottom, dimPaint);
        canvas.drawRect(c, borderPaint);
        float handle = 5 * density;
        canvas.drawCircle(c.left, c.top, handle, handlePaint);
        canvas.drawCircle(c.right, c.top, handle, handlePaint);
        canvas.drawCircle(c.left, c.bottom, handle, handlePaint);
        canvas.drawCircle(c.right, c.bottom, handle, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragHandle = handleAt(event.getX(), event.getY());
                if (dragHandle == 0) {
                    return false;
                }
                lastX = event.getX();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragHandle != 0) {
                    drag((event.getX() - lastX) / scale, (event.getY() - lastY) / scale);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragHandle = 0;
                return true;
            default:
                return true;
        }
    }

    /** Edges (or corners, as two edges) within reach of the touch, else MOVE inside, else 0. */
    private int handleAt(float x, float y) {
        RectF c = cropOnScreen();
        float reach = 16 * density;
        boolean withinX = x >= c.left - reach && x <= c.right + reach;
        boolean withinY = y >= c.top - reach && y <= c.bottom + reach;
        int handle = 0;
        if (withinY) {
            if (Math.abs(x - c.left) <= reach) {
                handle |= LEFT;
            } else if (Math.abs(x - c.right) <= reach) {
                handle |= RIGHT;
            }
        }
        if (withinX) {
            if (Math.abs(y - c.top) <= reach) {
                handle |= TOP;
            } else if (Math.abs(y - c.bottom) <= reach) {
                handle |= BOTTOM;
            }
        }
        if (handle == 0 && c.contains(x, y)) {
            handle = MOVE;
        }
        return handle;
    }

    /** Applies a drag of dx, dy bitmap pixels, keeping the window inside the image. */
    private void drag(float dx, float dy) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        if (dragHandle == MOVE) {
            dx = Math.max(-cropRect.left, Math.min(width - cropRect.right, dx));
            dy = Math.max(-cropRect.top, Math.min(height - cropRect.bottom, dy));
            cropRect.offset(dx, dy);
            return;
        }
        float minSize = Math.min(48 * density / scale, Math.min(width, height));
        if ((dragHandle & LEFT) != 0) {
            cropRect.left = Math.max(0, Math.min(cropRect.right - minSize, cropRect.left + dx));
        }
        if ((dragHandle & RIGHT) != 0) {
            cropRect.right = Math.min(width, Math.max(cropRect.left + minSize, cropRect.right + dx));
        }
        if ((dragHandle & TOP) != 0) {
            cropRect.top = Math.max(0, Math.min(cropRect.bottom - minSize, cropRect.top + dy));
        }
        if ((dragHandle & BOTTOM) != 0) {
            cropRect.bottom = Math.min(height, Math.max(cropRect.top + minSize, cropRect.bottom + dy));
        }
    }
}
