package in.gov.dravevik.garuda.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Depth effect for the ViewPager2 result pagers. The page leaving to the left stays in place while
 * it fades out and shrinks, so the next page slides in over it. Pages on the right slide as usual.
 */
public class DepthViewpagerTransformer implements ViewPager2.PageTransformer {

    // Scale of the leaving page when it is fully gone
    public static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        int pageWidth = page.getWidth();

        if (position < -1) {
            // Completely off screen to the left
            page.setAlpha(0f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position < 0) {
            // Leaving to the left: cancel the slide so the page stays put, then fade and shrink it.
            page.setAlpha(1f + position);
            page.setTranslationX(pageWidth * -position);
            float scaleFactor = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else {
            // Current page and pages on the right use the default slide. Pages are recycled, so
            // every property is reset here.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
    }
}
