/*
 * Drives the item list screen. Each method sends its request through the shared WebService
 * instance and gets the reply through an anonymous ApiHandler. On success, the decoded response is
 * cast to the matching response type and handed to the view. On either error path, the message is
 * shown as feedback when it is not null. Each callback hides the progress bar before doing
 * anything else.
 */
package com.bradevan.restaurant.view.fragment.itemLists.presenter

import android.content.Context
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemRequest
import com.bradevan.restaurant.model.SaveMenuItem.SaveMenuItemResponse
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemRequest
import com.bradevan.restaurant.model.menuCategoryItem.MenuCategoryItemResponse
import com.bradevan.restaurant.view.fragment.itemLists.view.ItemListFragmentView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class ItemListFragmentPresenter(var context: Context,var activityView: ItemListFragmentView) : ItemListFragmentHandler {

    override fun saveMenuItem(request: SaveMenuItemRequest) {
        // The reply comes back through the ApiHandler callbacks, so this method returns before the
        // save finishes.
        WebService.getInstance().saveMenuItem(request, object : ApiHandler{
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // This is an unchecked as cast, so a null or differently typed decodedResponse
                // throws here instead of reaching the view.
                activityView.onSuccessfullySaveItemList(decodedResponse as SaveMenuItemResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                message?.let { activityView.showFeedbackMessage(it) }
            }

            override fun onServerError(message: String?) {
               activityView.hideProgressBar()
               message?.let { activityView.showFeedbackMessage(message) }
               }

        })
    }

    override fun getItemsList(request: MenuCategoryItemRequest) {
        // The progress message stays up until one of the three callbacks below calls
        // hideProgressBar.
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getMenuCategoryItems(request,object : ApiHandler{
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetItemList(decodedResponse as MenuCategoryItemResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // A null message is dropped without feedback, and the progress bar is hidden
                // either way.
                message?.let { activityView.showFeedbackMessage(it) }
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                message?.let { activityView.showFeedbackMessage(message) }
            }

        })
    }
}
