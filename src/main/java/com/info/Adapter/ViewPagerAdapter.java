package com.info.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence Titles[]; // This will Store the Titles of the Tabs which are Going to be passed when ViewPagerAdapter is created
    int NumbOfTabs; // Store the number of tabs, this will also be passed when the ViewPagerAdapter is created


    // Build a Constructor and assign the passed Values to appropriate values in the class
    public ViewPagerAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);

        this.Titles = mTitles;
        this.NumbOfTabs = mNumbOfTabs;

    }

    //This method return the titles for the Tabs in the Tab Strip

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles must hold at least NumbOfTabs entries, or a lookup past its end throws
        // ArrayIndexOutOfBoundsException.
        return Titles[position];
    }

    // No fragment is supplied for any position

    @Override
    public Fragment getItem(int position) {
        return  null;
    }

    // This method return the Number of tabs for the tabs Strip

    @Override
    public int getCount() {
        // The count comes from the constructor argument, not Titles.length, so the two must be
        // kept in step.
        return NumbOfTabs;
    }
}
