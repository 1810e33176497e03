/*
 * Keeps one list fragment at a time in menuFrameFL, swapping it through the child fragment manager
 * whenever a hosted list calls back through ChangeFragment.
 */
package com.bradevan.restaurant.view.fragment.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bradevan.restaurant.R
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.category.CategoryListFragment
import com.bradevan.restaurant.view.fragment.menuList.MenuListFragment

/**
 * The Menu tab: hosts the menus, categories and items lists, one at a time, and swaps them when a
 * list asks through ChangeFragment.
 */
class MenuFragment : BaseFragment(), ChangeFragment {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child fragment manager restores the list that was showing, so the
        // menus list is put in only on first creation.
        if (savedInstanceState == null) onChangeMenuList()
    }

    override fun onChangeFragment(fragment: Fragment, tag: String) {
        // replace removes whatever list sits in the frame, and with no back stack entry the back
        // button does not return to it.
        childFragmentManager.beginTransaction().replace(R.id.menuFrameFL, fragment, tag).commit()
    }

    override fun onChangeMenuList() = onChangeFragment(MenuListFragment(this), getString(R.string.menu))

    /**
     * The menu and location ids travel as arguments under the keys menu and location.
     */
    override fun onChangeCategoryList(menuId: Int, locId: Int) {
        val fragment = CategoryListFragment(this)
        fragment.arguments = Bundle().apply {
            putInt("menu", menuId)
            putInt("location", locId)
        }
        onChangeFragment(fragment, getString(R.string.categories))
    }
}
