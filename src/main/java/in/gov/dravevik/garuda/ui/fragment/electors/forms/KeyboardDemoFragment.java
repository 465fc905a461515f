/*
 * Shows a dialog that pages through six demo images, with a row of dots marking the current page
 * and a close icon. onCreateView inflates the layout and binds the view fields. onViewCreated then
 * calls init, which needs those bound fields to build the adapter, the dots and the listeners.
 * Whether the dialog is dismissed or cancelled, a preference flag records that the demo was seen.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.KeyboardDemoPagerAdapter;
import in.gov.dravevik.garuda.utility.PreferenceHelper;

public class KeyboardDemoFragment extends DialogFragment {

    @BindView(R.id.SliderDots)
    public LinearLayout pageIndicator;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.ivClose)
    public View ivClose;
    /**
     * Class.toString puts "class " before the qualified name, so the tag carries that prefix.
     */
    public static String TAG = KeyboardDemoFragment.class.toString();
    public KeyboardDemoPagerAdapter pagerAdapter;
    /**
     * One indicator image per page, indexed by page position and built in init.
     */
    public ImageView[] dots;
    public int pageCount;
    public final int[] demoImages = {
            R.mipmap.bg_demo_1,
            R.mipmap.bg_demo_2,
            R.mipmap.bg_demo_3,
            R.mipmap.bg_demo_4,
            R.mipmap.bg_demo_5,
            R.mipmap.bg_demo_6
    };

    /**
     * The arguments are an empty Bundle, and nothing is read back from them.
     */
    public static KeyboardDemoFragment newInstance() {
        KeyboardDemoFragment keyboardDemoFragment = new KeyboardDemoFragment();
        Bundle args = new Bundle();
        keyboardDemoFragment.setArguments(args);
        return keyboardDemoFragment;
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.popup_keyboard_demo, container, false);
        ButterKnife.bind(this, root);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Uses requireContext, so it throws if the fragment is no longer attached when the callback
     * runs. Both onDismiss and onCancel call it, and writing true twice gives the same stored
     * value.
     */
    public final void markDemoDone() {
        PreferenceHelper.setBooleanPreference(requireContext(), "IS_KEYBOARD_DEMO_DONE", true);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        markDemoDone();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        markDemoDone();
    }

    /**
     * Relies on the views bound in onCreateView. The page count comes from the adapter rather than
     * from demoImages, so the dots match what the pager shows.
     */
    public void init() {
        pagerAdapter = new KeyboardDemoPagerAdapter(getActivity(), demoImages);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);

        pageCount = pagerAdapter.getCount();
        dots = new ImageView[pageCount];

        // Clearing first keeps dots from piling up if init runs again on the same layout.
        pageIndicator.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            dots[i] = new ImageView(getActivity());
            dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(),
                    R.drawable.viewpager_dot_normal));

            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);

            // setMargins takes pixels, so each dot has 8 px on either side, not scaled by density.
            params.setMargins(8, 0, 8, 0);
            // add to linear layout
            pageIndicator.addView(dots[i], params);
        }
        // Page 0 is shown first, so its dot starts selected; this needs at least one page, or the
        // index fails.
        dots[0].setImageDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.viewpager_dot_selected));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Resetting every dot before marking the new position keeps exactly one selected.
                // With six pages, selecting page 3 leaves dots 0 to 2 and 4 to 5 normal.
                for (int i = 0; i < pageCount; i++) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(getActivity(),
                            R.drawable.viewpager_dot_normal));
                }
                dots[position].setImageDrawable(ContextCompat.getDrawable(getActivity(),
                        R.drawable.viewpager_dot_selected));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // A tap on close calls dismiss, which runs onDismiss and so marks the demo done.
        ivClose.setOnClickListener(this::dismissDialog);
    }


}
