/*
 * Draws a barcode scanner viewfinder: a centred rectangle whose pixels are cleared to transparent,
 * with a coloured horizontal line that sweeps up and down inside it. The constructor reads size,
 * colour, width and speed from XML attributes or resource defaults. onSizeChanged places the
 * rectangle and resets the line to its top edge. onDraw clears the rectangle, steps the line and
 * calls invalidate, so the view keeps redrawing; no children are laid out.
 */
package in.gov.dravevik.garuda.utility.barcode_reader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import in.gov.dravevik.garuda.R;


public class ScannerOverlay extends ViewGroup
{

	/**
	 * Top-left corner of the window in pixels; onSizeChanged sets both so the window is centred in
	 * the view.
	 */
	public float rectLeft, rectTop;
	/**
	 * rectWidth and rectHeight are in dp and pass through dpToPx at each use, while lineSpeed is
	 * the pixel step per frame and lineWidth the stroke width in pixels.
	 */
	public int rectWidth, rectHeight, lineColor, lineSpeed, lineWidth;

	public float scanLineY;

	/**
	 * When true, scanLineY shrinks each frame; it starts false, so the first frames step from
	 * rectTop towards the bottom edge.
	 */
	public boolean movingDown;

	public ScannerOverlay(Context con, AttributeSet attr)
	{
		this(con, attr, 0);
	}

	public ScannerOverlay(Context con, AttributeSet attr, int styleAttr)
	{
		super(con, attr, styleAttr);
		// A ViewGroup skips onDraw unless it is told that it draws.
		setWillNotDraw(false);

		// Attribute indices follow the order of the R.styleable.ScannerOverlay array. Any attribute
		// missing from XML falls back to its resource value.
		TypedArray a = con.getTheme().obtainStyledAttributes(attr, R.styleable.ScannerOverlay, 0, 0);

		rectWidth = a.getInteger(4, getResources().getInteger(R.integer.scanner_rect_width));
		rectHeight = a.getInteger(3, getResources().getInteger(R.integer.scanner_rect_height));
		lineColor = a.getColor(0, ContextCompat.getColor(con, R.color.main_theme));
		lineWidth = a.getInteger(2, getResources().getInteger(R.integer.line_width));
		lineSpeed = a.getInteger(1, getResources().getInteger(R.integer.line_speed));
	}

	@Override
	public boolean shouldDelayChildPressedState()
	{
		return false;
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b)
    {
    	//do nothing
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
		setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh)
    {
		rectLeft = ((w - dpToPx(rectWidth)) / 2);
		// The line restarts at the window's top edge on every size change.
		rectTop = scanLineY = (h - dpToPx(rectHeight)) / 2;

		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void dispatchDraw(Canvas canvas)
    {
		super.dispatchDraw(canvas);
	}

	@Override
	public void onDraw(Canvas canvas)
    {
		super.onDraw(canvas);

		//draw rectangle
		Paint trancperantPaint = new Paint();
		trancperantPaint.setAntiAlias(true);
		trancperantPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

		RectF rect  = new RectF(rectLeft, rectTop, rectLeft + dpToPx(rectWidth), rectTop + dpToPx(rectHeight));
		canvas.drawRoundRect(rect, 0,0, trancperantPaint);

		//draw scanner line
		Paint linePaint = new Paint();
		linePaint.setColor(lineColor);
		linePaint.setStrokeWidth(Float.valueOf(lineWidth));

		// With rectTop 100, a 200-pixel-high window and lineSpeed 5, the drawn line climbs 105,
		// 110 … 305, then a Y of 305 flips the direction and it falls back to 105, where the exact
		// match flips it again.
		if(scanLineY >= rectTop + dpToPx(rectHeight) + lineSpeed)
			movingDown = true;
		else if(scanLineY == rectTop + lineSpeed )
			movingDown = false;

		scanLineY = movingDown ? scanLineY -  lineSpeed : scanLineY +  lineSpeed;

		canvas.drawLine(rectLeft, scanLineY, rectLeft + dpToPx(rectWidth), scanLineY, linePaint);

		// Requesting another draw from inside onDraw keeps the line moving on every frame for as
		// long as the view is shown.
		invalidate();
	}

	public int dpToPx(int dp)
	{
		// Scales by the horizontal physical dpi over 160, so at an xdpi of 320 a 100 dp value
		// becomes 200 pixels.
		return Math.round(dp * (getResources().getDisplayMetrics().xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}
}
