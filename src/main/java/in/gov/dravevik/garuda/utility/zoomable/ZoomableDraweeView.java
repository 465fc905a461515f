package in.gov.dravevik.garuda.utility.zoomable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;

/**
 * Fresco drawee view with pinch zoom and drag. The hierarchy draws the image as usual and onDraw
 * applies a zoom/pan matrix on top. The zoom runs from 1 (as laid out) to MAX_SCALE, and the image
 * cannot be dragged away from the view's edges. A new controller or a new view size resets the
 * zoom.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;

    public final Matrix transform = new Matrix();
    public float currentScale = 1f;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    // Reused for the image bounds
    private final RectF imageBounds = new RectF();
    private final RectF transformedBounds = new RectF();

    public ZoomableDraweeView(Context context) {
        super(context);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {
        // A default hierarchy lets a controller be set before the caller's own hierarchy.
        setHierarchy(new GenericDraweeHierarchyBuilder(context.getResources()).build());
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        gestureDetector = new GestureDetector(context, new PanListener());
    }

    @Override
    public void setController(DraweeController draweeController) {
        resetZoom();
        super.setController(draweeController);
    }

    /** Back to the laid-out size and position. */
    public void resetZoom() {
        transform.reset();
        currentScale = 1f;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetZoom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(transform);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale > MIN_SCALE);
        }
        // The controller still sees the event (tap to retry).
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Multiplies the zoom by factor around (focusX, focusY), kept between MIN_SCALE and MAX_SCALE.
     */
    public final void zoomBy(float factor, float focusX, float focusY) {
        float newScale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, currentScale * factor));
        float applied = newScale / currentScale;
        currentScale = newScale;
        transform.postScale(applied, applied, focusX, focusY);
        limitTranslation();
        invalidate();
    }

    /**
     * Keeps the image against the view's edges: a side smaller than the view is centred, a larger
     * one may not leave a gap at either end. Until the image is known the whole view counts as
     * the image.
     */
    public final void limitTranslation() {
        getImageBounds(imageBounds);
        transform.mapRect(transformedBounds, imageBounds);
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float dx = offset(transformedBounds.left, transformedBounds.right, viewWidth);
        float dy = offset(transformedBounds.top, transformedBounds.bottom, viewHeight);
        transform.postTranslate(dx, dy);
    }

    private static float offset(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0f;
    }

    /** Bounds of the drawn image in view coordinates, before the zoom. */
    private void getImageBounds(RectF out) {
        out.setEmpty();
        if (hasHierarchy()) {
            getHierarchy().getActualImageBounds(out);
        }
        if (out.isEmpty()) {
            out.set(0, 0, getWidth(), getHeight());
        }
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
            if (scaleDetector.isInProgress() || currentScale <= MIN_SCALE) {
                return false;
            }
            transform.postTranslate(-distanceX, -distanceY);
            limitTranslation();
            invalidate();
            return true;
        }
    }
}
