/*
 * Pages two base64-encoded photos from one PsPhotoCdac record in a ViewPager. Position 0 shows the
 * PS_FRONT_VIEW_STRING image and position 1 the BUILDING_FRONT_VIEW_STRING image. Each page
 * decodes its string to a bitmap and falls back to a placeholder. Tapping a page writes the
 * decoded bytes to a cache file via toImageUri, then opens ZoomableFullImageViewActivity through
 * the hosting BaseActivity, passing the file URI under "ImagePath".
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.model.facilitiesModel.PsPhotoCdac;
import in.gov.dravevik.garuda.utility.Utils;
import in.gov.dravevik.garuda.utility.ZoomableFullImageViewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ViewPagerAdapter extends PagerAdapter {

    public Context context;
    public LayoutInflater inflater;
    public PsPhotoCdac photo;

    public ViewPagerAdapter(Context context, PsPhotoCdac photo) {
        this.context = context;
        this.photo = photo;

    }

    /**
     * Static accessor the anonymous click listener uses to reach this adapter's context.
     */
    public static Context getContext(ViewPagerAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        // Fixed at two pages, matching the two photo fields read in instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is its inflated view, because instantiateItem returns the view it
        // adds.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // The inflater is fetched again for every page.
        inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);

        View layout = inflater.inflate(R.layout.layout_viewpager, null);
        SimpleDraweeView imageView = (SimpleDraweeView) layout.findViewById(R.id.imageView);
        String imageDecode = null;
        Bitmap bitmap = null;
        if(position==0) {
            imageDecode = photo.getPS_FRONT_VIEW_STRING();
            bitmap = Utils.getImageFromBase64(imageDecode);
        }
        else if(position==1) {
            imageDecode = photo.getBUILDING_FRONT_VIEW_STRING();
            bitmap = Utils.getImageFromBase64(imageDecode);
        }
        // A null bitmap, from a missing or undecodable string, shows the placeholder instead.
        if (bitmap == null)
            imageView.setImageResource(R.mipmap.placeholder);
        else
            imageView.setImageBitmap(bitmap);


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle data = new Bundle();

                // The zoom screen loads "ImagePath" as a URI, so the decoded photo is written to
                // the cache directory and passed as a file URI.
                if(position==0) {
                    String imageDecode = photo.getPS_FRONT_VIEW_STRING();
                    data.putString("ImagePath", toImageUri(imageDecode));
                }
                else if(position==1) {
                    String imageDecode = photo.getBUILDING_FRONT_VIEW_STRING();
                    data.putString("ImagePath", toImageUri(imageDecode));
                }
                ((BaseActivity) getContext(ViewPagerAdapter.this)).goToActivity(ZoomableFullImageViewActivity.class, data);

            }
        });

        ((ViewPager) container).addView(layout, 0);
        // This view is the object later passed to isViewFromObject and destroyItem.
        return layout;
    }

    /**
     * Decodes the base64 string into a JPEG file in the cache directory and returns its file URI.
     * A null string, or any decode or write failure, returns the fixed fallback string instead.
     */
    private String toImageUri(String imageDecode) {
        if (imageDecode == null)
            return "data:image/jpeg;base64,null";
        try {
            // The file name joins the string's hash in hex and its length, e.g. a 5000-character
            // string with hash 0x1a2b gives ps_photo_1a2b_5000.jpg, so tapping the same photo
            // again rewrites the same file.
            File file = new File(context.getCacheDir(), "ps_photo_"
                    + Integer.toHexString(imageDecode.hashCode()) + "_" + imageDecode.length() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(Base64.decode(imageDecode, Base64.DEFAULT));
            } finally {
                // Closing in finally releases the stream even when the write throws.
                out.close();
            }
            return Uri.fromFile(file).toString();
        } catch (IOException | IllegalArgumentException e) {
            return "data:image/jpeg;base64,null";
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
