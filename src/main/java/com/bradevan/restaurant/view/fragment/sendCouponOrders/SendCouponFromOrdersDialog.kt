/*
 * Sends a coupon e-mail for an order through a dialog. newInstance stores the recipient, order,
 * coupon, names and listener in companion fields that every instance reads. On creation the
 * presenter requests chain lookup data, and the e-mail texts for the SendCoupon event fill a
 * spinner. Picking an entry writes its template, with placeholders filled, into the message box.
 * Send passes the edited text and the chosen template id to the presenter, and its success
 * callback reports the response message to the listener and closes the dialog.
 */
package com.bradevan.restaurant.view.fragment.sendCouponOrders

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.sendCoupon.SendCouponRequest
import com.bradevan.restaurant.model.sendCoupon.SendCouponResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.bradevan.restaurant.view.fragment.sendCouponOrders.presenter.SendCouponOrdersPresenter
import com.bradevan.restaurant.view.fragment.sendCouponOrders.view.SendCouponFromOrdersView
import com.zalvetix.popple.view.fragments.basicPreferences.adapter.PreferencesAdapter
import com.website999.restaurant.R

class SendCouponFromOrdersDialog : BaseDialogFragment(), SendCouponFromOrdersView,
    AdapterView.OnItemSelectedListener, AllLocalHandler {
    @BindView(R.id.rootLayoutCL)
    lateinit var rootLayoutCL: RelativeLayout
    @BindView(R.id.durationSpinnerSP)
    lateinit var mSpinner: AppCompatSpinner
    @BindView(R.id.msgET)
    lateinit var msgET: AppCompatEditText

    @BindView(R.id.couponNameTV)
    lateinit var nameTV: AppCompatTextView

    /**
     * Set in onAttach, which runs before onCreateView, so the presenter and the SharedPref reads
     * there already have a context.
     */
    lateinit var mContext: Context
    lateinit var mPresenter: SendCouponOrdersPresenter
    var data: ArrayList<String> = ArrayList<String>()
    /**
     * Assigned only when details arrive; onItemSelected relies on it, which holds because the
     * spinner gets its listener only after this adapter is set.
     */
    private lateinit var arrayAdapter: PreferencesAdapter
    lateinit var selectedItem: ChainResponse.Lookup1.EmailText1


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.dialog_send_specific_coupon, container, false)
        // The presenter must exist before getDetails below, and the view must be bound before
        // nameTV is written.
        mPresenter = SendCouponOrdersPresenter(this, mContext)
        ButterKnife.bind(this, view)

        // name is the companion value from the latest newInstance call, not a fragment argument.
        nameTV.text=name

        // The chain id and user token come from SharedPref under these keys; the presenter reports
        // back through onSuccessfullyGetDetails.
        mPresenter.getDetails(
            ChainRequest(
            ChainRequest.Data(
            ChainRequest.Data.AdminData("",""))
            , SharedPref.getInstance(mContext).getString("CHAIN_ID"),
                SharedPref.getInstance(mContext).getString("userTokenID")))


        return view
    }


    @OnClick(R.id.cancelBtn)
    fun cancelDialog()
    {
        dialog?.dismiss()
    }

    @OnClick(R.id.sendBtn)
    fun sendCouponsToCustomer()
    {
        // Whatever the user edited is sent, not the raw template.
        val msg=msgET.text.toString()

          // The isInitialized check keeps this from throwing before any spinner selection has
          // happened.
          mPresenter.sendCoupon(SendCouponRequest(
            SendCouponRequest.Data(
              SendCouponRequest.Data.OrderStatus(
                  couponId,
                  email, msg,
                  orderid ,
                if (this::selectedItem.isInitialized) selectedItem.lookupEmailTextId else null,
                  "sendCoupon"
              )
            ), SharedPref.getInstance(mContext).getString("CHAIN_ID"),
            SharedPref.getInstance(mContext).getString("userTokenID")
        ))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must be set before onCreateView, which builds the presenter with it.
        mContext = context
        // A dialog rebuilt with its recreated host reports to that host.
        if (context is SendCouponListener) mListener = context
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps are ignored, so only cancelBtn or a successful send closes
        // the dialog.
        isCancelable = false
        val params = WindowManager.LayoutParams()
        val window: Window? = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER)
        // Starts from the window's current attributes, keeping the animation and gravity set
        // above, then only width and height are changed.
        params.copyFrom(window?.attributes)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    companion object {

        /**
         * Static, so it is shared by all instances; onAttach replaces it when the host implements
         * SendCouponListener.
         */
        private lateinit var  mListener: SendCouponListener
        var email = ""
        var orderid=""
        var name=""
        var restName=""
        var couponId: Int=0
        /**
         * Values go into shared companion fields, so each dialog sends with whatever the most
         * recent call set.
         */
        fun newInstance(listener: SendCouponListener, email: String, orderId: String, coupondId: Int, name: String,
                        restName: String)
                : SendCouponFromOrdersDialog {
            mListener = listener
            this.email = email
            this.orderid=orderId
            this.couponId=coupondId
            this.name=name
            this.restName=restName
            return SendCouponFromOrdersDialog()
        }
    }


    override fun onSuccessfullySendCoupon(response: SendCouponResponse) {
        // A null responseMsg is passed on as an empty string.
        mListener.onSendCoupon(response.responseMsg ?: "")
        dialog?.dismiss()
    }

    override fun onSuccessfullyGetDetails(response: ChainResponse) {

        // Both lookup and emailText are asserted non-null, so a response without them throws here.
        val list = response.lookup!!.emailText

        // Only entries whose event equals "SendCoupon" exactly, including case, reach the spinner;
        // an empty result leaves nothing to select.
        arrayAdapter = PreferencesAdapter(mContext, android.R.layout.simple_spinner_item, list!!.filter {
            it.event.equals("SendCoupon")
        }
        )
        mSpinner.adapter=arrayAdapter
        // Set after the adapter, so the first selection event the spinner delivers finds
        // arrayAdapter initialized.
        mSpinner.onItemSelectedListener=this
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        // The message is shown against the dialog's root layout.
        showBaseToast(rootLayoutCL, message)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        //Do Nothing
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

            // selectedItem is assigned only here; without a selection the coupon goes with no template.
            selectedItem = arrayAdapter.getSelectedItem(position)

        // Fill the template placeholders of the selected e-mail text
        val message = selectedItem.emailText?.replace("&lt;br /&gt;", "\n", true)
            ?.replace("##COUPON_NAME##", name, true)
            ?.replace("##CUSTOMER##",AllLocalHandler.custName,true)
            ?.replace("##RESTAURANT_NAME##",restName,true)
            ?.replace("&quot;","",false)


        // Placeholder tags are matched ignoring case, but "&quot;" is removed only in that exact
        // case. For example, "Hi ##customer##&lt;br /&gt;" with custName "Sam" becomes "Hi Sam"
        // and a newline. If emailText is null, message is null too.
        msgET.setText(message)


    }

    interface SendCouponListener{
        fun onSendCoupon(msg: String)
    }
}
