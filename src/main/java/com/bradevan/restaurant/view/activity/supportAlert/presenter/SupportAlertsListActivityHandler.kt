/*
 * Declares the two requests a support-alerts screen can start: fetching alerts and saving one
 * alert.
 */
package com.bradevan.restaurant.view.activity.supportAlert.presenter

import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest

interface SupportAlertsListActivityHandler {
    fun getAlerts(request: AlertsRequest)
    fun saveAlert(request: SaveAlertRequest)
}
