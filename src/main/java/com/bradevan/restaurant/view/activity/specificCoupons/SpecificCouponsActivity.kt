/*
 * Asks for the coupons available for one order, using its id as a String. It lists them with an
 * inline adapter created for each response. Tapping a row opens SendCouponFromOrdersDialog with
 * the email, order id, coupon and restaurant name. The dialog reports back through onSendCoupon.
 */
package com.bradevan.restaurant.view.activity.specificCoupons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsRequest
import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.specificCoupons.presenter.SpecificCouponsActivityPresenter
import com.bradevan.restaurant.view.activity.specificCoupons.view.SpecificCouponsActivityView
import com.bradevan.restaurant.view.common.BaseActivity
import com.bradevan.restaurant.view.fragment.sendCouponOrders.SendCouponFromOrdersDialog

/**
 * The coupons one order's customer may get (GetCouponUserMustOwn); tapping one opens the send
 * dialog for it.
 */
class SpecificCouponsActivity : BaseActivity(), SpecificCouponsActivityView, SendCouponFromOrdersDialog.SendCouponListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_specific_coupons)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.send_coupon))
        findViewById<RecyclerView>(R.id.couponsRV).layoutManager = LinearLayoutManager(this)
        val pref = SharedPref.getInstance(this)
        // Read with getStringExtra, matching the String that OrderDetailActivity puts.
        SpecificCouponsActivityPresenter(this, this).getCoupons(SpecificCouponsRequest(
            SpecificCouponsRequest.Data(intent.getStringExtra("PREFERENCE_ORDER_ID")),
            pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onSuccessfullyGetCoupons(response: SpecificCouponsResponse) {
        val coupons = response.coupons ?: listOf()
        // An empty or null list shows the none-found text over an empty list.
        findViewById<View>(R.id.noCouponsTV).visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
        // Created anew on each response. It keeps the coupons list through the closure.
        findViewById<RecyclerView>(R.id.couponsRV).adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            // A plain holder: views are looked up again on every bind.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_specific_coupon, parent, false)) {}

            override fun getItemCount() = coupons.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val coupon = coupons[position]
                holder.itemView.findViewById<AppCompatTextView>(R.id.couponNameTV).text = coupon.couponName
                holder.itemView.findViewById<AppCompatTextView>(R.id.couponDesTV).text = coupon.description ?: ""
                // Missing values become defaults: coupon id 0, and empty strings for the email,
                // order id and names.
                holder.itemView.setOnClickListener {
                    SendCouponFromOrdersDialog.newInstance(this@SpecificCouponsActivity, intent.getStringExtra("Email") ?: "",
                        intent.getStringExtra("PREFERENCE_ORDER_ID") ?: "", coupon.couponId ?: 0, coupon.couponName ?: "",
                        intent.getStringExtra("RESTNAME") ?: SharedPref.getInstance(this@SpecificCouponsActivity).getString("RESTNAME"))
                        .show(supportFragmentManager, getString(R.string.send_coupon))
                }
            }
        }
    }

    /**
     * The dialog's result message is shown as a toast.
     */
    override fun onSendCoupon(msg: String) = showFeedbackMessage(msg)

    override fun showFeedbackMessage(message: String) =
        showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
