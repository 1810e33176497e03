/*
 * Lists the alerts of one location and lets the user create, edit or toggle them. The location id
 * arrives as the LOCATIONS extra and is kept in id. It is sent with every alert request and
 * forwarded as ID to CreateAlertActivity, which receives the alert to edit through the shared
 * AllLocalHandler.alertLocal. Alerts are fetched through the presenter on each onResume, so the
 * list reloads after returning from the editor. A tap on an alert sends a save request, and a
 * successful save sets IS_NEED_TO_UPDATE and shows the update button.
 */
package com.bradevan.restaurant.view.activity.supportAlert

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.createAlert.CreateAlertActivity
import com.bradevan.restaurant.view.activity.supportAlert.adapter.SupportAlertsAdapter
import com.bradevan.restaurant.view.activity.supportAlert.presenter.SupportAlertsListActivityPresenter
import com.bradevan.restaurant.view.activity.supportAlert.view.SupportAlertsListActivityView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

import kotlinx.android.synthetic.main.activity_support_alert.*

class SupportAlertActivity : BaseActivity(), SupportAlertsListActivityView, SupportAlertsAdapter.alertClickListener,
    AllLocalHandler {
    lateinit var mPresenter: SupportAlertsListActivityPresenter
    // Holds -1 when the LOCATIONS extra is missing; that value is still passed on in requests and
    // to the editor.
    var id: Int = 0

    // Stores the tapped alert in shared state before starting the editor; the create button stores
    // null instead, so the two paths differ only in this value.
    override fun onAlertEditClick(alert: AlertsResponse.RestLocationAlert) {
        AllLocalHandler.alertLocal = alert
        startActivity(
            Intent(this, CreateAlertActivity::class.java)
                .putExtra("ID", id)
        )
    }

    // Needed for statusBarColor and imageTintList below, which require API 21.
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_alert)
        customToolBarWithBackIcon(toolbarMainTB, getString(R.string.alert))
        // states and colors are property initializers, so they exist before onCreate runs even
        // though they are declared below; their single enabled state maps to white.
        val whiteTint = ColorStateList(states, colors)
        val fab = findViewById<FloatingActionButton>(R.id.createAlert)
        fab.imageTintList = whiteTint
        toolbarMainTB.setBackgroundColor(getResources().getColor(R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)
        mPresenter = SupportAlertsListActivityPresenter(this, this)
        id = intent.getIntExtra("LOCATIONS", -1)
        createAlert.setOnClickListener {
            AllLocalHandler.alertLocal = null
            startActivity(
                Intent(this, CreateAlertActivity::class.java)
                    .putExtra("ID", id)
            )
        }
        createUpdateWebsiteButton(rootLayoutCL, "")
    }


    // A null or empty alert list shows the noAlerts label and detaches the adapter, so rows from
    // an earlier load disappear.
    private fun setAdapter(response: AlertsResponse) {
        if (!response.restLocationAlerts.isNullOrEmpty()) {
            noAlerts.visibility = View.GONE
            alertsRV.layoutManager = LinearLayoutManager(this)
            alertsRV.adapter =
                SupportAlertsAdapter(
                    this, this,
                    response.restLocationAlerts!!
                )
        } else {
            noAlerts.visibility = View.VISIBLE
            alertsRV.adapter = null
        }
    }


    override fun onSuccessfullySaveAlert(response: SaveAlertResponse) {
        showBaseToast(rootLayoutCL, response.message ?: "")
        showUpdateButton()
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    // Resends the tapped alert as a one-item save for this location, copying its fields; a null
    // lookupAlertId falls back to 1.
    override fun OnAlertClick(alert: AlertsResponse.RestLocationAlert) {
        val alerts = ArrayList<SaveAlertRequest.Data.SaveData1.Alert1>()
        alerts.add(
            SaveAlertRequest.Data.SaveData1.Alert1(
                alert.active,
                "20",
                alert.endDate,
                alert.lookupAlertId?.toInt() ?: 1,
                alert.restAlertId,
                alert.startDate,
                alert.text
            )
        )
        val saveData = SaveAlertRequest.Data.SaveData1(
            alerts,
            id
        )
        val saveAlertRequest = SaveAlertRequest(
            SaveAlertRequest.Data(
                saveData
            ),
            SharedPref.getInstance(this).getString("CHAIN_ID"),
            SharedPref.getInstance(this).getString("userTokenID")
        )
        mPresenter.saveAlert(saveAlertRequest)
    }

    override fun onSuccessfullyGetAlerts(response: AlertsResponse) {
        setAdapter(response)
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(rootLayoutCL, message)
    }

    // Runs on every resume, after onCreate has set id and mPresenter, so the list reflects changes
    // made in CreateAlertActivity.
    override fun onResume() {
        super.onResume()
        val alertsRequest = AlertsRequest(
            AlertsRequest.Data(
                AlertsRequest.Data.AdminData(
                    "",
                    "",
                ),
                id
            ),
            SharedPref.getInstance(this).getString("CHAIN_ID"),
            SharedPref.getInstance(this).getString("userTokenID")
        )
        mPresenter.getAlerts(alertsRequest)
    }

    // Single-state tint table for the floating button: any enabled state resolves to white.
    val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
    val colors = intArrayOf(
        Color.WHITE
    )

}
