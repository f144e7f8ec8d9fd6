/*
 * Builds the home screen's bottom navigation. A FragmentPagerAdapter supplies the pages, and
 * createTabView builds the matching tab headers with a selector icon above each title. The titles
 * come from home_tab_title_array, and their count sets the page count. Positions 0 to 2 map to
 * AnchorsFragment, RankTabFragment and MessagesFragment, and any other position also gets a
 * MessagesFragment. Tab icons for position 3 or higher use the "me" selector.
 */
package com.valtabex.android.main.mvp.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.view.View
import android.widget.TextView
import com.valtabex.android.R
import com.valtabex.android.R.id
import com.valtabex.android.main.mvp.ui.fragment.AnchorsFragment
import com.valtabex.android.main.mvp.ui.fragment.MessagesFragment
import com.valtabex.android.main.mvp.ui.fragment.RankTabFragment

/**
 * Home Fragment Adapter class
 */
class HomeFragmentAdapter(fm: FragmentManager, context: Context) : FragmentPagerAdapter(fm) {
    private val tabContext: Context
    private val tabTitles: Array<String>

    init {
        this.tabContext = context
        // createTabView indexes this array, so a position at or past its size throws
        // ArrayIndexOutOfBoundsException.
        this.tabTitles = tabContext.resources.getStringArray(R.array.home_tab_title_array)
    }


    /**
     * 创建底部导航tab的view
     */
    @SuppressLint("ResourceAsColor")
    fun createTabView(position: Int): View {
        val v = View.inflate(tabContext, R.layout.item_home_bottom_tab, null)
        val txt = v.findViewById<TextView>(id.txt_home_tab_icontitle)
        // Example: position 1 gives the ranking selector, and position 3 or any higher value gives
        // the "me" selector.
        val iconRes = when(position) {
            0 -> R.drawable.home_tab_videochat_selector
            1 -> R.drawable.home_tab_ranking_selector
            2 -> R.drawable.home_tab_message_selector
            else -> R.drawable.home_tab_me_selector
        }
        // The drawable is placed in the top slot, so the icon sits above the title.
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(0, iconRes, 0, 0)
        txt.setText(tabTitles[position])
        // Only the first tab starts out selected, and the selector drawables follow that selected
        // state.
        v.setSelected(position == 0)
        return v
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return AnchorsFragment.newInstance()
            }

            1 -> {
                return RankTabFragment.newInstance()
            }

            2 -> {
                return MessagesFragment.newInstance()
            }
        }
        // Any position other than 0 to 2, for example 3, gets a new MessagesFragment.
        return MessagesFragment.newInstance()
    }
    
}
