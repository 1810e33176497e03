/*
 * Fetches the coupon usage report for the coupon redemption graph screen and passes the result to
 * that screen's view. getCouponsUsage shows a progress bar and hands the request to the shared
 * WebService instance along with an ApiHandler callback. Each of the callback's three outcomes
 * hides the bar before it tells the view anything.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionGraph.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageRequest
import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageResponse
import com.bradevan.restaurant.view.activity.couponRedemptionGraph.view.CouponRedemptionView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CouponRedemptionGraphPresenter(
    val activityView: CouponRedemptionView,
    val context: Context
) : CouponRedemptionGraphHandler {

    override fun getCouponsUsage(request: GetCouponUsageRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getCouponUsageReport(request,
            object : ApiHandler {
                override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                    activityView.hideProgressBar()
                    // The decoded body is cast to GetCouponUsageResponse, so the web call must
                    // decode into that type.
                    activityView.onSuccessfullyGetCouponsUsage(decodedResponse as GetCouponUsageResponse)
                }

                override fun onError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message!!)
                }

                // Server errors reach the user the same way as other errors, as a feedback
                // message.
                override fun onServerError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message!!)
                }

            })
    }
}
