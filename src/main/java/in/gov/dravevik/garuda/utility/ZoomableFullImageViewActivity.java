/*
 * Full-screen activity that shows one image from a URI with Fresco in a zoomable view, plus a
 * close button. The image path arrives in a Bundle nested in the launching intent. Without that
 * path no image is loaded, but the close button still works.
 */
package in.gov.dravevik.garuda.utility;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import in.gov.dravevik.garuda.BaseActivity;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.utility.zoomable.ZoomableDraweeView;

public class ZoomableFullImageViewActivity extends BaseActivity {
    //All views
    public ZoomableDraweeView imageDisplay;
    public ImageView closeButton;


    /**
     * Must run after closeButton is assigned; tapping the button finishes this activity.
     */
    public final void setupCloseButton() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_zoomable_full_screen);

        //Find all views
        closeButton = findViewById(R.id.iv_cancel);
        imageDisplay = findViewById(R.id.imgDisplay);

        // Callers must put a Bundle under Intent.EXTRA_INTENT with the path under "ImagePath"; a
        // plain string extra is not read.
        Bundle params = getIntent().getBundleExtra(Intent.EXTRA_INTENT);

        if (params != null){
            String url = params.getString("ImagePath");
            // A null or empty path skips loading entirely.
            if (url != null && !TextUtils.isEmpty(url)){
                imageDisplay.setVisibility(View.VISIBLE);
                Uri uri = null;
                uri = Uri.parse("" + url);
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .build();
                // FIT_CENTER scales the whole image to fit without cropping, and the placeholder
                // shows until the image loads.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                        .setPlaceholderImage(R.drawable.placeholder)
                        .build();
                imageDisplay.setController(controller);
                imageDisplay.setHierarchy(hierarchy);
            }
        }
        setupCloseButton();
    }

}
