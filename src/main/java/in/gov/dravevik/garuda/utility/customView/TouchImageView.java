package in.gov.dravevik.garuda.utility.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that fits its image in the middle of the view and lets the user pinch to zoom and
 * drag to pan. zoomIn and zoomOut step the zoom around the view's centre. The zoom runs from the
 * fitted size (1) to maxZoom times it, and the image is never dragged away from the view's edges.
 */
public class TouchImageView extends AppCompatImageView {

    // Zoom factor of one zoomIn / zoomOut step
    public static final float ZOOM_STEP = 1.25f;

    public Matrix matrix;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public float minZoom = 1f;
    public float maxZoom = 3f;
    // Zoom relative to the fitted size
    public float currentZoom = 1f;

    public int viewWidth, viewHeight;
    // Size of the image once fitted into the view
    public float fittedWidth, fittedHeight;

    public TouchImageView(Context context) {
        super(context);
        init(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        matrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new PanListener());
        setScaleType(ScaleType.MATRIX);
        fitImageToView();
    }

    /**
     * Largest zoom, as a multiple of the fitted size. A value below the current zoom zooms out to
     * it.
     */
    public void setMaxZoom(float max) {
        maxZoom = Math.max(max, minZoom);
        if (currentZoom > maxZoom) {
            zoomBy(maxZoom / currentZoom, viewWidth / 2f, viewHeight / 2f);
        }
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public float getCurrentZoom() {
        return currentZoom;
    }

    /** One zoom step in around the view's centre, up to maxZoom. */
    public void zoomIn() {
        zoomBy(ZOOM_STEP, viewWidth / 2f, viewHeight / 2f);
    }

    /** One zoom step out around the view's centre, down to the fitted size. */
    public void zoomOut() {
        zoomBy(1f / ZOOM_STEP, viewWidth / 2f, viewHeight / 2f);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        fitImageToView();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The super constructor can set a drawable before init has run.
        if (matrix != null) {
            fitImageToView();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (matrix != null) {
            fitImageToView();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        fitImageToView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the drag belongs to this view and not to a scrolling parent.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentZoom > minZoom);
        }
        return true;
    }

    /**
     * Scales the image to fit the view, centres it and resets the zoom. Does nothing until both the
     * view and the image have a size.
     */
    public final void fitImageToView() {
        if (matrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        currentZoom = 1f;
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            matrix.reset();
            setImageMatrix(matrix);
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        fittedWidth = imageWidth * scale;
        fittedHeight = imageHeight * scale;

        matrix.setScale(scale, scale);
        matrix.postTranslate((viewWidth - fittedWidth) / 2f, (viewHeight - fittedHeight) / 2f);
        setImageMatrix(matrix);
    }

    /**
     * Multiplies the zoom by factor around (focusX, focusY), kept between 1 and maxZoom.
     */
    public final void zoomBy(float factor, float focusX, float focusY) {
        if (getDrawable() == null || fittedWidth == 0 || fittedHeight == 0) {
            return;
        }
        float newZoom = Math.max(minZoom, Math.min(maxZoom, currentZoom * factor));
        float applied = newZoom / currentZoom;
        currentZoom = newZoom;
        matrix.postScale(applied, applied, focusX, focusY);
        fixTranslation();
        setImageMatrix(matrix);
    }

    /**
     * Keeps the image against the view's edges: a side smaller than the view is centred, a larger
     * one may not leave a gap at either end.
     */
    public final void fixTranslation() {
        float[] values = new float[9];
        matrix.getValues(values);
        float contentWidth = fittedWidth * currentZoom;
        float contentHeight = fittedHeight * currentZoom;
        values[Matrix.MTRANS_X] = limit(values[Matrix.MTRANS_X], viewWidth, contentWidth);
        values[Matrix.MTRANS_Y] = limit(values[Matrix.MTRANS_Y], viewHeight, contentHeight);
        matrix.setValues(values);
    }

    private static float limit(float trans, float viewSize, float contentSize) {
        if (contentSize <= viewSize) {
            return (viewSize - contentSize) / 2f;
        }
        return Math.max(viewSize - contentSize, Math.min(0f, trans));
    }

    /** Pinch zoom around the fingers' focus. */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
            return true;
        }
    }

    /** One-finger drag pans the zoomed image. */
    private class PanListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (scaleDetector.isInProgress() || getDrawable() == null) {
                return false;
            }
            matrix.postTranslate(-distanceX, -distanceY);
            fixTranslation();
            setImageMatrix(matrix);
            return true;
        }
    }
}
