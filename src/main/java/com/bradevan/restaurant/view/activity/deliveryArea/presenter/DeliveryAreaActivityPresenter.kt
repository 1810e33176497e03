/*
 * Connects DeliveryAreaActivityView to the WebService singleton to save a delivery zone and to
 * fetch delivery areas. Each call shows the view's progress bar with the please_wait text, starts
 * the request, and passes an ApiHandler whose three callbacks all hide the progress bar first.
 * onSuccess casts the decoded body to the matching response type and hands it to the view. onError
 * and onServerError both show the message as feedback, so the view cannot tell the two kinds of
 * failure apart.
 */
package com.bradevan.restaurant.view.activity.deliveryArea.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaRequest
import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaResponse
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneRequest
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneResponse
import com.bradevan.restaurant.view.activity.deliveryArea.view.DeliveryAreaActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/**
 * Holds the view it reports to and a Context that is used here only to look up the progress
 * message string.
 */
class DeliveryAreaActivityPresenter(val activityView: DeliveryAreaActivityView, val context: Context) : DeliveryAreaActivityHandler {

    /**
     * The result arrives through the callback, not as a return value, and the progress bar stays
     * up until one of the three callbacks runs.
     */
    override fun saveDeliveryZone(request: SaveDeliveryZoneRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().saveDeliveryZone(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullySaveDeliveryZone(decodedResponse as SaveDeliveryZoneResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!);
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!);
            }
        })
    }

    override fun getDeliveryArea(request: GetDeliveryAreaRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getDeliveryArea(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyGetDeliveryArea(decodedResponse as GetDeliveryAreaResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!);
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!);
            }
        })

    }


}
