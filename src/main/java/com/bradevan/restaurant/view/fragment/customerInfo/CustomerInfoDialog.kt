/*
 * Shows one customer's contact details and order figures in a dialog, and offers to send that
 * customer a coupon. newInstance stores the customer in the companion object before the fragment
 * exists. onCreateView then reads it, builds a GetCustDetailsRequest from shared-preference values
 * and hands it to CustomerInfoPresenter, whose success callback fills the text views. onAttach has
 * to run before onCreateView because mContext is set there. onActivityCreated then makes the
 * dialog non-cancelable, centered and full width.
 */
package com.bradevan.restaurant.view.fragment.customerInfo

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.GetCustDetails.Data
import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsRequest
import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsResponse
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.SendCouponFromDialogActivity
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.bradevan.restaurant.view.fragment.customerInfo.presenter.CustomerInfoPresenter
import com.bradevan.restaurant.view.fragment.customerInfo.view.CustomerInfoView

class CustomerInfoDialog : BaseDialogFragment(), CustomerInfoView {

    /**
     * Set in onAttach, and read by the presenter, the shared preferences, the progress dialog and
     * the Intent, so none of these can run before attach.
     */
    lateinit var mContext: Context
    lateinit var mPresenter:CustomerInfoPresenter
    /**
     * Prefix for the amount fields; it stays "₹" unless getBoolean("IS_INDIA") returns false, in
     * which case onCreateView switches it to "$".
     */
    var countrySymbol = "₹"
    @BindView(com.website999.restaurant.R.id.rootLayoutCL)
    lateinit var rootLayoutCL: RelativeLayout

    @BindView(R.id.customerNameTV)
    lateinit var customerNameTV: AppCompatTextView
    @BindView(R.id.customerMobTV)
    lateinit var customerMobTV: AppCompatTextView
    @BindView(R.id.customerMailTV)
    lateinit var customerMailTV: AppCompatTextView
    @BindView(R.id.customerAddressTV)
    lateinit var customerAddressTV: AppCompatTextView
    @BindView(R.id.numOrdersTV)
    lateinit var numOrdersTV: AppCompatTextView
    @BindView(R.id.totalAmountTV)
    lateinit var totalAmountTV: AppCompatTextView
    @BindView(R.id.avgOrderTV)
    lateinit var avgOrderTV: AppCompatTextView
    @BindView(R.id.lastorderTV)
    lateinit var lastorderTV: AppCompatTextView

    companion object {
        /**
         * Held in the companion rather than in the fragment, so it is shared by every instance and
         * the most recent newInstance call decides which customer is shown.
         */
        lateinit var customer: SearchCustomersResponse.CustList

        fun newInstance(customer: SearchCustomersResponse.CustList): CustomerInfoDialog {
            this.customer = customer
            return CustomerInfoDialog()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_customer_info, container, false)
        // Binding has to happen before any @BindView field is touched, both here and in the
        // presenter callbacks.
        ButterKnife.bind(this, view)
        // The symbol is chosen before the request is sent, so it is already in place when
        // OnSuccessfulltGetCustomerInfo formats the amounts.
        if (!SharedPref.getInstance(mContext).getBoolean("IS_INDIA"))
            countrySymbol = "$"
        mPresenter = CustomerInfoPresenter(this, mContext)
        var getCustDetailsRequest = GetCustDetailsRequest()
        var data= Data()
        data.custId=customer.custId
        // When RestChainId is not empty it is parsed as a Long, so "42" becomes locationId 42.
        val restChainId = SharedPref.getInstance(mContext).getString("RestChainId")
        // An empty chain id means no location is selected
        if (restChainId.equals(""))
            data.locationId = -1
        else
            data.locationId =restChainId.toLong()
        getCustDetailsRequest.chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        getCustDetailsRequest.tId = SharedPref.getInstance(mContext).getString("userTokenID")
        getCustDetailsRequest.data = data
        // The request is sent from onCreateView, so every time the view is recreated the details
        // are fetched again.
        mPresenter.getCutomerInfo(getCustDetailsRequest)

        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }


    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(rootLayoutCL, message)
    }

    @OnClick(R.id.cancelTV)
    fun cancelDialog(){
        dialog?.dismiss()
    }

    @OnClick(R.id.sendCouponTV)
    fun sendCoupon(){
        // The dialog is dismissed first, then the activity is started. Null names are sent as "",
        // while the mail extra is passed unchanged.
        dialog?.dismiss()
        val intent = Intent(mContext, SendCouponFromDialogActivity::class.java)
        intent.putExtra("lname", customer.lName ?: "")
        intent.putExtra("fname", customer.fName ?: "")
        intent.putExtra("mail", customer.eMail)
        startActivity(intent)
    }

    /**
     * Amounts get countrySymbol plus a space, so a usedAmount of 250 with the default symbol shows
     * "₹ 250". The order count and last order are shown as returned.
     */
    override fun OnSuccessfulltGetCustomerInfo(response: GetCustDetailsResponse) {
        customerNameTV.text=response.customerName
        customerMobTV.text=response.telephone
        customerMailTV.text=response.email
        customerAddressTV.text=response.address1

        numOrdersTV.text=response.numberofOrders
        totalAmountTV.text=countrySymbol+" "+response.usedAmount
        avgOrderTV.text=countrySymbol+" "+response.averageOrder
        lastorderTV.text=response.lastOrder
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside touches no longer close the dialog, so it closes through
        // cancelDialog or sendCoupon.
        isCancelable = false
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER)
        // The copy picks up the animation and gravity just set on the window's attributes, so only
        // width and height change when the copy is written back.
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }
}
