/*
 * Pager adapter that serves pages from a fixed fragment list. The page count and each page come
 * straight from that list, and behavior is passed through to FragmentPagerAdapter unchanged.
 */
package com.fenvatro.lanyue.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class IndexFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> fragments;

    public IndexFragmentAdapter(ArrayList<Fragment> fragments, FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
