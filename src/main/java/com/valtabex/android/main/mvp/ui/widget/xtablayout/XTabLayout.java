/*
 * Builds one tab per page of a ViewPager inside a horizontal LinearLayout and keeps the tab
 * selection and the pager's page in step. setupWithViewPager creates the tabs and their click
 * handlers and registers a page listener. Both paths end in selectTab, which marks the new tab,
 * tells the listener and moves the pager if needed. The index in selected is the one state they
 * share, with -1 for none.
 */
package com.valtabex.android.main.mvp.ui.widget.xtablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs tied to a ViewPager: one tab per page, titled by the adapter unless given a
 * custom view. Selecting a tab selects its page and the other way round; the selected tab's view
 * is in the selected state, so state-list drawables and colours follow it.
 */
public class XTabLayout extends LinearLayout {

    /** Tabs scroll with their natural width. */
    public static final int MODE_SCROLLABLE = 0;
    /** Tabs share the row equally. */
    public static final int MODE_FIXED = 1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /**
     * Owns the FrameLayout that holds the tab's title or custom view and carries the selected
     * state; position is its page index.
     */
    public static final class Tab {
        private final XTabLayout parent;
        private final FrameLayout view;
        private int position;

        Tab(XTabLayout parent, int position) {
            this.parent = parent;
            this.position = position;
            this.view = new FrameLayout(parent.getContext());
        }

        public int getPosition() {
            return position;
        }

        public Tab setCustomView(View customView) {
            view.removeAllViews();
            view.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // The state comes from the parent, so a view set after selection still shows as
            // selected.
            view.setSelected(parent.selected == position);
            return this;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private int tabMode = MODE_FIXED;
    /**
     * -1 means none yet. getTabAt(-1) gives null, so the first selectTab reports no unselected
     * tab.
     */
    private int selected = -1;

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Re-applies the params to tabs already added, so the mode can change before or after
     * setupWithViewPager.
     */
    public void setTabMode(int mode) {
        tabMode = mode;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(tabParams());
        }
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Rebuilds every tab, so custom views set earlier are lost; set them after this call.
        removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            Tab tab = new Tab(this, i);
            TextView title = new TextView(getContext());
            title.setGravity(Gravity.CENTER);
            title.setText(adapter.getPageTitle(i));
            tab.setCustomView(title);
            tab.view.setOnClickListener(v -> selectTab(tab));
            tabs.add(tab);
            addView(tab.view, tabParams());
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Tab tab = getTabAt(position);
                // The check stops a loop: selectTab moves the pager, the pager reports the page
                // back, and by then selected already matches.
                if (tab != null && position != selected) {
                    selectTab(tab);
                }
            }
        });
        // The starting tab is marked without calling the listener or moving the pager. With no
        // pages, selected stays -1.
        Tab current = getTabAt(pager.getCurrentItem());
        if (current != null) {
            setSelectedTab(current);
        }
    }

    void selectTab(Tab tab) {
        // Choosing the selected tab again only reports a reselect, and the pager isn't touched.
        if (tab.position == selected) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab previous = getTabAt(selected);
        // Marked before the listener runs, so the listener sees the new selection. E.g. moving
        // from tab 0 to 2, tab 0 is reported unselected and tab 2 selected, then the pager moves
        // to page 2.
        setSelectedTab(tab);
        if (listener != null) {
            if (previous != null) {
                listener.onTabUnselected(previous);
            }
            listener.onTabSelected(tab);
        }
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    private void setSelectedTab(Tab tab) {
        selected = tab.position;
        for (Tab each : tabs) {
            each.view.setSelected(each == tab);
        }
    }

    private LayoutParams tabParams() {
        // Fixed mode gives each tab width 0 and weight 1, so with 4 tabs each takes a quarter of
        // the row. Otherwise each tab wraps its content.
        return tabMode == MODE_FIXED
                ? new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
