/*
 * Shows a dialog that lets the user cancel an order by picking a cancellation email text from a
 * spinner. When the view is created, it builds a ChainRequest from the chain and token ids in
 * SharedPref and asks the presenter for details. onSuccessfullyGetDetails filters the returned
 * texts and fills the spinner, and onItemSelected records the user's choice. The cancel-order
 * button sends a CancelOrderRequest with the order id from the companion object, and onCancelOrder
 * then notifies the shared listener, shows the reply and closes the dialog. Call newInstance
 * first, because it stores the listener that onCancelOrder reads.
 */
package com.bradevan.restaurant.view.fragment.cancel_order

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
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.google.android.material.textview.MaterialTextView
import com.bradevan.restaurant.model.cancelOrder.CancelOrderRequest
import com.bradevan.restaurant.model.cancelOrder.CancelOrderResponse
import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.bradevan.restaurant.view.fragment.cancel_order.presenter.CancelOrderDialogPresenter
import com.bradevan.restaurant.view.fragment.cancel_order.view.CancelOrderDialogView
import com.zalvetix.popple.view.fragments.basicPreferences.adapter.PreferencesAdapter
import com.website999.restaurant.R

class CancelOrderDialog : BaseDialogFragment(), CancelOrderDialogView , AdapterView.OnItemSelectedListener{


    @BindView(R.id.durationSpinnerSP)
    lateinit var mSpinner : AppCompatSpinner

    @BindView(R.id.rootLayoutCL)
    lateinit var rootLayout : CoordinatorLayout

    lateinit var mPresenter : CancelOrderDialogPresenter
    lateinit var mContext   : Context

    @BindView(R.id.cancelBT)
    lateinit var cancel : MaterialTextView

    @BindView(com.bradevan.restaurant.R.id.cancelOrderBT)
    lateinit var cancelOrder : MaterialTextView

    private lateinit var arrayAdapter : PreferencesAdapter

    lateinit var selectedItem : ChainResponse.Lookup1.EmailText1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  inflater.inflate(com.bradevan.restaurant.R.layout.dialog_cancel_order, container, false)
        ButterKnife.bind(this, view)
        // The presenter needs mContext, which onAttach sets before onCreateView runs.
        mPresenter  = CancelOrderDialogPresenter(this, mContext)

        val adminData = ChainRequest.Data.AdminData("","")
        val data = ChainRequest.Data(adminData)

        // cancelOrder reads the same two SharedPref keys, so both requests carry the same chain
        // and token ids.
        val chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        val tokenId = SharedPref.getInstance(mContext).getString("userTokenID")

        val request = ChainRequest(data,chainId,tokenId)

        mPresenter.getDetails(request)
        return view
    }

    @OnClick(com.bradevan.restaurant.R.id.cancelOrderBT)
    fun cancelOrder(){
        val username    = SharedPref.getInstance(mContext).getString("USERNAME")
        // Only onItemSelected assigns selectedItem; with no CancelOrder text the subject is empty.
        val emailSubject    = if (this::selectedItem.isInitialized) selectedItem.emailSubject else ""


        // orderId lives in the companion object, so it is whatever id the latest newInstance call
        // stored, and "cancel" is the status being requested.
        val orderStatus = CancelOrderRequest.Data.OrderStatus(username,"",orderId,emailSubject,"cancel")
        val data        = CancelOrderRequest.Data(orderStatus)

        val chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        val tokenId = SharedPref.getInstance(mContext).getString("userTokenID")

        val request = CancelOrderRequest(data,chainId,tokenId)

        mPresenter.cancelOrder(request)
    }

    @OnClick(R.id.cancelBT)
    fun dismissDialog(){
        // Because onActivityCreated turns off isCancelable, back presses and outside taps leave
        // the dialog open, which makes this button the user's way out.
        dialog?.dismiss()
    }


//=========================implementation=====================================================================
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeping the context here lets onCreateView, the presenter and the SharedPref reads use
        // it after attachment.
        mContext = context
    }

    override fun onCancelOrder(response: CancelOrderResponse) {
        // The listener is notified before the dialog closes, and this line throws if newInstance
        // never set it.
        listener.onCancelOrder()
        showFeedbackMessage("${response.responseMsg}")
        dialog?.dismiss()
    }

    override fun onSuccessfullyGetDetails(response: ChainResponse) {
        val list = ArrayList<ChainResponse.Lookup1.EmailText1>()
        // Both !! operators throw if the response has no lookup or no emailText list.
        list.addAll(response.lookup!!.emailText!!)
        // Keep only the cancel-order texts; iterate a copy while removing from the original
        for (item in list) if (!item.event.equals("CancelOrder")) response.lookup!!.emailText!!.remove(item)
        // The adapter gets the filtered list itself. For example, texts with events CancelOrder,
        // Refund and CancelOrder leave two spinner entries.
        arrayAdapter    = PreferencesAdapter(mContext,com.bradevan.restaurant.R.layout.spinner_list_item,response.lookup!!.emailText!!)
        mSpinner.adapter = arrayAdapter
        // The listener is attached after the adapter, so the spinner's first automatic selection
        // reaches onItemSelected and sets selectedItem.
        mSpinner.onItemSelectedListener = this
    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext,message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        showBaseToast(rootLayout,message)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        // position indexes the filtered list handed to the adapter, so the chosen text is always a
        // CancelOrder one.
        selectedItem = arrayAdapter.getSelectedItem(position)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This makes the dialog ignore back presses and taps outside it.
        isCancelable = false
        val layoutParams = WindowManager.LayoutParams()
        val window = dialog?.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = com.bradevan.restaurant.R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER)
        // Copying the current attributes keeps the animation and gravity set just above, and then
        // the dialog is widened to full width with a height that fits its content.
        layoutParams.copyFrom(window?.attributes)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    interface CancelOrderListener {
        fun onCancelOrder()
    }

    companion object {
        /**
         * These companion fields outlive any one dialog and are shared by every instance, so a
         * later newInstance call replaces them for a dialog that is already open.
         */
        lateinit var listener : CancelOrderListener
        private var  orderId : String       = ""

        fun newInstance(listener: CancelOrderListener, orderId : String) : CancelOrderDialog{
            this.listener = listener
            this.orderId    = orderId
            return CancelOrderDialog()
        }
    }
}
