/*
 * Keeps a row of dots in step with a ViewPager. The constructor fills the row with one dot per
 * page and highlights the first. onPageSelected moves the highlight, but only once this is added
 * to the pager as its listener.
 */
package com.valtabex.android.main.mvp.ui.listener;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtabex.android.R;

/**
 * Fills a row with one dot per page of a ViewPager and highlights the dot of the current page.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {

    private final LinearLayout dots;

    public PageIndicator(Context context, LinearLayout dots, int pageCount) {
        this.dots = dots;
        // Old dots go first, so rebuilding for a new page count doesn't add to them.
        dots.removeAllViews();
        int size = context.getResources().getDimensionPixelSize(R.dimen.page_indicator_dot);
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // Half a dot of margin on each side leaves a full dot between neighbours, e.g. 5 px
            // plus 5 px for a 10 px dot.
            params.setMargins(size / 2, 0, size / 2, 0);
            dots.addView(dot, params);
        }
        onPageSelected(0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            // A position outside the dots leaves all of them unselected.
            dot.setBackgroundResource(i == position ? R.drawable.shape_indicator_selected : R.drawable.shape_indicator_unselected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
