/*
 * PagerAdapter that pages over a list of ready-made views, one view per page, with a parallel list
 * of page titles; the page count is the number of views held.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class AnchorsViewLangPageAdapter extends PagerAdapter {

    private List<View> pageViews = new ArrayList<>();
    private List<String> pageTitles = new ArrayList<>();

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    container.removeView(pageViews.get(position));
    }

    @Override
    public int getCount() {
        return pageViews.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        // Returns an empty title while no titles are held; otherwise index position is read from
        // pageTitles, so it needs at least position + 1 titles.
        return pageTitles.size() > 0 ? pageTitles.get(position): "";
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {


        container.addView(pageViews.get(position));

        // The view itself is returned as the page key, which is why isViewFromObject can compare
        // by identity.
        return pageViews.get(position);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {

        return view == object;
    }
}
