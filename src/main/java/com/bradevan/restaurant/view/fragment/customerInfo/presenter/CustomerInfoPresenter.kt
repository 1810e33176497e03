/*
 * Fetches customer details for a view. getCutomerInfo shows a progress message, sends the request
 * through the shared WebService instance and gets the reply through an anonymous ApiHandler. Each
 * callback hides the progress bar first, then passes either the decoded response or the error text
 * to the view.
 */
package com.bradevan.restaurant.view.fragment.customerInfo.presenter

import android.content.Context
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsRequest
import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsResponse
import com.bradevan.restaurant.view.fragment.customerInfo.view.CustomerInfoView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

public class CustomerInfoPresenter constructor(val activityView: CustomerInfoView, val context: Context) : CustomerInfoHandler {


    override fun getCutomerInfo(request: GetCustDetailsRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getCustDetails(request,object : ApiHandler{
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // This is an unchecked as cast, so a null or differently typed decodedResponse
                // throws here and the view gets no result.
                activityView.OnSuccessfulltGetCustomerInfo(decodedResponse as GetCustDetailsResponse)
            }

            override fun onError(message: String?) {

                activityView.hideProgressBar()
                // A null message skips the feedback, but the progress bar has still been hidden
                // above.
                message?.let { activityView.showFeedbackMessage(message) }

            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                message?.let { activityView.showFeedbackMessage(message) }
            }
        })
    }

}
