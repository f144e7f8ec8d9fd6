/*
 * Provides the pages of a ViewPager for anchor lists and builds the matching tab header views. The
 * titles come from the string array anchors_top_tag_values; its length sets the page count, and
 * createTabView indexes into it. Positions 0 and 1 both show LangAnchorsFragment with their own
 * index as the argument, and position 2 shows StatusAnchorsFragment.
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
import com.valtabex.android.main.mvp.ui.fragment.LangAnchorsFragment
import com.valtabex.android.main.mvp.ui.fragment.StatusAnchorsFragment

/**
 * Anchors ViewPage Adapter class
 */
class AnchorsViewPageAdapter(fm: FragmentManager, conetxt: Context) :
        FragmentPagerAdapter(fm) {

    private val context: Context
    private val tabTitles: Array<String>

    init {
        this.context = conetxt
        // Any position passed to createTabView must be below this array's size, or an
        // ArrayIndexOutOfBoundsException is thrown.
        this.tabTitles = context.resources.getStringArray(R.array.anchors_top_tag_values)
    }

    /**
     * 创建顶部导航tab的view
     */
    @SuppressLint("ResourceAsColor")
    fun createTabView(position: Int, iconRes: Int): View {
        // The view is inflated with no parent. The icon goes in the start slot, before the title,
        // and only the tab at position 0 starts out selected.
        val v = View.inflate(context, R.layout.item_videochat_top_tab, null)
        val txt = v.findViewById<TextView>(id.txt_videochat_tab_icontitle)
        txt.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        txt.setText(tabTitles[position])
        v.setSelected(position == 0)
        return v
    }

    override fun getCount(): Int {
        return tabTitles.size
    }

    override fun getItem(position: Int): Fragment {
        // Any position above 2 falls through to the final StatusAnchorsFragment.
        when (position) {
            0 -> {
                return LangAnchorsFragment.newInstance(0)
            }

            1 -> {
                return LangAnchorsFragment.newInstance(1)
            }

            2 -> {
                return StatusAnchorsFragment.newInstance()
            }
        }
        return StatusAnchorsFragment.newInstance()
    }

}
