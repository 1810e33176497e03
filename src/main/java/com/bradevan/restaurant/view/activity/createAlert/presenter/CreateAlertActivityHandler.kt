/*
 * Declares the two requests the create-alert screen delegates: saving an alert and loading chain
 * details.
 */
package com.bradevan.restaurant.view.activity.createAlert.presenter

import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest

interface CreateAlertActivityHandler {

    fun createAlert(request: SaveAlertRequest)
    fun getDetails(request: ChainRequest)

}
