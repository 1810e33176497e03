/*
 * Drives the create-alert screen's two server calls: saving a new alert and loading chain details.
 * Both methods follow one pattern. Each shows a progress bar with the please-wait text, calls the
 * shared WebService instance with an anonymous ApiHandler, and then hides the bar in whichever
 * callback fires. On success the decoded payload is cast to the expected response type and passed
 * to the matching view method. Client and server errors both end up as a feedback message.
 */
package com.bradevan.restaurant.view.activity.createAlert.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.view.activity.createAlert.view.CreateAlertActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class CreateAlertActivityPresenter(val context: Context, val activityView: CreateAlertActivityView) :
    CreateAlertActivityHandler {
    override fun createAlert(request: SaveAlertRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))

        // Sends the alert; a success reaches the view through OnCreateAlert.
        WebService.getInstance().saveAlert(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.OnCreateAlert(decodedResponse as SaveAlertResponse)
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

    override fun getDetails(request: ChainRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))

        // Loads chain data, and a success reaches the view through onSuccessfullyGetDetails.
        WebService.getInstance().chainDetails(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetDetails(decodedResponse as ChainResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            // Server errors are shown the same way as client errors, so the view cannot tell them
            // apart.
            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }
}
