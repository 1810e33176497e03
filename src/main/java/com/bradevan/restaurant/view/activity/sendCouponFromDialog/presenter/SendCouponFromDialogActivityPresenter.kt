/*
 * Runs the dialog screen's two coupon network calls and routes their outcomes back to the view.
 * Each call shows a progress bar before starting its request through the WebService singleton.
 * Whichever callback fires hides the bar before reporting. Successful replies are cast to the type
 * each view method expects, and error and server-error messages both go to showFeedbackMessage.
 */
package com.bradevan.restaurant.view.activity.sendCouponFromDialog.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.view.SendCouponFromDialogActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class SendCouponFromDialogActivityPresenter :SendCouponDialogActivityHandler {

    /**
     * Both fields are set only by the constructor, and context is used here only to read the
     * progress message string.
     */
    var context: Context
    var activityView: SendCouponFromDialogActivityView
    constructor(context: Context, activityView: SendCouponFromDialogActivityView) {
        this.context = context
        this.activityView = activityView
    }

    override fun getCoupons(request: GetChainCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // A successful reply is decoded as GetChainCouponResponse and passed whole to the view.
        WebService.getInstance().getChainCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetCoupons(decodedResponse as GetChainCouponResponse)
            }

            // Error and server-error replies are handled the same way in both calls.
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

    override fun sendCoupon(request: SendCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))

        // A successful send gives the view the decoded reply as a String through
        // onSuccessfullySendCoupon.
        WebService.getInstance().sendGenericCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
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
