/*
 * FragmentPagerAdapter over a list of fragments given at construction: the page count is the list
 * size and page n is the fragment at index n, with the FragmentManager handed to the base class.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class NewsTapPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public NewsTapPagerAdapter(List<Fragment> fragments, FragmentManager fm) {

        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }
}
