/*
 * Pages through a fixed array of image resource ids in a ViewPager, one page per id. Each page
 * inflates the shared layout, hides its first image view and shows the second with that position's
 * image. The inflated page view is itself the key object returned to the pager: isViewFromObject
 * compares it by identity and destroyItem removes it.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import in.gov.dravevik.garuda.R;

public class KeyboardDemoPagerAdapter extends PagerAdapter
{
    public Context context;
    public int[] imageResIds;
    public LayoutInflater inflater;

    public KeyboardDemoPagerAdapter(Context context, int[] imageResIds)
    {
        this.context = context;
        this.imageResIds = imageResIds;
    }
    @Override
    public int getCount()
    {
        return imageResIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The key object is the page view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position)
    {
        // The inflater is fetched from the system service on each call and kept in the field.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View itemView = inflater.inflate(R.layout.layout_viewpager, null);
        View imageView = itemView.findViewById(R.id.imageView);
        imageView.setVisibility(View.GONE);
        ImageView imageViewAnother = (ImageView) itemView.findViewById(R.id.imageViewAnother);
        imageViewAnother.setVisibility(View.VISIBLE);
        imageViewAnother.setImageResource(imageResIds[position]);

        ((ViewPager) container).addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        ((ViewPager) container).removeView((View) object);
    }
}
