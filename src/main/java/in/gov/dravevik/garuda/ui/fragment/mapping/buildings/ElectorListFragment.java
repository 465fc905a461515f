/*
 * Shows a list of electors, passed in through the fragment arguments, as swipeable pages in a
 * ViewPager, with labels for the total record count and the current page. onAttach takes the host
 * as the interaction listener, onCreate reads the column count, and onCreateView binds the views
 * and reads the building and elector data from the arguments. Only then does it build the pager
 * adapter, since setupPager needs the bound ViewPager. A page change listener keeps currentPage
 * and the page label in step with swipes and tracks a load-more flag against the adapter count.
 * onDestroyView and onDetach release the bindings and the listener.
 */
package in.gov.dravevik.garuda.ui.fragment.mapping.buildings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.ElectoralSearchResultsPagerAdapter;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.ui.OnFragmentInteractionListener;

import java.util.ArrayList;

public class ElectorListFragment extends BaseFragment {
    public OnFragmentInteractionListener listener;

    /**
     * Defaults to 1 and is replaced in onCreate only when arguments exist. If arguments exist but
     * lack the key, it becomes 0.
     */
    public int columnCount = 1;
    public int currentPage = 0;
    public int lastLoadedCount = 0;
    /**
     * canLoadMore and lastLoadedCount change only in onPageScrolled. It disarms the flag when the
     * adapter holds more pages than last recorded and re-arms it near the end.
     */
    public boolean canLoadMore = true;
    public int startPage = 1;

    @BindView(R.id.container)
    public ViewPager mViewPager;

    @BindView(R.id.tv_record_num)
    public TextView mRecordNum;

    @BindView(R.id.tv_page_num)
    public TextView mPageNum;

    /**
     * Only the column count goes in here. onCreateView reads parentEpic, BuildingDetail, FloorNo,
     * UnitNo and ElectorsList from the same bundle; if these were never added they yield null, 0
     * or an empty list.
     */
    public static ElectorListFragment newInstance(int columnCount) {
        ElectorListFragment fragment = new ElectorListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    public ElectoralSearchResultsPagerAdapter pagerAdapter;

    public String parentEpic, buildingDetail, unitNo;
    public int floorNo;
    public ArrayList<ElectorsList> electorsList;

    public Unbinder unbinder;

    public ElectorListFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement the listener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement OnListFragmentInteractionListener");
        }
    }

    public final void setupPager() {
        pagerAdapter =
            new ElectoralSearchResultsPagerAdapter(getChildFragmentManager(), context(), electorsList, buildingDetail, parentEpic, floorNo, unitNo);

        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setClipToPadding(false);
        // Padding and margin are raw pixels. With clipToPadding off, neighbouring pages show in
        // the 48-pixel side gaps.
        mViewPager.setPadding(48, 0, 48, 0);
        mViewPager.setPageMargin(24);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                if (mViewPager != null) {
                    mViewPager.getChildCount();
                }
                ElectoralSearchResultsPagerAdapter pagerAdapter = ElectorListFragment.this.pagerAdapter;
                if (pagerAdapter != null) {
                    int count = pagerAdapter.getCount();

                    // Example: with 10 pages and lastLoadedCount 0, the first scroll sets
                    // lastLoadedCount to 10 and disarms the flag. Reaching position 8 re-arms it,
                    // and since 10 is not above 10, the flag then stays armed.
                    if (canLoadMore && count > lastLoadedCount) {
                        canLoadMore = false;
                        lastLoadedCount = count;
                    }

                    // Re-arm once the second-to-last page is reached
                    if (!canLoadMore) {
                        if ((position == (ElectorListFragment.this.pagerAdapter.getCount() - 2))) {
                            canLoadMore = true;
                        }
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

                if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 0) {

                    currentPage = position;
                    // The label gets position plus one and the elector count, so selecting index 2
                    // of 5 electors formats 3 and 5.
                    mPageNum.setText(String.format(getString(R.string.electoral_page_num), position + 1, electorsList.size()));

                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            columnCount = getArguments().getInt("column-count");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_elector_list, container, false);
        unbinder= ButterKnife.bind(this,view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Bundle args=getArguments();
        if(args!=null){
            parentEpic = args.getString("parentEpic");
            buildingDetail = args.getString("BuildingDetail");
            floorNo = args.getInt("FloorNo");
            unitNo = args.getString("UnitNo");

            // If the stored Serializable is not an ArrayList, this cast fails with
            // ClassCastException.
            electorsList = (ArrayList<ElectorsList>) args.getSerializable("ElectorsList");
        }
        // An empty list replaces missing data, so the size calls below show 0 rather than
        // throwing.
        if (electorsList == null) {
            electorsList = new ArrayList<>();
        }
        mRecordNum.setText(String.format(getString(R.string.electoral_record_num), electorsList.size()));
        mPageNum.setText(String.format(getString(R.string.electoral_page_num), 1, electorsList.size()));
        setupPager();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The title is set on every start, so it is restored whenever the fragment starts again.
        getActivity().setTitle("Search Result");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is nulled after use because a second unbind on the same binding throws.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
