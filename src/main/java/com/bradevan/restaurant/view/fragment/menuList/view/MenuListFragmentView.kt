/*
 * Callbacks the menu list screen receives, one for each successful request; the progress and
 * feedback calls the presenter uses come from BaseView.
 */
package com.bradevan.restaurant.view.fragment.menuList.view

import com.bradevan.restaurant.model.menu.menuList.MenuResponse
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryResponse
import com.bradevan.restaurant.view.common.BaseView

interface MenuListFragmentView : BaseView{
    fun onSuccessfullyUpdateMenuList(response: UpdateMenuCategoryResponse)
    fun onSuccessfullyGetMenuList(response: MenuResponse)
}
