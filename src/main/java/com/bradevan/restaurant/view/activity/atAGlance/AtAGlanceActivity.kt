/*
 * Sends one report request per Show tap through AtGlanceActivityPresenter and writes the answer
 * into one formatted text. The location list is parsed from the session's "LOCATIONS" JSON once,
 * in onCreate. That same list feeds both the spinner adapter and the request, so a spinner
 * position maps to a list index with an offset of one.
 */
package com.bradevan.restaurant.view.activity.atAGlance

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.ButterKnife
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.glance.GlanceRequest
import com.bradevan.restaurant.model.glance.GlanceResponse
import com.bradevan.restaurant.model.glanceMenu.GlanceMenuResponse
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.atAGlance.adapter.GlanceAdapter
import com.bradevan.restaurant.view.activity.atAGlance.presenter.AtGlanceActivityPresenter
import com.bradevan.restaurant.view.activity.atAGlance.view.AtGlanceActivityView
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * The orders at a glance: from and to dates and a location ("All Locations" first); the report of
 * that range and location (GetOrderDetailReport).
 */
class AtAGlanceActivity : BaseActivity(), AtGlanceActivityView {

    private lateinit var mPresenter: AtGlanceActivityPresenter
    private lateinit var adapter: GlanceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_at_a_glance)
        ButterKnife.bind(this)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.at_a_glance))
        mPresenter = AtGlanceActivityPresenter(this, this)
        // If Gson parses the stored value to null, an empty list is used instead.
        val locations = Gson().fromJson<List<LoginResponse.ChainDetailsData.Location>>(SharedPref.getInstance(this).getString("LOCATIONS"),
            object : TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type) ?: listOf()
        adapter = GlanceAdapter(this, R.layout.spinner_glance_item, locations)
        findViewById<AppCompatSpinner>(R.id.locationSpinnerSP).adapter = adapter
        findViewById<View>(R.id.showBT).setOnClickListener { show(locations) }
    }

    fun selectStartDate() = pickDate(findViewById(R.id.dateFromTV))

    fun selectEndDate() = pickDate(findViewById(R.id.dateToTV))


    private fun show(locations: List<LoginResponse.ChainDetailsData.Location>) {
        val position = findViewById<AppCompatSpinner>(R.id.locationSpinnerSP).selectedItemPosition
        val pref = SharedPref.getInstance(this)
        // The dates are sent exactly as the two fields show them; nothing here parses them.
        mPresenter.getGlanceDetail(GlanceRequest(GlanceRequest.Data(
            findViewById<TextView>(R.id.dateFromTV).text.toString(),
            if (position <= 0) "" else locations[position - 1].id.toString(),
            findViewById<TextView>(R.id.dateToTV).text.toString()
        ), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onSuccessfulyGlanceDetailGet(response: GlanceResponse) {
        // The IS_INDIA flag picks the rupee sign; otherwise a dollar sign is used.
        val symbol = if (SharedPref.getInstance(this).getBoolean("IS_INDIA")) "\u20b9" else "$"
        // The currency sign goes before the total, the average and the discount total only. A null
        // cancelledOrders shows as 0.
        findViewById<TextView>(R.id.reportTV).text = getString(R.string.glance_report, response.orderCount, symbol + response.total,
            symbol + response.avgAmt, response.delAmt, response.pickupAmt, response.cashAmt, symbol + response.discountTotal,
            response.cancelledOrders ?: 0)
    }

    /**
     * This class makes no menu request, so this callback does nothing.
     */
    override fun onSuccessfulyGetMenu(response: GlanceMenuResponse) {}

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
