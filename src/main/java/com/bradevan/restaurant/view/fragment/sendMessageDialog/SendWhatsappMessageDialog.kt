/*
 * Shows a dialog for sending a WhatsApp-style message to a batch of customers and posts it through
 * the web service. The static customer list and listener are set by newInstance before the dialog
 * is created. onCreateView picks a dialling prefix and asks the presenter for the chain's message
 * templates. onSuccessfullyGetDetails fills the spinner, and choosing a template fills the message
 * box. The send button builds one request per customer, and onSuccess reports the count to the
 * listener before dismissing.
 */
package com.bradevan.restaurant.view.fragment.sendMessageDialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse
import com.bradevan.restaurant.model.sendMessages.SendMessageResponse
import com.bradevan.restaurant.model.sendMessages.SendMessageToCustomer
import com.bradevan.restaurant.utils.AppConstants
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.bradevan.restaurant.view.fragment.sendCouponDialog.presenter.SendCouponDialogPresenter
import com.bradevan.restaurant.view.fragment.sendCouponDialog.view.SendCouponDialogView
import com.bradevan.restaurant.web.WebService
import com.bradevan.restaurant.web.handler.SendMessageHandler
import com.zalvetix.popple.view.fragments.basicPreferences.adapter.PreferencesAdapter

class SendWhatsappMessageDialog : BaseDialogFragment(), SendCouponDialogView,
    AdapterView.OnItemSelectedListener, SendMessageHandler {

    @BindView(R.id.customerCountTV)
    lateinit var customersCount: AppCompatTextView

    @BindView(R.id.msgET)
    lateinit var msgET: TextInputEditText

    @BindView(com.website999.restaurant.R.id.durationSpinnerSP)
    lateinit var mSpinner: AppCompatSpinner


    private lateinit var arrayAdapter: PreferencesAdapter
    lateinit var selectedItem: ChainResponse.Lookup1.EmailText1

    var data: ArrayList<String> = arrayListOf()
    var countryCode = "+91"

    lateinit var mContext: Context
    lateinit var mPresenter: SendCouponDialogPresenter




    companion object {
        /**
         * Held statically, so every instance shares the listener and list, and each newInstance
         * call overwrites them; onSuccess needs newInstance to have run first, or this lateinit
         * field throws.
         */
        private lateinit var mListener: SendMessageListener
        var customerList = ArrayList<SearchCustomersResponse.CustList>()


        fun newInstance(listener: SendMessageListener, customerList: java.util.ArrayList<SearchCustomersResponse.CustList>): SendWhatsappMessageDialog {
            mListener = listener
            Companion.customerList = customerList
            return SendWhatsappMessageDialog()
        }
    }

    interface SendMessageListener {

        fun onSendMessage(msg : String)

    }


    /**
     * mContext is set in onAttach, which runs before onCreateView, so the presenter and SharedPref
     * reads here can use it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_send_whatsapp_messge_fragment, container, false)
        mPresenter = SendCouponDialogPresenter(this, mContext)
        ButterKnife.bind(this, view)


        // Dialling prefix prepended to every customer's telephone number
        if (!SharedPref.getInstance(mContext).getBoolean("IS_INDIA")) {
            countryCode = "+1"

        }


        // The region's server, stored at sign-in as CURRENT_COUNTRY, is checked after the
        // IS_INDIA default, so any match here replaces it.
        if (SharedPref.getInstance(mContext).getString("CURRENT_COUNTRY") == "https://admin-au.example/proxy/") {
            countryCode = "+61"

        }
        // Example: with IS_INDIA false the prefix starts as "+1", but a stored CURRENT_COUNTRY
        // equal to APP_BASE_URL turns it back to "+91".
        if (SharedPref.getInstance(mContext).getString("CURRENT_COUNTRY") == AppConstants.APP_BASE_URL) {
            countryCode = "+91"

        }
        if (SharedPref.getInstance(mContext).getString("CURRENT_COUNTRY") == "https://restadmin.example/proxy/") {
            countryCode = "+1"

        }


        customersCount.text = "${customerList.size} ${getString(R.string.customers)}"


        // The admin data is left blank; the request is keyed by the stored chain id and user
        // token.
        val reqData = ChainRequest.Data(
            ChainRequest.Data.AdminData(
                "",
                ""
            )
        )

        val chainRequest =
            ChainRequest(
                reqData, SharedPref.getInstance(mContext).getString("CHAIN_ID"),
                SharedPref.getInstance(mContext).getString("userTokenID")
            )

        // The templates come back through onSuccessfullyGetDetails, which sets the spinner
        // adapter.
        mPresenter.getDetails(chainRequest)
        return view
    }


    @OnClick(R.id.cancelBT)
    fun cancelDialog() {
        dialog?.dismiss()
    }


    /**
     * Reached only by the send button, since isCancelable is false and the dialog otherwise closes
     * through cancel or a successful send.
     */
    @OnClick(R.id.sendBT)
    fun sendMessageToCustomers() {
        // Any exception while building the list is only logged, and nothing is sent.
        try {


            val msg = msgET.text.toString()
            val selectedReason = mSpinner.selectedItem.toString()
            val customerData: ArrayList<SendMessageToCustomer> = arrayListOf()

            customerList.forEach { recipient ->
                val customer = SendMessageToCustomer()
                // The prefix is joined to the stored number with no separator, so "+1" and
                // "5551234" give "+15551234".
                customer.custNum = arrayListOf("$countryCode${recipient.telephone}")
                customer.device = "Android"
                customer.message = msg
                customer.reason = selectedReason
                // First and last names are joined with no space, and a null part becomes empty, so
                // "X" and null give "X".
                customer.custName = arrayListOf("${recipient.fName ?: ""}${recipient.lName ?: ""}")
                customerData.add(customer)
            }

            sendMessage(customerData)

        } catch (e: Exception) {
            Log.e("ggn", e.message)
        }
    }


    fun sendMessage(request: MutableList<SendMessageToCustomer>) {

        // All customers go in one call, and this dialog receives onSuccess, onError or
        // onServerError.
        WebService.getInstance().sendMessage(request, this)
    }


    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {

        // requireView throws if the view is gone, so this only works while the dialog's view
        // exists.
        showBaseToast(
            view = requireView().findViewById<RelativeLayout>(R.id.rootLayoutCL),
            message = message
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        isCancelable = false
        // The window's own attributes are copied first so that gravity and animation survive, and
        // then only the size is overridden: full width, height wrapped to the content.
        val params = WindowManager.LayoutParams()
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER)
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params

    }


    override fun onSuccessfullyGetDetails(response: ChainResponse) {
        // Only templates whose event is "SendSMS" are offered, and the !! calls throw if the
        // response has no lookup or emailText.
        arrayAdapter = PreferencesAdapter(mContext,
            android.R.layout.simple_spinner_item,
            response.lookup!!.emailText!!.filter { it.event == "SendSMS" })
        mSpinner.adapter = arrayAdapter
        // Setting the listener after the adapter lets the spinner's usual initial selection fill
        // the message box with the first template.
        mSpinner.onItemSelectedListener = this
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // selectedItem stays uninitialised until the first selection.
        selectedItem = arrayAdapter.getSelectedItem(position)
        // Fill the template's placeholders and decode its HTML entities
        val msg = selectedItem.emailText
            ?.replace("&lt;br /&gt;", "\n", true)
            ?.replace("&quot;", "\"", true)
            ?.replace("##COUPON_NAME##", "", true)
            ?.replace("##CUSTOMER##", SharedPref.getInstance(mContext).getString("USERNAME"), true)
            ?.replace("##RESTAURANT_NAME##", SharedPref.getInstance(mContext).getString("RESTNAME"))



        // Overwrites anything already typed. Each replace ignores case except the restaurant-name
        // one. For example, "Hi ##customer##&lt;br /&gt;" becomes "Hi " plus the stored USERNAME
        // and a newline.
        msgET.setText(msg)
    }

    override fun onSuccessfullySendCoupon(response: String) {

    }


    override fun onSuccess(response: SendMessageResponse) {

        // Chooses the singular for exactly one customer: 1 gives "… to 1 Customer" and 3 gives "…
        // to 3 Customers".
        if (SendWhatsappMessageDialog.customerList.size == 1) {
            mListener.onSendMessage("${getString(R.string.sent_successfully)} to ${SendWhatsappMessageDialog.customerList.size} Customer")
        } else {
            mListener.onSendMessage("${getString(R.string.sent_successfully)} to ${SendWhatsappMessageDialog.customerList.size} Customers")

        }
        // Dismissal comes after the listener call, so the caller gets the message before the
        // dialog closes.
        dialog?.dismiss()
    }

    override fun onError(message: String?) {
        // A null message shows as an empty toast rather than being skipped.
        showFeedbackMessage(message = message ?: "")
    }

    override fun onServerError(message: String?) {
        showFeedbackMessage(message = message ?: "")

    }

}
