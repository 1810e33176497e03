/*
 * Runs the add-discount screen's two server calls, saving a discount and loading chain details,
 * and passes each outcome back to the view. Both methods follow the same sequence: show a progress
 * dialog with the please-wait text, then call the shared WebService instance with an anonymous
 * ApiHandler. On any callback they hide the dialog, then either hand the decoded response to the
 * view or show the error message. The presenter keeps no state besides the view and context given
 * at construction.
 */
package com.bradevan.restaurant.view.activity.add_discount.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountResponse
import com.bradevan.restaurant.view.activity.add_discount.view.AddDiscountActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * Holds the view to call back and the context, which is used only to read the please-wait string.
 */
class AddDiscountActivityPresenter(val activityView: AddDiscountActivityView, val context: Context) :
    AddDiscountActivityHandler {
    override fun saveDiscount(request: SaveDiscountRequest) {
        // The dialog is shown before the request starts, and each of the three callbacks below
        // hides it first, so it is dismissed on every outcome.
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().saveDiscount(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // The decoded body is cast to SaveDiscountResponse, the type this call is expected
                // to decode, before the view receives it.
                activityView.saveDiscount(decodedResponse as SaveDiscountResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            // Server errors are shown the same way as other errors, as a plain feedback message.
            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }

    /**
     * Same flow as saveDiscount, but it calls chainDetails and ends in onSuccessfullyGetDetails
     * with a ChainResponse.
     */
    override fun getDetails(request: ChainRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().chainDetails(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetDetails(decodedResponse as ChainResponse)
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
