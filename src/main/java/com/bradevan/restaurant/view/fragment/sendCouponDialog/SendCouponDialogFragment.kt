/*
 * Shows a dialog that sends one coupon to a list of customers. newInstance stores the listener,
 * coupon and customers in companion fields, which onCreateView then reads to fill the header and
 * to ask the presenter for chain details. onSuccessfullyGetDetails loads the spinner with
 * "SendCoupon" templates, and picking one writes its text into the message field. The send button
 * turns each customer into a request entry for the presenter, and on success the listener gets a
 * count message and the dialog closes. mContext comes from onAttach and must be set before
 * onCreateView runs.
 */
package com.bradevan.restaurant.view.fragment.sendCouponDialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.bradevan.restaurant.model.CustDatum
import com.bradevan.restaurant.model.Data
import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.bradevan.restaurant.view.fragment.sendCouponDialog.presenter.SendCouponDialogPresenter
import com.bradevan.restaurant.view.fragment.sendCouponDialog.view.SendCouponDialogView
import com.zalvetix.popple.view.fragments.basicPreferences.adapter.PreferencesAdapter
import com.website999.restaurant.R

class SendCouponDialogFragment : BaseDialogFragment(), SendCouponDialogView, AdapterView.OnItemSelectedListener {
    /**
     * Set in onAttach and used for the presenter and SharedPref reads, so any use before attach
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    var data: ArrayList<String> = ArrayList()
    lateinit var mPresenter: SendCouponDialogPresenter
    private lateinit var arrayAdapter: PreferencesAdapter
    /**
     * Assigned only in onItemSelected, so reading it before the spinner reports a selection
     * throws.
     */
    lateinit var selectedItem: ChainResponse.Lookup1.EmailText1
    @BindView(R.id.couponNameTV)
    lateinit var couponNameTV: AppCompatTextView

    @BindView(com.bradevan.restaurant.R.id.customerCountTV)
    lateinit var customersCount: AppCompatTextView

    @BindView(R.id.durationSpinnerSP)
    lateinit var mSpinner: AppCompatSpinner

    @BindView(com.bradevan.restaurant.R.id.msgET)
    lateinit var msgET: TextInputEditText

    /**
     * Receives the success text built in onSuccessfullySendCoupon.
     */
    interface SendCouponListener {
        fun onSendCoupon(msg: String)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(com.bradevan.restaurant.R.layout.dialog_send_coupon_fragment, container, false)
        // Needs mContext, which onAttach has already set by this point in the fragment lifecycle.
        mPresenter = SendCouponDialogPresenter(this, mContext)
        // Binding must come before the text assignments below, because the lateinit views are only
        // filled here.
        ButterKnife.bind(this, view)
        // With three customers, this shows "3 " followed by the customers string resource.
        customersCount.text =
            customerList.size.toString() + " " + getString(com.bradevan.restaurant.R.string.customers)
        couponNameTV.text = couponName
        // Sends empty admin data plus the stored chain id and token, and the answer arrives in
        // onSuccessfullyGetDetails.
        mPresenter.getDetails(
            ChainRequest(
                data = ChainRequest.Data(
                    adminData = ChainRequest.Data.AdminData(
                        "", ""
                    )
                ), chainId = SharedPref.getInstance(mContext).getString(
                    "CHAIN_ID"
                ), tId = SharedPref.getInstance(mContext).getString(
                    "userTokenID"
                )
            )
        )

        return view
    }

