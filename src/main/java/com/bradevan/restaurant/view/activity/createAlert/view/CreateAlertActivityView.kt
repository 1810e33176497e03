/*
 * Receives the create-alert presenter's results: the saved-alert response and chain details;
 * progress and feedback calls come from BaseView.
 */
package com.bradevan.restaurant.view.activity.createAlert.view

import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.view.common.BaseView

interface CreateAlertActivityView : BaseView {
    fun OnCreateAlert(response: SaveAlertResponse)
    fun onSuccessfullyGetDetails(response: ChainResponse)

}
