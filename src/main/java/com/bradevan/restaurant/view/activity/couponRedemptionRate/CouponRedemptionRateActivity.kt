/*
 * Collects a coupon (or none, in consolidated mode), a set of restaurants and two dates, then
 * opens the matching graph screen. The restaurant list is parsed from the JSON saved under
 * "LOCATIONS". show() later reads each Location's isSelected flag directly. Coupons arrive page by
 * page from the presenter into one shared list, which the adapter displays. show() checks the
 * inputs in a fixed order. It then puts the chosen restaurants into a static list on
 * AllLocalHandler and passes the coupon and dates as intent extras.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionRate

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.activity.consolidateGraph.ConsolidateGraphActivity
import com.bradevan.restaurant.view.activity.couponRedemptionGraph.CouponRedemptionGraphActivity
import com.bradevan.restaurant.view.activity.couponRedemptionRate.adapter.CouponSelectionAdapter
import com.bradevan.restaurant.view.activity.couponRedemptionRate.adapter.RestaurantSelectionAdapter
import com.bradevan.restaurant.view.activity.couponRedemptionRate.presenter.CouponRedemptionPresenter
import com.bradevan.restaurant.view.activity.couponRedemptionRate.view.CouponRedemptionView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * Chooses what a report covers: one coupon (not for the consolidated report, "REPORT" =
 * "consolidated"), restaurants and a date range; then opens the report.
 */
class CouponRedemptionRateActivity : BaseActivity(), CouponRedemptionView {

    /**
     * Lazy, so the intent is read only once the activity exists. A missing extra or any other
     * value gives the coupon report.
     */
    private val consolidated by lazy { intent.getStringExtra("REPORT") == "consolidated" }
    /**
     * Pages are appended to this same list object. The adapter was built over it, so it sees new
     * rows after notifyDataSetChanged.
     */
    private val coupons = ArrayList<GetChainCouponResponse.Coupon>()
    /**
     * Created on first use. show() still reads its selection in consolidated mode, so there it is
     * created over an empty list.
     */
    private val couponAdapter by lazy { CouponSelectionAdapter(this, coupons) }
    /**
     * Assigned in onCreate before any click handler can run.
     */
    private lateinit var locations: List<LoginResponse.ChainDetailsData.Location>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon_redemption_rate)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB),
            getString(if (consolidated) R.string.consolidateReport else R.string.coupon_redemption))
        // A null result from Gson falls back to an empty list, so the restaurant list then simply
        // shows nothing.
        locations = Gson().fromJson<List<LoginResponse.ChainDetailsData.Location>>(SharedPref.getInstance(this).getString("LOCATIONS"),
            object : TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type) ?: listOf()
        findViewById<RecyclerView>(R.id.restaurantsRV).layoutManager = LinearLayoutManager(this)
        // The adapter gets these same Location objects, and show() filters them by isSelected.
        findViewById<RecyclerView>(R.id.restaurantsRV).adapter = RestaurantSelectionAdapter(this, locations)
        findViewById<View>(R.id.startdateED).setOnClickListener { pickDate(findViewById(R.id.startdateED)) }
        findViewById<View>(R.id.enddateED).setOnClickListener { pickDate(findViewById(R.id.enddateED)) }
        findViewById<View>(R.id.showBT).setOnClickListener { show() }
        if (consolidated) {
            // In consolidated mode the coupon section is hidden and no coupon request is ever
            // made.
            findViewById<View>(R.id.couponsLL).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.couponsRV).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.couponsRV).adapter = couponAdapter
            // Starts paging at offset 0. onSuccessfullyGetCoupons keeps asking for pages from
            // there.
            getCoupons(0)
        }
    }

    private fun getCoupons(offset: Int) {
        val pref = SharedPref.getInstance(this)
        // The offset is the number of coupons already held. The chain id and token come from saved
        // preferences.
        CouponRedemptionPresenter(this, this).getCoupons(GetChainCouponRequest(GetChainCouponRequest.Data(offset,
            GetChainCouponRequest.Data.AdminData("", "")), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    /**
     * Each page is added and the next one asked for, until a page comes back empty.
     */
    override fun onSuccessfullyGetCoupons(response: GetChainCouponResponse) {
        // A null or empty page ends the chain of requests.
        if (response.coupons.isNullOrEmpty()) return
        coupons.addAll(response.coupons!!)
        couponAdapter.notifyDataSetChanged()
        // The next offset is the running total. For example, after pages of 10 and 10 the next
        // request starts at 20.
        getCoupons(coupons.size)
    }

    private fun show() {
        val start = findViewById<EditText>(R.id.startdateED).text.toString()
        val end = findViewById<EditText>(R.id.enddateED).text.toString()
        val chosen = locations.filter { it.isSelected }
        // The first failing check wins, for example no coupon and no restaurants shows only the
        // coupon warning. The coupon check is skipped when consolidated.
        val warning = when {
            !consolidated && couponAdapter.getSelectedCoupon().isEmpty() -> R.string.warning_choose_coupon
            chosen.isEmpty() -> R.string.warning_choose_restaurants
            // Dates are only tested for emptiness here; start and end are not compared.
            Validations.isFieldEmpty(start) -> R.string.invalid_start_date
            Validations.isFieldEmpty(end) -> R.string.invalid_end_date
            else -> null
        }
        if (warning != null) {
            showFeedbackMessage(getString(warning))
            return
        }
        // The chosen restaurants travel through this shared static list, not the intent. Clearing
        // it first drops any earlier picks.
        AllLocalHandler.restaurantListAddedLocal.clear()
        AllLocalHandler.restaurantListAddedLocal.addAll(chosen)
        // The COUPON extra is added for both targets, including the consolidated one.
        startActivity(Intent(this, if (consolidated) ConsolidateGraphActivity::class.java else CouponRedemptionGraphActivity::class.java)
            .putExtra("COUPON", couponAdapter.getSelectedCoupon()).putExtra("STARTDATE", start).putExtra("ENDDATE", end))
    }

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
