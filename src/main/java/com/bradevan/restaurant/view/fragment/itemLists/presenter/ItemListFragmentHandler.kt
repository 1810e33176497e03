/*
 * Lists the two item list actions a presenter offers: loading a category's items and saving a menu
 * item.
 */
package com.bradevan.restaurant.view.fragment.itemLists.presenter

import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemRequest
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemRequest

interface ItemListFragmentHandler {

    fun getItemsList(request : MenuCategoryItemRequest)

    fun saveMenuItem(request: SaveMenuItemRequest)

}
