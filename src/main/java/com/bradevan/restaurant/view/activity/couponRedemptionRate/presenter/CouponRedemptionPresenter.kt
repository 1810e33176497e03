/*
 * Fetches chain coupons for the coupon redemption screen and reports the outcome back to its view.
 * getCoupons shows a progress bar with the please-wait text, then passes the request to the shared
 * WebService instance. The anonymous ApiHandler hides the bar in each of its three callbacks
 * before it either hands the decoded response to the view or shows the error text as a feedback
 * message.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionRate.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.view.activity.couponRedemptionRate.view.CouponRedemptionView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CouponRedemptionPresenter(val activityView: CouponRedemptionView, val context: Context) :
    CouponRedemptionHandler {

    override fun getCoupons(request: GetChainCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))

        // Every callback hides the bar before anything else is shown, so success, client error and
        // server error leave the screen in the same state.
        WebService.getInstance().getChainCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetCoupons(decodedResponse as GetChainCouponResponse)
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
