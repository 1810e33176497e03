/*
 * Declares the presenter operations for a category list: fetching categories for a menu-detail
 * request, and saving a menu category along with a canReload flag.
 */
package com.bradevan.restaurant.view.fragment.category.presenter

import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailRequest
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryRequest

interface CategoryListFragmentHandler {
    fun getCategories(getMenuDetailRequest: GetMenuDetailRequest)
    fun saveMenuCategory(
        canReload: Boolean,
        saveMenuCategoryRequest: SaveMenuCategoryRequest
    )
}
