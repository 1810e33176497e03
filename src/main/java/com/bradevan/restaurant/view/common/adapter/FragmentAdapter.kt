/*
 * Feeds a view pager from a list of fragment and title pairs kept in insertion order. addFragment
 * appends a pair, and getItem, getCount and getPageTitle read that list by position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed.
 */
package com.bradevan.restaurant.view.common.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.bradevan.restaurant.model.FragmentPagerModel

/**
 * Adapter class for Fragments
 */
class FragmentAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val modelList: MutableList<FragmentPagerModel> = ArrayList()
    override fun getItem(i: Int): Fragment {
        // The !! throws if the stored fragment is null; addFragment always passes a non-null one.
        return modelList[i].fragment!!
    }

    fun addFragment(fragment: Fragment, fragmentTitle: String) {
        modelList.add(FragmentPagerModel(fragment, fragmentTitle))
    }

    override fun getCount(): Int {
        return modelList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return modelList[position].fragmentTitle!!
    }
}
