/*
 * Draws a gauge from the speed field alone: speedTo clamps its target to the fixed range 0 to 100
 * and animates speed there over one second, cancelling any running animation, as a detach also
 * does, and each frame calls invalidate so onDraw redraws the track, the arc up to speed, the
 * pointer dot and the rounded number. The attrs argument is ignored here, unlike the library,
 * which reads the view's styled attributes from it.
 */
package com.github.anastr.speedviewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for SpeedView's PointerSpeedometer (com.github.anastr:speedviewlib), which no registry
 * here serves. It draws a 270 degree track, the arc up to the current speed with a pointer dot at
 * its end, and the speed as a whole number in the middle. The range is 0 to 100.
 */
public class PointerSpeedometer extends View {
    private static final float MAX_SPEED = 100f;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint speedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private float speed = 0f;
    private ValueAnimator animator;

    public PointerSpeedometer(Context context) {
        this(context, null);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PointerSpeedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        speedPaint.setStyle(Paint.Style.STROKE);
        speedPaint.setStrokeCap(Paint.Cap.ROUND);
        speedPaint.setColor(Color.parseColor("#EEFF41"));
        pointerPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Moves the pointer to speed, clamped to 0..100, over a short animation from the current
     * value.
     */
    public void speedTo(float speed) {
        float target = Math.max(0f, Math.min(MAX_SPEED, speed));
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(this.speed, target);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointerSpeedometer.this.speed = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        float stroke = size / 12f;
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = (size - stroke) / 2f;
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);

        trackPaint.setStrokeWidth(stroke);
        speedPaint.setStrokeWidth(stroke);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        float sweep = SWEEP_ANGLE * speed / MAX_SPEED;
        canvas.drawArc(arcBounds, START_ANGLE, sweep, false, speedPaint);

        double angle = Math.toRadians(START_ANGLE + sweep);
        float px = cx + (float) (radius * Math.cos(angle));
        float py = cy + (float) (radius * Math.sin(angle));
        canvas.drawCircle(px, py, stroke / 3f, pointerPaint);

        textPaint.setTextSize(size / 4f);
        float textY = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(Math.round(speed)), cx, textY, textPaint);
    }
}
