/*
 * Callbacks the category list screen implements, beyond BaseView's progress and feedback methods,
 * to receive fetched categories and the result of saving one.
 */
package com.bradevan.restaurant.view.fragment.category.view

import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailResponse
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryResponse
import com.bradevan.restaurant.view.common.BaseView

interface CategoryListFragmentView : BaseView {
    fun onSuccessfullyGetCategories(response: GetMenuDetailResponse)
    fun onUpdateMenCategory(response: SaveMenuCategoryResponse)
}
