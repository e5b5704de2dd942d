/*
 * Serves a ViewPager from two parallel lists, one of fragments and one of titles, that addFrag
 * fills together. A page's index picks both its fragment and its tab title.
 */
package com.telsatra.motunhomejs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments with their tab titles, in the order they were added.
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Index i here and index i in titles always belong to the same page, because addFrag is the
     * only code that adds to either list.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public CustomFragmentPagerAdapter(FragmentManager fm) {
        // With this behaviour only the page on screen is resumed; pages kept alive off screen stop
        // at the started state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFrag(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
