/*
 * Presents the support-alerts screen. Each call shows a wait dialog, sends the request through the
 * WebService singleton, and reports back to the view from the ApiHandler callback. Both methods
 * follow the same path and differ only in the endpoint and the response type handed to the view.
 * The view and context are supplied at construction and used for every call.
 */
package com.bradevan.restaurant.view.activity.supportAlert.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.view.activity.supportAlert.view.SupportAlertsListActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class SupportAlertsListActivityPresenter(
    var activityView: SupportAlertsListActivityView,
    var context: Context
) : SupportAlertsListActivityHandler {

    /**
     * On success the decoded body goes to the view as a SaveAlertResponse; both kinds of error
     * become a feedback message.
     */
    override fun saveAlert(request: SaveAlertRequest) {

        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().saveAlert(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                // The dialog is hidden first in all three callbacks, so it does not stay up after
                // any answer.
                activityView.hideProgressBar()
                activityView.onSuccessfullySaveAlert(decodedResponse as SaveAlertResponse)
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

    /**
     * Same flow as saveAlert, but the decoded body is cast to AlertsResponse and passed to
     * onSuccessfullyGetAlerts.
     */
    override fun getAlerts(request: AlertsRequest) {

        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getAlerts(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetAlerts(decodedResponse as AlertsResponse)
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
