/*
 * Draws a set of Graphic objects over a camera preview, scaling from preview coordinates to the
 * view's canvas. onDraw and getGraphics both hold lock. onDraw recomputes the scale factors and
 * draws every graphic inside it, and getGraphics returns a copy taken under it.
 */
package in.gov.dravevik.garuda.utility.barcode_reader.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View
{
	public final Object lock = new Object();
	public int previewWidth;
	public float widthScaleFactor = 1.0f;
	public int previewHeight;
	public float heightScaleFactor = 1.0f;
	public int facing = 0;
	/**
	 * A HashSet, so graphics are drawn in no fixed order and the same graphic is held only once.
	 */
	public Set<T> graphics = new HashSet<>();

	public static abstract class Graphic
	{
		public abstract void draw( Canvas canvas );
	}

	public GraphicOverlay( Context context, AttributeSet attrs )
	{
		super(context, attrs);
	}

	public List<T> getGraphics()
	{
		synchronized (lock)
		{
			return (new Vector<>(graphics));
		}
	}

	public float getWidthScaleFactor()
	{
		return widthScaleFactor;
	}

	public float getHeightScaleFactor()
	{
		return heightScaleFactor;
	}

	@Override
	public void onDraw( Canvas canvas )
	{
		super.onDraw(canvas);

		synchronized (lock)
		{
			// With a zero preview size the previous factors stay, 1.0 at first; a 1080-pixel-wide
			// canvas over a 540-pixel preview gives a width factor of 2.0.
			if ( (previewWidth != 0) && (previewHeight != 0) )
			{
				widthScaleFactor = (float) canvas.getWidth() / (float) previewWidth;
				heightScaleFactor = (float) canvas.getHeight() / (float) previewHeight;
			}

			for ( Graphic graphic : graphics )
			{
				graphic.draw(canvas);
			}
		}
	}
}
