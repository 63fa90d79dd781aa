/*
 * Feeds a ViewPager from two parallel lists. addFragmant appends a fragment and its tab title
 * together, so index n of each list describes page n. getCount uses the fragment list's size.
 */
package com.daldeno.saddam.sammas;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SectionPageAdaptar extends FragmentPagerAdapter {


    private final List<Fragment> mfragmentList = new ArrayList<>();
    private final List<String> mFragmenTitleList = new ArrayList<>();


    public SectionPageAdaptar(FragmentManager fm) {
        super(fm);
    }

    public void addFragmant(Fragment fragment, String titel) {
        mfragmentList.add(fragment);
        mFragmenTitleList.add(titel);
    }

    @Override
    public Fragment getItem(int position) {
        // A position at or past the number of added fragments throws IndexOutOfBoundsException
        // from the list.
        return mfragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmenTitleList.get(position);
    }

    @Override
    public int getCount() {
        return mfragmentList.size();
    }
}
