/*
 * Connects the coupon-sending screen to the web service. Each method shows a progress indicator,
 * starts one asynchronous request through the shared WebService instance, and passes the reply
 * back to the view. Both requests have the same three callbacks, for success, error and server
 * error. Every callback hides the progress indicator first, so it is cleared whatever the outcome.
 * Both kinds of error reach the user the same way, as a feedback message.
 */
package com.bradevan.restaurant.view.fragment.sendCouponOrders.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.sendCoupon.SendCouponRequest
import com.bradevan.restaurant.model.sendCoupon.SendCouponResponse
import com.bradevan.restaurant.view.fragment.sendCouponOrders.view.SendCouponFromOrdersView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * The view and context are kept for the presenter's lifetime because the callbacks use them after
 * the request returns.
 */
class SendCouponOrdersPresenter(val activityView: SendCouponFromOrdersView, val context: Context) :
    SendCouponOrdersHandler {
    override fun getDetails(request: ChainRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().chainDetails(request, object : ApiHandler {

            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded payload is cast to the type this request expects before the view
                // receives it.
                activityView.onSuccessfullyGetDetails(decodedResponse as ChainResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            // Server errors are shown exactly like other errors, so the view cannot tell the two
            // apart.
            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }

    override fun sendCoupon(request: SendCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().sendCoupon(request, object : ApiHandler{

            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullySendCoupon(decodedResponse as SendCouponResponse)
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
