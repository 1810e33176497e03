/*
 * Shows a chain's coupons in a paged list, lets non-operator users create or edit coupons, and
 * toggles a coupon's status through the presenter. The activity is the presenter's view, the
 * adapter's click listener and the scroll pager at once. data is the list the adapter is built
 * with: onResume empties it and requests from 0, each returned page is appended, and scrolling
 * asks for the next page at data.size. isApiHit is reset by both a page and hideProgressBar, and
 * keeps paging requests one at a time.
 */
package com.bradevan.restaurant.view.activity.supportCoupon

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest
import com.bradevan.restaurant.model.createCoupon.CreateCouponResponse
import com.bradevan.restaurant.utils.PaginationListener
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.add_coupon.AddCouponActivity
import com.bradevan.restaurant.view.activity.supportCoupon.adapter.CouponAdapter
import com.bradevan.restaurant.view.activity.supportCoupon.presenter.SupportCouponPresenter
import com.bradevan.restaurant.view.activity.supportCoupon.view.SupportCouponView
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

class SupportCouponActivity : BaseActivity(), SupportCouponView, CouponAdapter.OnStatusChangeClickListener,
    AllLocalHandler {

    lateinit var adapter: CouponAdapter
    /**
     * Set by checkAndDisableControls for the operator role, and read only when the adapter is
     * built.
     */
    private var disable: Boolean = false
    private var isLastPage = false
    private var isLoading: Boolean = false
    lateinit var mPresenter: SupportCouponPresenter
    /**
     * Currency symbol handed to the adapter; onCreate switches it to $ when IS_INDIA is false.
     */
    var countrySymbol = "₹"
    /**
     * Allows only one page request in flight. Set to false when a page is requested and back to
     * true when its answer, a page or an error, arrives.
     */
    var isApiHit = true
    /**
     * One state (enabled) paired with one colour (white) to form the create button's icon tint.
     */
    val states = arrayOf(
        intArrayOf(android.R.attr.state_enabled)
    )

    val colors = intArrayOf(
        Color.WHITE
    )

    var data = ArrayList<GetChainCouponResponse.Coupon>()


    /**
     * Hands the tapped coupon to AddCouponActivity through the shared AllLocalHandler.dataLocal
     * field rather than intent extras.
     */
    override fun onCouponEditClick(data: GetChainCouponResponse.Coupon) {
        AllLocalHandler.dataLocal = data
        startActivity(Intent(this, AddCouponActivity::class.java))
    }

    /**
     * Called after a status save succeeds; onStatusChange has already set the update button and
     * the IS_NEED_TO_UPDATE flag.
     */
    override fun onCouponSave(response: CreateCouponResponse) {
        showFeedbackMessage(getString(R.string.status_changed))
        showUpdateButton()
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_coupon)
        findViewById<LinearLayout>(R.id.ll_tool).setBackgroundColor(resources.getColor(R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)
        if (!SharedPref.getInstance(this).getBoolean("IS_INDIA")) {
            countrySymbol = "$"
        }

        // Must run after setContentView, since it hides a view, and before setAdapter, since the
        // adapter receives disable's value at construction.
        checkAndDisableControls()
        mPresenter = SupportCouponPresenter(this, this)
        setAdapter()
        val whiteTint = ColorStateList(states, colors)
        findViewById<FloatingActionButton>(R.id.createCoupon).imageTintList = whiteTint
        findViewById<ImageView>(R.id.backBtn).setOnClickListener {
            onBackPressed()
        }
        findViewById<FloatingActionButton>(R.id.createCoupon).setOnClickListener {
            // Cleared so AddCouponActivity finds no coupon in the shared field, unlike the edit
            // path.
            AllLocalHandler.dataLocal = null
            startActivity(Intent(this, AddCouponActivity::class.java))
        }

        createUpdateWebsiteButton(findViewById(R.id.rootLayoutCL), "")

    }

    /**
     * Redraws the whole list after data has been cleared or extended.
     */
    fun setRecycleView(data: ArrayList<GetChainCouponResponse.Coupon>) {
        adapter.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Reloading from an empty list on every resume means that returning from AddCouponActivity
        // shows the server's current list; the first request uses 0 as its starting count.
        data.clear()
        setRecycleView(data)
        mPresenter.getCoupons(
            GetChainCouponRequest(
                GetChainCouponRequest.Data(
                    0, GetChainCouponRequest.Data.AdminData(
                        "",
                        ""
                    )
                ), SharedPref.getInstance(this).getString("CHAIN_ID"),
                SharedPref.getInstance(this).getString("userTokenID")
            )
        )
    }

    override fun onSuccessfullyGetCoupons(response: GetChainCouponResponse) {
        isApiHit = true
        // A null or empty page leaves data unchanged, so later scrolling asks again from the same
        // data.size.
        if (response.coupons != null && response.coupons.isNotEmpty()) {
            data.addAll(response.coupons)
            setRecycleView(data)
        }
    }

    fun setAdapter() {

        // Receives disable and countrySymbol as they stand when onCreate calls this.
        adapter = CouponAdapter(
            disable,
            countrySymbol,
            this, this, data
        )
        val linearLayoutManager = LinearLayoutManager(this@SupportCouponActivity)
        findViewById<RecyclerView>(R.id.couponsRV).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.couponsRV).adapter = adapter
        findViewById<RecyclerView>(R.id.couponsRV).addOnScrollListener(object : PaginationListener(linearLayoutManager) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {

                // Passes data.size as the count already loaded; for example, with 20 coupons shown
                // the next request carries 20. isApiHit is cleared first, so further scroll events
                // send nothing until the answer comes.
                if (isApiHit) {
                    isApiHit = false
                    mPresenter.getCoupons(
                        GetChainCouponRequest(
                            GetChainCouponRequest.Data(
                                data.size, GetChainCouponRequest.Data.AdminData(
                                    "",
                                    ""
                                )
                            ), SharedPref.getInstance(this@SupportCouponActivity).getString("CHAIN_ID"),
                            SharedPref.getInstance(this@SupportCouponActivity).getString("userTokenID")
                        )
                    )
                }
            }

        })
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(message)
    }

    override fun hideProgressBar() {
        // Also reopens paging, so any answer that hides the dialog allows the next page request.
        isApiHit = true
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(findViewById(R.id.rootLayoutCL), message)
    }

    override fun onStatusChange(data: GetChainCouponResponse.Coupon) {
        // The update button and IS_NEED_TO_UPDATE flag are set before the save is sent, whatever
        // its outcome.
        showUpdateButton()
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
        // Rebuilds a full save request from the coupon's current fields; discount becomes a string
        // and minOrderAmt a Double, which stays null when absent.
        mPresenter.saveCoupon(
            CreateCouponRequest(
                CreateCouponRequest.Data(
                    CreateCouponRequest.Data.SaveData1(
                        data.active,
                        data.autoDistribute,
                        data.cType,
                        "10",
                        data.couponCode,
                        data.couponName,
                        "",
                        data.debitLoyaltyPoints,
                        data.description,
                        data.discount.toString(),
                        data.duration,
                        data.endDate,
                        data.id,
                        data.maxCap,
                        data.maxUsageCount,
                        data.minOrderAmt?.toDouble(),
                        data.paymentType,
                        data.preTax,
                        data.service,
                        data.startDate,
                        data.type
                    )
                ),
                SharedPref.getInstance(this).getString("CHAIN_ID"),
                SharedPref.getInstance(this).getString("userTokenID")
            )
        )
    }

    /**
     * Returns false and disables editing when the stored ROLENAME equals the operator role string;
     * otherwise it returns true and leaves the create button visible.
     */
    fun checkAndDisableControls(): Boolean {
        if (SharedPref.getInstance(this).getString("ROLENAME") == getString(R.string.roleOperator)) {
            disable = true
            findViewById<FloatingActionButton>(R.id.createCoupon).visibility = View.GONE
            return false
        }
        return true
    }

}
