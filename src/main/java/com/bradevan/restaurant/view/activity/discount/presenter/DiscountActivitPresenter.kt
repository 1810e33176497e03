/*
 * Sends discount save and fetch requests through the WebService singleton and passes the results
 * to DiscountActivityView. Each call first shows a progress bar with the please-wait text. Every
 * callback hides that bar before anything else. On success the decoded response is cast to the
 * expected type and passed on. On an error or server error the message is shown as feedback.
 */
package com.bradevan.restaurant.view.activity.discount.presenter

import android.content.Context
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.discount.GetDiscountRequest
import com.bradevan.restaurant.model.discount.GetDiscountResponse
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountResponse
import com.bradevan.restaurant.view.activity.discount.view.DiscountActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class DiscountActivitPresenter(val activityView: DiscountActivityView, var context: Context,): DiscountActivityHandler {
    override fun changeStatus(request: SaveDiscountRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().saveDiscount(request, object:
            ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded object must be a SaveDiscountResponse; any other type makes this
                // cast throw.
                activityView.onSuccessfullyChangeStatus(decodedResponse as SaveDiscountResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // message is asserted non-null, so a null message throws here instead of being
                // shown.
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }

    override fun getDiscounts(request: GetDiscountRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // Same flow as changeStatus, but it fetches the chain's discounts and casts the result to
        // GetDiscountResponse.
        WebService.getInstance().getChainDiscount(request, object:
            ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetDiscount(decodedResponse as GetDiscountResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }
}
