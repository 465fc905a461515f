/*
 * Shows a card with an icon, a title taken from the view's tag, a data text and a tick or cross
 * status image. setData fills the text and status. When the status is false, a click on the inner
 * container opens a settings screen chosen by matching the tag against string resources, or for
 * the memory tag requests garbage collection. The listener interfaces declare no methods and are
 * only stored.
 */
package in.gov.dravevik.garuda.utility.custom;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import in.gov.dravevik.garuda.R;

public class CardViewCompatibility extends CardView
{
	public View container;
	public ImageView iconView, statusView;
	public TextView titleView, dataView;

	public OnECIClickedListener eciClickedListener;
	public OnClickedListener clickedListener;
	/**
	 * Defaults to true, so clicks do nothing until setData passes false.
	 */
	public boolean oldStatus = true;

	public CardViewCompatibility(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initViews();
	}

	public interface OnClickedListener
	{

	}

	public interface OnECIClickedListener
	{

	}

	public void setOnClickedListener(OnClickedListener onClickedListener)
	{
		this.clickedListener = onClickedListener;
	}

	public void setOnECIClickedListener(OnECIClickedListener onECIClickedListener)
	{
		this.eciClickedListener = onECIClickedListener;
	}

	public String getData()
	{
		return dataView.getText().toString().trim();
	}

	public boolean getOldStatus()
	{
		return oldStatus;
	}

	public void setData(String data, boolean isOld)
	{
		this.dataView.setText(data);
		oldStatus = isOld;
		this.statusView.setImageResource(oldStatus?R.mipmap.ic_tick :R.mipmap.ic_cross);
		this.dataView.setSelected(true);
		this.dataView.requestFocus();
	}

	public void setSrc(int resource)
	{
		this.iconView.setImageResource(resource);
	}

	@Override
	public void setBackgroundColor(int color)
	{
		// Colours the inner container rather than the card itself.
		this.container.setBackgroundColor(color);
	}

	public final void initViews()
	{
		FrameLayout.inflate(getContext(), R.layout.include_compatibility, this);

		iconView = findViewById(R.id.img_compat_icon);
		titleView = findViewById(R.id.tv1);
		dataView = findViewById(R.id.tv2);
		statusView = findViewById(R.id.img_compat_check);
		container = findViewById(R.id.lin_compat);

		try
		{
			// The tag serves both as the title and as the key openSettings matches; with no tag
			// the NullPointerException is swallowed and the layout's own title text stays.
			titleView.setText(getTag().toString());
		}catch (Exception ignored){};

		// Clicks on the container, not the card, route to openSettings.
		container.setOnClickListener(this::openSettings);

	}

	private void openSettings(View view)
	{
		// Only a card showing the cross status reacts; each branch compares the tag with a string
		// resource, and a tag matching none does nothing.
		if (!oldStatus)
		{
			// Any failure, such as no activity handling the intent or a missing tag, is swallowed,
			// so the click simply has no effect.
			try
			{
				if(getTag().toString().equals(getResources().getString(R.string.internet)))
					getContext().startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
				else if(getTag().toString().equals(getResources().getString(R.string.storage_cap)))
					getContext().startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
				else if(getTag().toString().equals(getResources().getString(R.string.ram_mem)))
				{
					System.runFinalization();
					Runtime.getRuntime().gc();
					System.gc();
				}
				else if(getTag().toString().equals(getResources().getString(R.string.carrier)))
					getContext().startActivity(new Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS));
			} catch (Exception ignored) {}
		}
	}
}
