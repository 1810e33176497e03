/*
 * Runs the alerts screen by turning the view's requests into WebService calls and sending each
 * outcome back to AlertsListActivityView. Both methods use the same sequence. They show a progress
 * bar with the please-wait string, start the request with an anonymous ApiHandler, and then hide
 * the progress bar in whichever callback fires. Only after that do they hand over the typed
 * response or the error message.
 */
package com.bradevan.restaurant.view.activity.alerts.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.view.activity.alerts.view.AlertsListActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class AlertsListActivityPresenter(
    var activityView: AlertsListActivityView,
    var context: Context,
) : AlertsListActivityHandler {
    override fun saveAlert(request: SaveAlertRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // onSuccess casts the decoded payload to SaveAlertResponse, so the WebService saveAlert
        // path has to decode into that type.
        WebService.getInstance().saveAlert(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullySaveAlert(decodedResponse as SaveAlertResponse)
            }

            // Errors and server errors take the same path. The view receives only a message and
            // cannot tell the two apart.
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

    override fun getAlerts(request: AlertsRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // Same flow as saveAlert. Only the WebService call and the AlertsResponse cast in
        // onSuccess differ.
        WebService.getInstance().getAlerts(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetAlerts(decodedResponse as AlertsResponse)
            }

            override fun onError(message: String?) {
                // The progress bar is hidden before the message is shown, so the feedback is never
                // covered by the loading indicator.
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
