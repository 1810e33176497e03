/*
 * These are callbacks for swapping the shown category list, menu list or fragment, and the last
 * one takes a fragment and its tag.
 */
package com.bradevan.restaurant.view.fragment.menu

import androidx.fragment.app.Fragment

interface ChangeFragment{
    fun onChangeCategoryList(menuId: Int, locId: Int)
    fun onChangeMenuList()
    fun onChangeFragment(fragment: Fragment, tag: String)
}
