/*
 * Callbacks the support-alerts presenter invokes on success; the progress and message methods it
 * also calls come from BaseView.
 */
package com.bradevan.restaurant.view.activity.supportAlert.view

import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.view.common.BaseView

interface SupportAlertsListActivityView : BaseView {
    fun onSuccessfullyGetAlerts(response: AlertsResponse)
    fun onSuccessfullySaveAlert(response: SaveAlertResponse)
}
