/*
 * FragmentPagerAdapter over the gift pages given at construction: the page count is the fragment
 * list's size and page n is the fragment at index n.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class VideoGiftViewPagerAdapter extends FragmentPagerAdapter {

    // 礼物页面列表
    private List<Fragment> fragments;

    /**
     * The FragmentManager goes to the base class, which uses it to add and reuse the page
     * fragments.
     */
    public VideoGiftViewPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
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
