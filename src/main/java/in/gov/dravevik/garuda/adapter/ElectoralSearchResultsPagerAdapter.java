/*
 * Supplies a ViewPager with one ElectorsDetailFragment per elector. Every page shares the state
 * name, AC name, part number and source code fixed at construction. Only the elector and the
 * 1-based page number change from page to page.
 */
package in.gov.dravevik.garuda.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import in.gov.dravevik.garuda.model.cdacModel.ElectorsList;
import in.gov.dravevik.garuda.ui.fragment.mapping.buildings.ElectorsDetailFragment;

import java.util.ArrayList;

public class ElectoralSearchResultsPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public ArrayList<ElectorsList> electors;
    public String stateName;
    public String acName;
    public int partNumber;
    public String sourceCode;

    public ElectoralSearchResultsPagerAdapter(FragmentManager fm, Context context, ArrayList<ElectorsList> elist, String name
            , String acName, int number, String code) {
        super(fm);
        this.context = context;
        this.electors = elist;
        this.stateName = name;
        this.acName = acName;
        this.partNumber = number;
        this.sourceCode = code;
    }

    @Override
    public int getCount() {
        // One page per elector, so the list must be non-null.
        return electors.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 becomes page number 1, and the shared values go to every page alike.
        return ElectorsDetailFragment.newInstance(position + 1, electors.get(position),stateName,acName,partNumber,sourceCode);
    }
}
