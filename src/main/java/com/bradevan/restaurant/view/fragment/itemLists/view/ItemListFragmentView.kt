/*
 * These are the success callbacks the item list presenter calls after hiding the progress bar, one
 * per request type, alongside the BaseView progress and feedback methods.
 */
package com.bradevan.restaurant.view.fragment.itemLists.view

import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemResponse
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemResponse
import com.bradevan.restaurant.view.common.BaseView

interface ItemListFragmentView : BaseView {

    fun onSuccessfullySaveItemList(response: SaveMenuItemResponse)
    fun onSuccessfullyGetItemList(response: MenuCategoryItemResponse)
}
