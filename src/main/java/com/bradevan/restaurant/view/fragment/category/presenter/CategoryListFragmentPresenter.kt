/*
 * Sends category-list requests through the WebService singleton and forwards the decoded results
 * or error messages to the injected CategoryListFragmentView. In both methods, every callback
 * hides the progress bar before reporting anything. Failure messages reach the view only when they
 * are non-null, so a null message just hides the bar.
 */
package com.bradevan.restaurant.view.fragment.category.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailRequest
import com.bradevan.restaurant.model.getMenuDetail.GetMenuDetailResponse
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryRequest
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryResponse
import com.bradevan.restaurant.view.fragment.category.view.CategoryListFragmentView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CategoryListFragmentPresenter(
    var context: Context,
    var activityView: CategoryListFragmentView
) : CategoryListFragmentHandler {

    /**
     * Sends the save request without showing a progress bar itself, yet each callback still calls
     * hideProgressBar, so a bar shown by the caller is cleared when the request finishes.
     */
    override fun saveMenuCategory(
        canReload: Boolean,
        saveMenuCategoryRequest: SaveMenuCategoryRequest
    ) {
        WebService.getInstance().saveMenuCategory(saveMenuCategoryRequest, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded payload is cast to SaveMenuCategoryResponse, and a payload of any
                // other type throws inside the callback.
                activityView.onUpdateMenCategory(decodedResponse as SaveMenuCategoryResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // A null message skips the feedback call, so the hidden bar is the only visible
                // result.
                message?.let { activityView.showFeedbackMessage(it) }
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                message?.let { activityView.showFeedbackMessage(it) }
            }
        })
    }

    /**
     * Shows the please-wait bar first, unlike saveMenuCategory, and then requests the category
     * list.
     */
    override fun getCategories(getMenuDetailRequest: GetMenuDetailRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getMenuCategoryList(getMenuDetailRequest, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded payload must be a GetMenuDetailResponse, or the cast throws inside
                // the success callback.
                activityView.onSuccessfullyGetCategories(decodedResponse as GetMenuDetailResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                message?.let { activityView.showFeedbackMessage(it) }
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                message?.let { activityView.showFeedbackMessage(it) }
            }
        })
    }
}
