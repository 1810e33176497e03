/*
 * Connects the coupons screen to the web layer. getCoupons shows a progress dialog, passes the
 * request to the shared WebService with a callback, and each callback path hides the dialog before
 * handing the outcome to the view. The view is reached only through the
 * SpecificCouponsActivityView interface, and the context is used only to read the waiting text.
 */
package com.bradevan.restaurant.view.activity.specificCoupons.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsRequest
import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsResponse
import com.bradevan.restaurant.view.activity.specificCoupons.view.SpecificCouponsActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class SpecificCouponsActivityPresenter(
    var context: Context,
    var activityView: SpecificCouponsActivityView
) :SpecificCouponsActivityHandler{

    override fun getCoupons(request: SpecificCouponsRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getSpecificCoupons(request , object :ApiHandler{
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded payload is cast to SpecificCouponsResponse, so the web layer must
                // decode this call into that type.
                activityView.onSuccessfullyGetCoupons((decodedResponse as SpecificCouponsResponse))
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
