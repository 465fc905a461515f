/*
 * Hosts a single SurfaceView for a camera preview and sizes it to fill the view at a fixed 4:3
 * shape, cropping whatever overflows. Two flags gate startup: surfaceAvailable follows the surface
 * callbacks, and sourceSet starts false. startIfReady is tried both after each layout and when the
 * surface is created, so it is retried on either event. isPortraitMode chooses between the
 * landscape and portrait preview shapes.
 */
package in.gov.dravevik.garuda.utility.barcode_reader.camera;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import androidx.annotation.RequiresPermission;

import java.io.IOException;

public class CameraSourcePreview extends ViewGroup
{

	public Context context;
	public SurfaceView surfaceView;
	/**
	 * Set true in surfaceCreated and false in surfaceDestroyed.
	 */
	public boolean surfaceAvailable;
	public boolean sourceSet;

	public CameraSourcePreview(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;

		sourceSet = false;
		surfaceAvailable = false;

		surfaceView = new SurfaceView(context);
		surfaceView.getHolder().addCallback(new SurfaceCallback());
		addView(surfaceView);
	}

	@RequiresPermission(Manifest.permission.CAMERA)
	public final void startIfReady() throws IOException, SecurityException
	{
		if ( sourceSet && surfaceAvailable )
		{
			surfaceView.getHolder();
			throw null;
		}

	}

	@Override
	public void onLayout( boolean changed, int left, int top, int right, int bottom )
	{
		// The preview is a fixed 320 by 240 frame, swapped to 240 by 320 in portrait.
		boolean isPortraitMode = isPortraitMode();
		int previewWidth = 320;
		int previewHeight = 240;

		if ( isPortraitMode )
		{
			previewWidth = 240;
			previewHeight = 320;
		}

		int layoutWidth = right - left;
		int layoutHeight = bottom - top;

		// Scales the preview to fill the layout and centres it, cropping the overflowing side.
		float widthRatio = (float) layoutWidth / (float) previewWidth;
		float heightRatio = (float) layoutHeight / (float) previewHeight;

		int childWidth;
		int childHeight;
		int childXOffset = 0;
		int childYOffset = 0;

		// The larger ratio is applied to both sides so the child covers the layout; in a 1080 by
		// 1920 portrait layout the ratios are 4.5 and 6, giving a 1440 by 1920 child with an x
		// offset of 180.
		if ( widthRatio > heightRatio )
		{
			childWidth = layoutWidth;
			childHeight = (int)((float) previewHeight * widthRatio);
			childYOffset = (childHeight - layoutHeight) / 2;
		}
		else
		{
			childWidth = (int)((float) previewWidth * heightRatio);
			childHeight = layoutHeight;
			childXOffset = (childWidth - layoutWidth) / 2;
		}

		for ( int i = 0; i < getChildCount(); ++i )
		{
			// The negative origin splits the overflow evenly past both edges; in the example above
			// the child spans -180 to 1260.
			getChildAt(i).layout(childXOffset * -1, childYOffset * -1, childWidth - childXOffset, childHeight - childYOffset);
		}

		// Only IOException is caught here; a SecurityException from startIfReady propagates out of
		// layout.
		try
		{
			startIfReady();
		} catch (IOException e)
		{
			Log.e("CameraSourcePreview", "Could not start camera source.", e);
		}
	}

	public final boolean isPortraitMode()
	{
		int orientation = context.getResources().getConfiguration().orientation;

		if ( orientation == Configuration.ORIENTATION_LANDSCAPE )
		{
			return false;
		}
		if ( orientation == Configuration.ORIENTATION_PORTRAIT )
		{
			return true;
		}

		// Undefined or other orientations get the landscape shape.
		Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
		return false;
	}

	public class SurfaceCallback implements SurfaceHolder.Callback
	{
		@Override
		public void surfaceCreated( SurfaceHolder surface )
		{
			CameraSourcePreview.this.surfaceAvailable = true;
			try
			{
				// This path also logs a missing camera permission instead of letting it propagate
				// into the surface callback.
				startIfReady();
			} catch (SecurityException se)
			{
				Log.e("CameraSourcePreview", "Do not have permission to start the camera", se);
			} catch (IOException e)
			{
				Log.e("CameraSourcePreview", "Could not start camera source.", e);
			}
		}

		@Override
		public void surfaceDestroyed( SurfaceHolder surface )
		{
			CameraSourcePreview.this.surfaceAvailable = false;
		}

		@Override
		public void surfaceChanged( SurfaceHolder holder, int format, int width, int height )
		{
		}
	}

    public void setFlash(boolean b) {

    }
}
