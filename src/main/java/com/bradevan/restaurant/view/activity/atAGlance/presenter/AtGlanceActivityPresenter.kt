/*
 * Runs the at-a-glance screen by sending menu and detail requests through WebService and passing
 * the results to AtGlanceActivityView. Each method first shows a progress bar with the please-wait
 * string, then registers an anonymous ApiHandler. Every callback hides the progress bar before it
 * forwards anything. A success passes along the decoded response cast to its specific type, and
 * both failure callbacks pass along the message.
 */
package com.bradevan.restaurant.view.activity.atAGlance.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.glance.GlanceRequest
import com.bradevan.restaurant.model.glance.GlanceResponse
import com.bradevan.restaurant.model.glanceMenu.GlanceMenuRequest
import com.bradevan.restaurant.model.glanceMenu.GlanceMenuResponse
import com.bradevan.restaurant.view.activity.atAGlance.view.AtGlanceActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class AtGlanceActivityPresenter(
    val activityView: AtGlanceActivityView,
    val context: Context,
) : AtGlanceActivityHandler {
    override fun getGlanceMenu(request: GlanceMenuRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // The menu response is cast to GlanceMenuResponse, so getGlanceMenu on WebService must
        // decode into that type.
        WebService.getInstance().getGlanceMenu(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfulyGetMenu(decodedResponse as GlanceMenuResponse)
            }

            // A request error and a server error lead to the same feedback message, with nothing
            // to tell them apart.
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

    override fun getGlanceDetail(request: GlanceRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // The detail request goes through getGlance, and its decoded payload must be a
        // GlanceResponse for the cast in onSuccess.
        WebService.getInstance().getGlance(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfulyGlanceDetailGet(decodedResponse as GlanceResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            // As in the menu request, the progress bar is hidden first so the message appears once
            // loading has visibly ended.
            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

        })
    }
}
