/*
 * Turns the dialog's two requests into WebService calls and sends each result back to the view.
 * Each call first shows a progress bar with the please-wait text, then passes an ApiHandler. Every
 * callback of that handler hides the bar before it reports anything. On success the decoded body
 * goes to the view's matching success method, and both onError and onServerError show the message
 * as feedback. The presenter keeps no state beyond the view and context it was built with.
 */
package com.bradevan.restaurant.view.fragment.sendCouponDialog.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.view.fragment.sendCouponDialog.view.SendCouponDialogView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * The context is used only to look up the progress text.
 */
class SendCouponDialogPresenter(val activityView: SendCouponDialogView, val context: Context) :
    SendCouponDialogHandler {
    override fun getDetails(request: ChainRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().chainDetails(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded body is cast to ChainResponse before it reaches the view.
                activityView.onSuccessfullyGetDetails(decodedResponse as ChainResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            // Server errors reach the view exactly like other errors, so the view cannot tell them
            // apart.
            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }

    override fun sendCoupon(request: SendCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().sendGenericCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // For coupons the decoded body is taken as a plain String message.
                activityView.onSuccessfullySendCoupon(decodedResponse as String)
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
