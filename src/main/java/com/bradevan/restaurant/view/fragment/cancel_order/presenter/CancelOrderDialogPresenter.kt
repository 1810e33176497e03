/*
 * Runs the cancel-order dialog's two network calls through the WebService singleton and reports
 * each outcome to the injected view. Each method shows a progress bar with the localized
 * please-wait text before sending its request. Each of the three callbacks hides the bar before
 * passing on either the decoded response or the error message, so the bar is cleared on every
 * outcome. The context is used only to read that string.
 */
package com.bradevan.restaurant.view.fragment.cancel_order.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.cancelOrder.CancelOrderRequest
import com.bradevan.restaurant.model.cancelOrder.CancelOrderResponse
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.view.fragment.cancel_order.view.CancelOrderDialogView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CancelOrderDialogPresenter(
    var activityView: CancelOrderDialogView,
    var context: Context
) : CancelOrderDialogHandler {

    /**
     * On success the decoded payload is cast to ChainResponse, so a payload of any other type
     * throws ClassCastException inside the callback.
     */
    override fun getDetails(request: ChainRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().chainDetails(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetDetails(decodedResponse as ChainResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // Both failure callbacks behave the same way: they hide the bar, then show the
                // message, which must be non-null at this point.
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

        })
    }

    override fun cancelOrder(request: CancelOrderRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().cancelOrder(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded payload is cast to CancelOrderResponse before the view gets it.
                activityView.onCancelOrder(decodedResponse as CancelOrderResponse)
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
