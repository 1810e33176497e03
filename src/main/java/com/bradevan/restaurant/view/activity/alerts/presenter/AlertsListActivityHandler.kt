/*
 * Declares the two alert operations a presenter offers the screen: fetching the list of alerts and
 * saving a single alert.
 */
package com.bradevan.restaurant.view.activity.alerts.presenter

import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest

interface AlertsListActivityHandler {
    fun getAlerts(request: AlertsRequest)
    fun saveAlert(request: SaveAlertRequest)
}
