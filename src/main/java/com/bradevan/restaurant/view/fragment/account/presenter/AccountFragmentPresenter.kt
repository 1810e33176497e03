/*
 * Drives the account screen's network calls. Each of the four handler methods shows a progress
 * bar, starts one WebService request with an inline ApiHandler, and hides the bar in whichever
 * callback fires before reporting to the view. Success paths hand the decoded body, or just a
 * completion signal, to a view callback. onError and onServerError both show the message as
 * feedback, using an empty string when it is null. No state is kept between calls, so overlapping
 * requests each show and hide the same bar.
 */
package com.bradevan.restaurant.view.fragment.account.presenter

import android.content.Context
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarRequest
import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarResponse
import com.bradevan.restaurant.model.LogoutRequest
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayRequest
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayResponse
import com.bradevan.restaurant.model.setLocationStatusToday.SetLocationStatusRequest
import com.bradevan.restaurant.view.fragment.account.view.AccountFragmentView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * activityView receives every progress and result callback; context is used only to read the
 * please-wait string resource.
 */
class AccountFragmentPresenter(
    val activityView: AccountFragmentView,
    val context: Context
) : AccountFragmentHandler {

    override fun getCalendarLocation(request: GetlocationCalendarRequest) {
        // The bar goes up before the request starts, and each of the three callbacks below hides
        // it first, so any callback that fires closes it.
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getlocationCalendar(
            request,
            object : ApiHandler {
                override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {

                    activityView.hideProgressBar()
                    // The cast throws if decodedResponse is null or of another type, after the bar
                    // has already been hidden.
                    activityView.onSuccessfullyGetCalendarLocation(
                        decodedResponse as GetlocationCalendarResponse
                    )
                }

                override fun onError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message ?: "")
                }

                // Server errors take the same path as other errors, so the view cannot tell them
                // apart.
                override fun onServerError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message ?: "")
                }
            })
    }

    override fun logout(request: LogoutRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().logout(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // Both the raw and decoded responses are ignored; any success only tells the view
                // that logout finished.
                activityView.onSuccessfullyLogout()
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message ?: "")
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message ?: "")
            }
        })
    }

    override fun setLocationStatus(request: SetLocationStatusRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().setLocationStatusToday(
            request,
            object : ApiHandler {
                override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                    activityView.hideProgressBar()
                    // Unlike the other success paths, the body is passed on untyped, and !! throws
                    // if it is null.
                    activityView.onSuccessfullySetLocationStatus(decodedResponse!!)
                }

                override fun onError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message ?: "")
                }

                override fun onServerError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message ?: "")
                }
            })
    }

    /**
     * Forwards to getLocationStatusToday; setLocationStatus above is the call that changes that
     * status.
     */
    override fun getLocationStatusDetail(request: GetLocationStatusTodayRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getLocationStatusToday(
            request,
            object : ApiHandler {
                override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                    activityView.hideProgressBar()
                    // Cast as in getCalendarLocation; a null body or one of another type throws
                    // here.
                    activityView.onSuccessfullyGetLocationStatus(
                        decodedResponse as GetLocationStatusTodayResponse
                    )
                }

                override fun onError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message ?: "")
                }

                override fun onServerError(message: String?) {
                    activityView.hideProgressBar()
                    activityView.showFeedbackMessage(message ?: "")
                }
            })
    }


}
