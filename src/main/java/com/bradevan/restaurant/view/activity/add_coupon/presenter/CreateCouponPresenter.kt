/*
 * Saves a coupon through WebService and reports the outcome to a CreateCouponView. saveCoupon
 * shows a progress bar with the please-wait text, sends the request, and in each callback hides
 * the bar before passing on either the decoded response or the error message.
 */
package com.bradevan.restaurant.view.activity.add_coupon.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest
import com.bradevan.restaurant.model.createCoupon.CreateCouponResponse
import com.bradevan.restaurant.view.activity.add_coupon.view.CreateCouponView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CreateCouponPresenter(var activityView: CreateCouponView, var context: Context) : CreateCouponHandler  {
    override fun saveCoupon(request: CreateCouponRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().saveCoupon(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded body is cast to CreateCouponResponse; onError and onServerError both
                // show the given message in the same way.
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
