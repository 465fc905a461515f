/*
 * Shows electoral search results as swipeable cards in a dialog and lets the user pick one.
 * newInstance packs the form type and a serializable search result into the arguments. onCreate
 * reads the form type. onViewCreated reads the results, wires a page counter and the choose
 * button, and then fills a ViewPager2. Choosing posts the zero-based index of the visible card as
 * a fragment result to the parent FragmentManager and closes the dialog. View references come from
 * a binding that exists only between onCreateView and onDestroyView.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms.ui.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.DepthViewpagerTransformer;
import in.gov.dravevik.garuda.adapter.NewAdapterReference;
import in.gov.dravevik.garuda.databinding.FragmentElectorListBinding;
import in.gov.dravevik.garuda.model.formsModel.ElectroleSearchUpdate;
import in.gov.dravevik.garuda.utility.Utils;

public class FragElectoralSearchReference extends DialogFragment implements View.OnClickListener {
    public ElectroleSearchUpdate searchData;
    public FragmentElectorListBinding binding;
    public ViewPager pager;
    public ViewPager2 pager2;
    public TextView headerView;
    public TextView resultCountView;
    public LinearLayout containerLayout;
    @Override
    public int getTheme() {
        return R.style.DialogFragmentTheme;
    }

    public String formType;

    public static String TAG = "FragElectoralSearchReferenceDialog";
    /**
     * The choose button does not route here; it is wired to sendSearchResultAndDismiss through a
     * method reference.
     */
    @Override
    public void onClick(View view) {
        Utils.isNetworkAvailable(requireContext());
    }

    /**
     * Returns a position, not a record: viewing the third card sends FORM_7_ID = 2 under request
     * key FORM_7_SEARCH_REQUEST, so the receiver must map it back into the same result list.
     * dismissAllowingStateLoss closes the dialog even after state has been saved, where dismiss
     * would throw.
     */
    private void sendSearchResultAndDismiss(View view) {
        int position = pager2.getCurrentItem();

        Bundle result = new Bundle();
        result.putInt("FORM_7_ID", position);

        getParentFragmentManager().setFragmentResult("FORM_7_SEARCH_REQUEST", result);
        dismissAllowingStateLoss(); // Close the dialog
    }

    /**
     * The search data goes in via putSerializable, so it must survive serialization through the
     * arguments Bundle; onViewCreated reads it back from the key "form_data".
     */
    public static FragElectoralSearchReference newInstance(int sectionNumber, String formType, ElectroleSearchUpdate searchData) {

        FragElectoralSearchReference fragment = new FragElectoralSearchReference();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        args.putString("form_type", formType);
        args.putSerializable("form_data", searchData);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Assumes arguments were set, as newInstance does; constructing the fragment directly
        // leaves getArguments() null and this line throws.
        formType = getArguments().getString("form_type");

    }

    /**
     * Must run after onViewCreated has assigned pager2 and a non-null searchData. The adapter gets
     * the application context and a null third argument.
     */
    public final void setupPager() {
        NewAdapterReference adapterReference = new NewAdapterReference(requireContext().getApplicationContext(), searchData.getResult(), null);
        pager2.setPageTransformer(new DepthViewpagerTransformer());
        pager2.setAdapter(adapterReference);

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without attaching to container, since the dialog attaches the returned root
        // itself.
        binding = FragmentElectorListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = binding.container;
        pager2 = binding.viewpagerNew;
        headerView = binding.tvRecordNum;
        resultCountView = binding.tvPageNum;
        containerLayout = binding.linPageNum;
        // Of the two pagers in the layout only the ViewPager2 is used; the older ViewPager is
        // hidden.
        binding.btnChoose.setVisibility(View.VISIBLE);
        containerLayout.setVisibility(View.VISIBLE);
        pager2.setVisibility(View.VISIBLE);
        pager.setVisibility(View.GONE);
        // Content may draw into the padding, which is 24 raw pixels per side, not dp.
        pager2.setClipToPadding(false);
        pager2.setPadding(24, 24, 24, 24); // L, T, R, B
        searchData = (ElectroleSearchUpdate) getArguments().getSerializable("form_data");
        // With no search data the method stops here: no page callback, no listener on the
        // still-visible choose button, and no adapter, so the dialog shows an empty pager.
        if (searchData == null) return;
        pager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                try {
                    // Position is zero-based, so the first of five results reads "Result 1 of 5".
                    resultCountView.setText("Result " + (position + 1) + " of " + searchData.getResult().size());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        binding.btnChoose.setOnClickListener(this::sendSearchResultAndDismiss);


        // Runs last, so the page callback is already registered when the adapter is set.
        setupPager();
    }
}
