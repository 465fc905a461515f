/*
 * Reads the elector list and two flags from the arguments in onCreateView, gives them to a pager
 * adapter, and keeps the page counter in step through a page-change listener. The list field
 * starts empty, so missing arguments give an empty pager and a zero count instead of a null list.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.electorverification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import in.gov.dravevik.garuda.BaseFragment;
import in.gov.dravevik.garuda.R;
import in.gov.dravevik.garuda.adapter.ElectoralSearchPagerAdapter;
import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the electors passed in "ElectorsList", one ElectoralSearchResultsFragment each,
 * with "isLocal" and "isSearchData" handed to every page. Shows the record total and "x of n".
 */
public class ElectoralSearchListFragment extends BaseFragment {

    public List<ElectorsList> electorsList = new ArrayList<>();

    public static ElectoralSearchListFragment newInstance(int columnCount) {
        ElectoralSearchListFragment fragment = new ElectoralSearchListFragment();
        Bundle args = new Bundle();
        args.putInt("column-count", columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_elector_list, container, false);
        boolean isLocal = false, isSearchData = false;
        Bundle args = getArguments();
        // The flags are read only when a list is present; otherwise both stay false and the list
        // stays empty.
        if (args != null && args.getSerializable("ElectorsList") != null) {
            isLocal = args.getBoolean("isLocal");
            isSearchData = args.getBoolean("isSearchData");
            // The stored value must be a List of ElectorsList; the pager adapter and both counters
            // use this same list.
            electorsList = (List<ElectorsList>) args.getSerializable("ElectorsList");
        }
        final TextView mPageNum = view.findViewById(R.id.tv_page_num);
        ((TextView) view.findViewById(R.id.tv_record_num)).setText(String.format(getString(R.string.electoral_record_num), electorsList.size()));
        // The pager opens on its first page, so the counter starts at 1, or at 0 when there are no
        // electors; five electors give 1 and 5.
        mPageNum.setText(String.format(getString(R.string.electoral_page_num), electorsList.isEmpty() ? 0 : 1, electorsList.size()));
        ViewPager mViewPager = view.findViewById(R.id.container);
        // The child fragment manager makes the page fragments nested in this fragment.
        mViewPager.setAdapter(new ElectoralSearchPagerAdapter(getChildFragmentManager(), context(), electorsList, isLocal, isSearchData));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The position is zero-based, so selecting the third of five pages gives 3 and 5.
                mPageNum.setText(String.format(getString(R.string.electoral_page_num), position + 1, electorsList.size()));
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getActivity().setTitle("Search Result");
    }
}
