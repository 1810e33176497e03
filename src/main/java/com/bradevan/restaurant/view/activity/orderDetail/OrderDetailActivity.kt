/*
 * Loads one order by id and fills its views from the response. Confirm and cancel each change the
 * order on the server, then reload it, so status, totals and buttons are redrawn from fresh data.
 * The send coupon button opens SpecificCouponsActivity with the order id as a String, the email
 * extra and the loaded restaurant name.
 */
package com.bradevan.restaurant.view.activity.orderDetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderResponse
import com.bradevan.restaurant.model.orderDetail.OrderDetailRequest
import com.bradevan.restaurant.model.orderDetail.OrderDetailResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.orderDetail.presenter.OrderDetailActivityPresenter
import com.bradevan.restaurant.view.activity.orderDetail.view.OrderDetailActivityView
import com.bradevan.restaurant.view.activity.specificCoupons.SpecificCouponsActivity
import com.bradevan.restaurant.view.common.BaseActivity
import com.bradevan.restaurant.view.fragment.cancel_order.CancelOrderDialog

/**
 * One order (extras PREFERENCE_ORDER_ID, Phone, Email): header, customer, service, status, items
 * and totals; an Active order can be confirmed or cancelled, and the customer can get a coupon.
 */
class OrderDetailActivity : BaseActivity(), OrderDetailActivityView, CancelOrderDialog.CancelOrderListener {

    private lateinit var mPresenter: OrderDetailActivityPresenter
    /**
     * Is 0 when the extra is missing, and that 0 is still sent in requests.
     */
    private var orderId = 0
    /**
     * Null until the first response arrives. It feeds the RESTNAME extra for the coupon screen.
     */
    private var order: OrderDetailResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.order_detail))
        mPresenter = OrderDetailActivityPresenter(this, this)
        orderId = intent.getIntExtra("PREFERENCE_ORDER_ID", 0)
        findViewById<View>(R.id.confirmOrderBT).setOnClickListener { confirmOrder() }
        findViewById<View>(R.id.cancelOrderBT).setOnClickListener {
            // The dialog gets the id as a String, and this activity is its listener.
            CancelOrderDialog.newInstance(this, orderId.toString()).show(supportFragmentManager, getString(R.string.cancel_order))
        }
        findViewById<View>(R.id.sendCouponBT).setOnClickListener {
            // If tapped before the order loads, RESTNAME is null. SpecificCouponsActivity then
            // falls back to the saved RESTNAME.
            startActivity(Intent(this, SpecificCouponsActivity::class.java)
                .putExtra("PREFERENCE_ORDER_ID", orderId.toString())
                .putExtra("Email", intent.getStringExtra("Email"))
                .putExtra("RESTNAME", order?.restName))
        }
        getOrderDetail()
    }

    private fun getOrderDetail() {
        val pref = SharedPref.getInstance(this)
        mPresenter.getOrderDetail(OrderDetailRequest(OrderDetailRequest.Data(orderId), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    private fun confirmOrder() {
        val pref = SharedPref.getInstance(this)
        // Built from the signed-in USERNAME and the "confirm" action for this order.
        val data = ConfirmOrderRequest.Data(ConfirmOrderRequest.Data.OrderStatus(pref.getString("USERNAME"), "", "00", orderId, "confirm"))
        mPresenter.confirmUserOrder(ConfirmOrderRequest(data, pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    override fun onSuccessfullyGetOrderDetails(response: OrderDetailResponse) {
        order = response
        val symbol = if (SharedPref.getInstance(this).getBoolean("IS_INDIA")) "\u20b9" else "$"
        setText(R.id.orderNumberTV, response.orderNumber)
        setText(R.id.orderDateTV, response.orderDate)
        setText(R.id.restNameTV, response.restName)
        setText(R.id.custNameTV, response.custName)
        // When the response has no phone or email, the value passed in by the opening screen is
        // shown.
        setText(R.id.custPhoneTV, response.custPhone ?: intent.getStringExtra("Phone"))
        setText(R.id.custEmailTV, response.custEmail ?: intent.getStringExtra("Email"))
        setText(R.id.custAddressTV, response.custAddress)
        setText(R.id.serviceTV, response.restService)
        setText(R.id.statusTV, response.statusName)
        setText(R.id.subTotalTV, symbol + response.subTotal)
        setText(R.id.taxTV, symbol + response.tax)
        setText(R.id.deliveryChargeTV, symbol + response.deliveryCharge)
        setText(R.id.discountTV, symbol + response.discount)
        setText(R.id.totalTV, symbol + response.total)
        val itemsLL = findViewById<LinearLayout>(R.id.itemsLL)
        // Cleared first, so a reload after confirming or cancelling does not duplicate item rows.
        itemsLL.removeAllViews()
        for (item in response.items ?: listOf()) {
            val row = LayoutInflater.from(this).inflate(R.layout.adapter_order_detail_item, itemsLL, false)
            row.findViewById<AppCompatTextView>(R.id.itemNameTV).text =
                if (item.size.isNullOrBlank()) item.name else "${item.name} (${item.size})"
            // Shown with a leading x, for example "x2".
            row.findViewById<AppCompatTextView>(R.id.itemQtyTV).text = "x${item.qty}"
            row.findViewById<AppCompatTextView>(R.id.itemPriceTV).text = symbol + item.price
            itemsLL.addView(row)
        }
        // Compared as an exact string. Any other status hides both action buttons.
        val active = response.statusName == "Active"
        findViewById<View>(R.id.confirmOrderBT).visibility = if (active) View.VISIBLE else View.GONE
        findViewById<View>(R.id.cancelOrderBT).visibility = if (active) View.VISIBLE else View.GONE
    }

    private fun setText(id: Int, text: String?) {
        // Null values show as blank text.
        findViewById<AppCompatTextView>(id).text = text ?: ""
    }

    override fun onSuccessfullyConfirmOrder(response: ConfirmOrderResponse) {
        showFeedbackMessage(response.responseMsg.toString())
        // Reloads so the new status and button visibility come from the server.
        getOrderDetail()
    }

    /**
     * After a cancel, the order is fetched again the same way.
     */
    override fun onCancelOrder() = getOrderDetail()

    override fun showFeedbackMessage(message: String) =
        showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
