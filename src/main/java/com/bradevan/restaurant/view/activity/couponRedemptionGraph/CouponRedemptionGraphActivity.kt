/*
 * onCreate builds a GetCouponUsageRequest from the intent extras, the session's chain id and
 * token, and the shared restaurant list. It sends the request at once through a presenter it does
 * not keep. onSuccessfullyGetCouponsUsage receives the answer, scales each day's count to a bar
 * between 0 and 100 against the busiest day, and shows the total.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionGraph

import android.graphics.Color
import android.os.Bundle
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.GetCouponUsageReport.Data
import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageRequest
import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageResponse
import com.bradevan.restaurant.model.GetCouponUsageReport.OrderReportDtls
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.couponRedemptionGraph.presenter.CouponRedemptionGraphPresenter
import com.bradevan.restaurant.view.activity.couponRedemptionGraph.view.CouponRedemptionView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity
import me.ithebk.barchart.BarChart
import me.ithebk.barchart.BarChartModel

/**
 * How often one coupon ("COUPON") was redeemed per day between "STARTDATE" and "ENDDATE" at the
 * restaurants in AllLocalHandler.restaurantListAddedLocal: a bar a day with its count.
 */
class CouponRedemptionGraphActivity : BaseActivity(), CouponRedemptionView {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_redemption_graph)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.coupon_redemption))
        val details = OrderReportDtls()
        details.couponCode = intent.getStringExtra("COUPON")
        details.startDt = intent.getStringExtra("STARTDATE")
        details.endDt = intent.getStringExtra("ENDDATE")
        // Ids are joined with commas: restaurants 4 and 7 give "4,7".
        details.restLocationIDs = AllLocalHandler.restaurantListAddedLocal.joinToString(",") { it.id.toString() }
        val request = GetCouponUsageRequest()
        request.chainId = SharedPref.getInstance(this).getString("CHAIN_ID")
        request.tId = SharedPref.getInstance(this).getString("userTokenID")
        request.data = Data().apply { orderReportDtls = details }
        CouponRedemptionGraphPresenter(this, this).getCouponsUsage(request)
    }

    override fun onSuccessfullyGetCouponsUsage(response: GetCouponUsageResponse) {
        val days = response.orderList ?: listOf()
        // orderCount is text and is converted to Int at each use. An empty day list gives a max of
        // 0.
        val max = days.maxOfOrNull { it.orderCount.toInt() } ?: 0
        val chart = findViewById<BarChart>(R.id.usageBC)
        chart.setBarMaxValue(100)
        chart.addBar(days.map { day ->
            BarChartModel().apply {
                // Integer scaling against the busiest day: counts 2 and 5 give bars 40 and 100,
                // and a count of 1 against a max of 3 gives 33. A max of 0 draws every bar at 0
                // instead of dividing by zero.
                barValue = if (max == 0) 0 else 100 * day.orderCount.toInt() / max
                // The label shows the raw count, not the scaled height.
                barText = day.orderCount
                bottomText = day.date
                barColor = Color.parseColor("#2F80ED")
                barTag = "tag"
            }
        })
        // The total is the sum of the daily counts; for example, days of 2 and 5 give 7.
        findViewById<TextView>(R.id.usageTotalTV).text = getString(R.string.coupon_uses, intent.getStringExtra("COUPON"), days.sumOf { it.orderCount.toInt() })
    }

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
