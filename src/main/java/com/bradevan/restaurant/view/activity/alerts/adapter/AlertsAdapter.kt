package com.bradevan.restaurant.view.activity.alerts.adapter

import android.content.Context
import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.view.activity.supportAlert.adapter.SupportAlertsAdapter

/**
 * A location's alerts with their active switch; this list does not edit them.
 */
class AlertsAdapter(context: Context, listener: alertClickListener, alerts: List<AlertsResponse.RestLocationAlert>) :
    SupportAlertsAdapter(context, listener::OnAlertClick, null, alerts) {

    interface alertClickListener {
        fun OnAlertClick(alert: AlertsResponse.RestLocationAlert)
    }
}
