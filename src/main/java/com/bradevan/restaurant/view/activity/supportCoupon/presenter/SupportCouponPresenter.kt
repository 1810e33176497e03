/*
 * Sends the support coupon screen's two requests, loading chain coupons and saving a coupon,
 * through the WebService singleton and reports each outcome to the SupportCouponView. Each method
 * first shows the progress bar. An anonymous ApiHandler then hides it in every callback before it
 * passes on either the decoded response or the error message.
 */
package com.bradevan.restaurant.view.activity.supportCoupon.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest
import com.bradevan.restaurant.model.createCoupon.CreateCouponResponse
import com.bradevan.restaurant.view.activity.supportCoupon.view.SupportCouponView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class SupportCouponPresenter(
    var context: Context,
    var activityView: SupportCouponView
) : SupportCouponHandler {

    override fun getCoupons(request: GetChainCouponRequest) {

        activityView.showProgressBar(context.getString(R.string.please_wait))
        // These callbacks are the only place the progress bar is hidden, so every branch hides it
        // first; onError and onServerError both end as the same feedback message.
        WebService.getInstance().getChainCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The raw ApiResponse is ignored; only decodedResponse is used, cast to the type
                // this request returns.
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

    override fun saveCoupon(request: CreateCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // Same flow as getCoupons, but the decoded result goes to onCouponSave.
        WebService.getInstance().saveCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onCouponSave(decodedResponse as CreateCouponResponse)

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
