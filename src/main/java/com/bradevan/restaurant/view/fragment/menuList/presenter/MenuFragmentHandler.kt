/*
 * Contract for the menu list presenter: one call loads menu categories, another sends a category
 * update.
 */
package com.bradevan.restaurant.view.fragment.menuList.presenter

import com.bradevan.restaurant.model.menu.menuList.MenuRequestRequest
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryRequest

interface  MenuFragmentHandler {
    fun  getCategories(request: MenuRequestRequest)
    fun updateItem(request: UpdateMenuCategoryRequest)
}
