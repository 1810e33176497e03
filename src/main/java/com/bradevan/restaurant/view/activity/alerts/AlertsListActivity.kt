/*
 * Shows the alerts of one restaurant location and lets the user save an alert by tapping it.
 * onCreate styles the toolbar, creates the presenter, reads the location id from the intent and
 * requests that location's alerts. The presenter answers through onSuccessfullyGetAlerts, which
 * fills the RecyclerView or shows a no-alerts text. Tapping a row calls OnAlertClick, which wraps
 * that alert into a save request for the same location id. Every request carries the chain id and
 * user token read from shared preferences.
 */
package com.bradevan.restaurant.view.activity.alerts

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.alerts.AlertsRequest
import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.saveAlert.SaveAlertRequest
import com.bradevan.restaurant.model.saveAlert.SaveAlertResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.alerts.adapter.AlertsAdapter
import com.bradevan.restaurant.view.activity.alerts.presenter.AlertsListActivityPresenter
import com.bradevan.restaurant.view.activity.alerts.view.AlertsListActivityView
import com.bradevan.restaurant.view.common.BaseActivity

class AlertsListActivity : BaseActivity(), AlertsListActivityView,
    AlertsAdapter.alertClickListener {
    lateinit var mPresenter: AlertsListActivityPresenter
    /**
     * Location id taken from the intent and reused by the alerts fetch and every save, so they all
     * target the same location.
     */
    var id = 0

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alerts_list)
        this.customToolBarWithBackIcon(findViewById(R.id.toolbarMainTB), getString(R.string.alert))
        findViewById<MaterialToolbar>(R.id.toolbarMainTB).setBackgroundColor(resources.getColor(R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this,R.color.colorDarkGreen)
        mPresenter = AlertsListActivityPresenter(this, this)
        // The id arrives under the LOCATIONS extra. Without that extra it is -1, and -1 is sent as
        // is.
        id = intent.getIntExtra("LOCATIONS", -1)
        mPresenter.getAlerts(
            AlertsRequest(
                AlertsRequest.Data(AlertsRequest.Data.AdminData("", ""), id),
                SharedPref.getInstance(this).getString("CHAIN_ID"),
                SharedPref.getInstance(this).getString("userTokenID")
            )
        )
    }

    private fun setAdapter(response: AlertsResponse) {
        // A null list and an empty list both lead to the no-alerts text.
        if (response.restLocationAlerts != null && response.restLocationAlerts!!.isNotEmpty()) {
            findViewById<RecyclerView>(R.id.alertsRV).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.alertsRV).adapter =
                AlertsAdapter(this, this, response.restLocationAlerts as List<AlertsResponse.RestLocationAlert>)
        } else {
            findViewById<AppCompatTextView>(R.id.noAlerts).visibility = View.VISIBLE
        }
    }

    /**
     * Only reports the server's message; the list on screen is not reloaded after a save.
     */
    override fun onSuccessfullySaveAlert(response: SaveAlertResponse) {
        showBaseToast(findViewById(R.id.rootLayoutCL), response.message ?: "")
    }

    /**
     * Builds a request holding exactly one alert copied from the tapped row. Its active flag,
     * dates, ids and text pass through unchanged, and the second argument is the fixed "20". A
     * null lookupAlertId becomes 1, while a present one goes through toInt, so 4 stays 4.
     */
    override fun OnAlertClick(alert: AlertsResponse.RestLocationAlert) {
        val alertList: MutableList<SaveAlertRequest.Data.SaveData1.Alert1> = arrayListOf()
        alertList.add(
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
        mPresenter.saveAlert(
            SaveAlertRequest(
                SaveAlertRequest.Data(SaveAlertRequest.Data.SaveData1(alertList, id)),
                SharedPref.getInstance(this).getString("CHAIN_ID"),
                SharedPref.getInstance(this).getString("userTokenID")
            )
        )
    }

    override fun onSuccessfullyGetAlerts(response: AlertsResponse) {
        setAdapter(response)
    }

    /**
     * Progress and feedback are delegated to BaseActivity helpers, and the feedback toast is
     * attached to the rootLayoutCL view.
     */
    override fun showProgressBar(message: String) {
        this.showBaseProgressDialog(message)
    }

    override fun hideProgressBar() {
        this.hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(findViewById(R.id.rootLayoutCL), message)
    }
}
