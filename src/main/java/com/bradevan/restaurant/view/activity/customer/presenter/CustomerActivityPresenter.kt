/*
 * Runs customer searches through WebService and sends each outcome to CustomerActivityView. On
 * success the decoded SearchCustomersResponse goes to the view, and on either kind of error the
 * message is shown. getCustomers shows a please-wait progress bar before the call.
 * getMoreCustomers does not show one. Both hide the progress bar on every outcome.
 */
package com.bradevan.restaurant.view.activity.customer.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersRequest
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse
import com.bradevan.restaurant.view.activity.customer.view.CustomerActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * The view receives every outcome, and context only supplies the please-wait string.
 */
class CustomerActivityPresenter(var activityView: CustomerActivityView, var context: Context) :
    CustomerActivityHandler {

    override fun getCustomers(request: SearchCustomersRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().searchCustomers(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The cast requires decodedResponse to be a non-null SearchCustomersResponse, and
                // anything else throws before the view is told.
                activityView.onSuccessfullyGetCustomers(decodedResponse as SearchCustomersResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // A null message still hides the progress bar but shows no feedback.
                if (message != null) {
                    activityView.showFeedbackMessage(message)
                }
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                if (message != null) {
                    activityView.showFeedbackMessage(message)
                }
            }
        })
    }

    /**
     * Follows the same flow as getCustomers, but results go to onSuccessfullyGetMoreCustomers and
     * no progress bar is shown before the call.
     */
    override fun getMoreCustomers(request: SearchCustomersRequest) {
        WebService.getInstance().searchCustomers(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetMoreCustomers(decodedResponse as SearchCustomersResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                if (message != null) {
                    activityView.showFeedbackMessage(message)
                }
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                if (message != null) {
                    activityView.showFeedbackMessage(message)
                }
            }
        })
    }
}
