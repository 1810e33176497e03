/*
 * Connects the login screen to the web layer: loginRestManager shows a progress indicator, sends
 * the request through the shared WebService instance, and routes the callback back to the view.
 * Every outcome hides the progress indicator first. A success then hands the decoded LoginResponse
 * to the view, and either kind of error shows the returned message as feedback.
 */
package com.bradevan.restaurant.view.activity.login.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.login.LoginRequest
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.view.activity.login.view.MainLoginActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class MainLoginActivityPresenter(val context: Context,
                                 val activityView: MainLoginActivityView) : MainLoginActivityHandler {

    override fun loginRestManager(request: LoginRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        // The callback runs later, so the progress bar stays visible until one of the three
        // handlers below fires.
        WebService.getInstance().loginRestManager(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                val apiResponse = decodedResponse as LoginResponse
                activityView.onSuccessfullyLogin(apiResponse)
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
