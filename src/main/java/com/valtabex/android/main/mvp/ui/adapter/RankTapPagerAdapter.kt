/*
 * Pages two RankingFragment instances in a ViewPager, giving each page its own position, 0 or 1,
 * as its argument.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import com.valtabex.android.main.mvp.ui.fragment.RankingFragment

/**
 * Rank Tap Pager Adapter class
 */
class RankTapPagerAdapter(fm: FragmentManager)
    : FragmentPagerAdapter(fm) {

    override fun getCount(): Int {
        // The page count is fixed at 2 and does not depend on any resource.
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return RankingFragment.newInstance(position)
    }
}
