/*
 * Callbacks the alerts screen implements to receive the typed results of fetching and saving
 * alerts. Progress and feedback methods come from BaseView.
 */
package com.bradevan.restaurant.view.activity.alerts.view

import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.view.common.BaseView

interface AlertsListActivityView : BaseView{
    fun onSuccessfullyGetAlerts(
        response: AlertsResponse,
    )

    fun onSuccessfullySaveAlert(
        response: SaveAlertResponse,
    )
}
