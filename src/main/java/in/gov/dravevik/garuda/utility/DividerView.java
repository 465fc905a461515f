package in.gov.dravevik.garuda.utility;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import in.gov.dravevik.garuda.R;

/**
 * Dashed line drawn through the centre of the view, either horizontal or vertical.
 */
public class DividerView extends View {

    // orientation
    public static int horizontalOrientation, defaultOrientation = 1;
    /**
     * horizontalOrientation is 0 and defaultOrientation is 1, so a view without the attribute
     * draws a vertical line.
     */
    public int orientation;
    public Paint paint;

    /**
     * Constructor
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int dashWidth, dashGap, lineThickness, lineColor;
        // Indexes are positions in R.styleable.DividerView. Missing attributes default to a 5 px
        // dash, a 5 px gap, 3 px thickness and opaque black.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.DividerView, 0, 0);
        try {
            dashWidth = a.getDimensionPixelSize(1, 5);
            dashGap = a.getDimensionPixelSize(2, 5);
            lineThickness = a.getDimensionPixelSize(3, 3);
            lineColor = a.getColor(0, 0xFF000000);
            orientation = a.getInt(4, defaultOrientation);
        } finally {
            // The TypedArray must be recycled even if a read throws.
            a.recycle();
        }

        // Prepare Paint
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineThickness);
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Check orientation
        if (orientation == horizontalOrientation) {
            // Calculate the middle point of the view on Y axis
            float middle = this.getHeight() * 0.5f;

            // A straight horizontal line along the width of the view
            canvas.drawLine(0, middle, this.getWidth(),
                    middle, paint);
        } else {
            // Calculate the middle point of the view on X axis
            float middle = this.getWidth() * 0.5f;

            // A vertical line along the height of the view
            canvas.drawLine(middle, 0, middle,
                    this.getHeight(), paint);
        }
    }
}
