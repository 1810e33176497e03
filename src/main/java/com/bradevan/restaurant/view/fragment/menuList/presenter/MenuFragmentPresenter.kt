/*
 * Turns fragment requests into WebService calls and sends each outcome back to the
 * MenuListFragmentView. Both methods show a progress bar and give an anonymous ApiHandler to the
 * shared WebService instance. Each of that handler's three callbacks hides the bar before
 * reporting. On success the untyped payload is cast to the type the view expects, and both kinds
 * of error end as a feedback message.
 */
package com.bradevan.restaurant.view.fragment.menuList.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.menu.menuList.MenuRequestRequest
import com.bradevan.restaurant.model.menu.menuList.MenuResponse
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryRequest
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryResponse
import com.bradevan.restaurant.view.fragment.menuList.view.MenuListFragmentView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * The context is used only to look up the waiting text; every progress and result call goes to the
 * view.
 */
class MenuFragmentPresenter (val context: Context, val activityView: MenuListFragmentView) : MenuFragmentHandler {
    override fun updateItem(request: UpdateMenuCategoryRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance()
                .updateMenuCategoryItem(request,object : ApiHandler{
                    override fun onSuccess(apiResponse: ApiResponse?, data: Any?) {
                        activityView.hideProgressBar()
                        // The callback's data is untyped, so this cast assumes the update call
                        // delivers an UpdateMenuCategoryResponse; a null or any other object makes
                        // it throw.
                        activityView.onSuccessfullyUpdateMenuList(data as UpdateMenuCategoryResponse)
                    }

                    override fun onError(errorMsg: String?) {
                        activityView.hideProgressBar()
                        // A null message still clears the progress bar but shows no feedback.
                        errorMsg?.let { activityView.showFeedbackMessage(it) }
                    }

                    // Server errors get the same handling as other errors, so the view cannot tell
                    // the two apart.
                    override fun onServerError(serverErrorMsg: String?) {
                        activityView.hideProgressBar()
                        serverErrorMsg?.let { activityView.showFeedbackMessage(it) }
                    }

                })
    }

    override fun getCategories(request: MenuRequestRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance()
                .getMenuCategories(request, object : ApiHandler {
                    override fun onSuccess(apiResponse: ApiResponse?, data: Any?) {
                        activityView.hideProgressBar()
                        // This uses the same cast as updateItem, here expecting a MenuResponse.
                        activityView.onSuccessfullyGetMenuList(data as MenuResponse)
                    }

                    override fun onError(errorMsg: String?) {
                        activityView.hideProgressBar()
                        errorMsg?.let { activityView.showFeedbackMessage(it) }
                    }

                    override fun onServerError(serverErrorMsg: String?) {
                        activityView.hideProgressBar()
                        serverErrorMsg?.let { activityView.showFeedbackMessage(it) }
                    }
                })

    }
}
