/*
 * Fetches a chain's coupons for a coupon screen and routes the outcome back to its view.
 * getCoupons first shows a progress dialog with the please_wait string, then passes the request to
 * the WebService singleton together with an anonymous ApiHandler. Each of the three callbacks
 * hides the progress bar before anything else, so the bar is cleared whichever way the call ends.
 * On success the decoded response goes to onSuccessfullyGetCoupons; both error callbacks show the
 * message as feedback.
 */
package com.bradevan.restaurant.view.fragment.coupon.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.view.fragment.coupon.view.CouponFragmentView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CouponFragmentPresenter(
    var context: Context,
    var activityView: CouponFragmentView
) : CouponFragmentHandler {

    override fun getCoupons(request: GetChainCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance()
            .getChainCoupon(request, object : ApiHandler {
                override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                    activityView.hideProgressBar()
                    // The cast is unchecked, so a decodedResponse of any other type, or null,
                    // throws here.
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
