/*
 * Connects the schedule detail view to the shared WebService instance. Each operation shows a
 * progress bar with the please_wait text and sends its request. On every outcome it hides the bar
 * before reporting anything. On success it casts the decoded response to the type the view expects
 * and passes it on. Both error callbacks show the message as feedback, so the view never has to
 * track whether a request is still pending.
 */
package com.bradevan.restaurant.view.activity.schduleRestaurantDetail.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleRequest
import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleResponse
import com.bradevan.restaurant.model.setSchdule.SetSchduleRequest
import com.bradevan.restaurant.model.setSchdule.SetSchduleResponse
import com.bradevan.restaurant.view.activity.schduleRestaurantDetail.view.SchduleDetailActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class SchduleRestaurantActivityPresenter(var activityView: SchduleDetailActivityView, var context: Context) : SchduleRestaurantActivityHandler {
    override fun getDetail(request: GetSchduleRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getSchdule(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The cast expects the web layer to have decoded a GetSchduleResponse for this
                // call; any other type throws ClassCastException.
                activityView.onSuccessfulyGetDetail(decodedResponse as GetSchduleResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                // The message must be non-null here; the !! throws a NullPointerException on null.
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }

    override fun saveSchdule(request: SetSchduleRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().setSchdule(request, object : ApiHandler{
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The same cast rule as getDetail applies, but for SetSchduleResponse.
                activityView.onSuccessfullySetSchdule(decodedResponse as SetSchduleResponse)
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
