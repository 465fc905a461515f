/*
 * Supplies a ViewPager with one ElectoralSearchResultsFragment per elector. Each page gets a
 * 1-based number, its elector and the two display flags fixed at construction, passed unchanged.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.ui.fragment.electors.electorverification.ElectoralSearchResultsFragment;

import java.util.List;

public class ElectoralSearchPagerAdapter  extends FragmentPagerAdapter {

    public Context context;

    public List<ElectorsList> electors;
    public boolean showFlagOne;
    public boolean showFlagTwo;

    public ElectoralSearchPagerAdapter(FragmentManager fm, Context context, List<ElectorsList> elist,boolean showFlag1,boolean showFlag2 ) {
        super(fm);
        this.context = context;
        this.electors = elist;
        this.showFlagOne = showFlag1;
        this.showFlagTwo = showFlag2;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so the list must be non-null.
        return electors.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Positions are zero-based, so position 0 becomes page number 1.
        return ElectoralSearchResultsFragment.newInstance(position + 1, electors.get(position),showFlagOne,showFlagTwo);
    }

}
