/*
 * Shows a location's alerts and reports switch and edit taps to the screen through two callbacks.
 * A tap on a row's switch first writes the switch's new state into that row's alert object in the
 * list. The same object is then handed to onSwitch, so the list and the callback agree. The edit
 * icon follows whether an onEdit callback exists. The secondary constructor builds both callbacks
 * from one alertClickListener.
 */
package com.bradevan.restaurant.view.activity.supportAlert.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.alerts.AlertsResponse

/**
 * A location's alerts: message, dates, an active switch (1 on, 0 off) and, where the screen
 * edits alerts, edit.
 */
open class SupportAlertsAdapter(
    var context: Context,
    private val onSwitch: (AlertsResponse.RestLocationAlert) -> Unit,
    private val onEdit: ((AlertsResponse.RestLocationAlert) -> Unit)?,
    var alerts: List<AlertsResponse.RestLocationAlert>
) : RecyclerView.Adapter<SupportAlertsAdapter.AlertHolder>() {

    /**
     * Both listener methods are passed as references, so onEdit is non-null and screens built this
     * way show the edit icon on every row.
     */
    constructor(context: Context, listener: alertClickListener, alerts: List<AlertsResponse.RestLocationAlert>) :
        this(context, listener::OnAlertClick, listener::onAlertEditClick, alerts)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlertHolder(LayoutInflater.from(context).inflate(R.layout.adapter_alert, parent, false))

    override fun getItemCount() = alerts.size

    override fun onBindViewHolder(holder: AlertHolder, position: Int) {
        val alert = alerts[holder.adapterPosition]
        holder.alertMsgTV.text = alert.text
        // The alert_dates string resource receives the start date as its first argument and the
        // end date as its second.
        holder.datesTV.text = context.getString(R.string.alert_dates, alert.startDate, alert.endDate)
        // Only an active value of exactly 1 shows the switch as on; any other value shows it off.
        holder.statusSW.isChecked = alert.active == 1
        holder.statusSW.setOnClickListener {
            // By the time the click listener runs, isChecked already holds the toggled state.
            // Writing it into the alert changes the list entry in place, so a later rebind shows
            // the new state even before any reload.
            alerts[holder.adapterPosition].active = if (holder.statusSW.isChecked) 1 else 0
            onSwitch(alerts[holder.adapterPosition])
        }
        holder.edit.visibility = if (onEdit == null) View.GONE else View.VISIBLE
        // onEdit is null only when the icon is hidden, so the safe call keeps the listener
        // harmless if the icon is reached anyway.
        holder.edit.setOnClickListener { onEdit?.invoke(alerts[holder.adapterPosition]) }
    }

    class AlertHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val alertMsgTV: AppCompatTextView = itemView.findViewById(R.id.alertMsgTV)
        val datesTV: AppCompatTextView = itemView.findViewById(R.id.datesTV)
        val statusSW: SwitchCompat = itemView.findViewById(R.id.statusSW)
        val edit: ImageView = itemView.findViewById(R.id.edit)
    }

    interface alertClickListener {
        fun OnAlertClick(alert: AlertsResponse.RestLocationAlert)
        fun onAlertEditClick(alert: AlertsResponse.RestLocationAlert)
    }
}