    @OnClick(R.id.sendBTN)
    fun sendCouponsToCustomers() {
        val sendCouponRequest = SendCouponRequest()
        val data = Data()
        val custDatumArrayList: MutableList<CustDatum> = ArrayList()
        // Makes one entry per customer, and every entry carries couponName as its coupon code; an
        // empty list sends an empty custData.
        for (item in customerList) {
            val datum = CustDatum()
            datum.fName = item.fName
            datum.lName = item.lName
            datum.email = item.eMail
            datum.couponCode = couponName
            custDatumArrayList.add(datum)
        }
        data.custData = custDatumArrayList
        sendCouponRequest.chainId = SharedPref.getInstance(mContext).getString(
            "CHAIN_ID"
        )
        sendCouponRequest.tId =
            SharedPref.getInstance(mContext).getString(
                "userTokenID"
            )
        sendCouponRequest.data = data
        // The result comes back through onSuccessfullySendCoupon.
        mPresenter.sendCoupon(sendCouponRequest)
    }

    @OnClick(R.id.cancelBTN)
    fun cancelDialog() {
        dialog?.dismiss()
    }

    override fun onSuccessfullySendCoupon(response: String) {
        // A size of exactly 1 uses "Customer", while 0 or 2 and more use "Customers", e.g. "Coupon
        // sent to 4 Customers Successfully".
        if (customerList.size == 1) {
            mListener.onSendCoupon("Coupon sent to " + customerList.size.toString() + " Customer Successfully")
        } else {
            mListener.onSendCoupon("Coupon sent to " + customerList.size.toString() + " Customers Successfully")
        }

        // Dismisses only after the listener has been told, so the caller gets the message even
        // though the dialog closes.
        dialog?.dismiss()

    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)

    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()

    }

    override fun showFeedbackMessage(message: String) {
        // requireView throws if the fragment has no view, so this only works while the dialog is
        // shown.
        showBaseToast(requireView().findViewById<RelativeLayout>(R.id.rootLayoutCL), message)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    companion object {
        /**
         * Companion fields are shared by every instance, and each newInstance call overwrites
         * them; mListener must be set by newInstance before a send succeeds.
         */
        private lateinit var mListener: SendCouponListener
        var couponName: String = ""
        var couponId: Int = 0
        /**
         * Replaces ##RESTAURANT_NAME## in the template; newInstance does not set it, so it stays
         * "" unless assigned directly.
         */
        var restName: String = ""
        var customerList : ArrayList<SearchCustomersResponse.CustList> = ArrayList()
        fun newInstance(
            listener: SendCouponListener,
            customerList: ArrayList<SearchCustomersResponse.CustList>,
            couponName: String,
            couponId: Int
        ): SendCouponDialogFragment {
            mListener = listener
            this.couponId = couponId
            this.couponName = couponName
            this.customerList = customerList
            return SendCouponDialogFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With this off, back presses and outside taps do not close the dialog, and only the
        // cancel button or a successful send does.
        isCancelable = false
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations =
            com.bradevan.restaurant.R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER)
        // Animation and gravity are set first so that copyFrom carries them over before the width
        // and height are overridden.
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    override fun onSuccessfullyGetDetails(response: ChainResponse) {
        // Throws if lookup or emailText is null, and the case-sensitive filter keeps only
        // templates whose event is exactly "SendCoupon".
        arrayAdapter = PreferencesAdapter(
            mContext,
            android.R.layout.simple_spinner_item,
            response.lookup!!.emailText!!.filter { it.event.equals("SendCoupon") })
        mSpinner.adapter = arrayAdapter
        mSpinner.onItemSelectedListener = this
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedItem = arrayAdapter.getSelectedItem(position)
        // The first four replacements ignore case and the last one does not; e.g. "Hi
        // ##CUSTOMER##&lt;br /&gt;Enjoy" becomes "Hi " plus a newline plus "Enjoy", and a null
        // template clears the field.
        msgET.setText(
            selectedItem.emailText?.replace(
                "&lt;br /&gt;",
                "\n",
                true
            )?.replace(
                "##COUPON_NAME##",
                "",
                true
            )?.replace(
                "##CUSTOMER##",
                "",
                true
            )?.replace(
                "##RESTAURANT_NAME##",
                restName,
                true
            )?.replace("&quot;", "")
        )
    }

    /**
     * Leaves the message text and selectedItem as they were.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
