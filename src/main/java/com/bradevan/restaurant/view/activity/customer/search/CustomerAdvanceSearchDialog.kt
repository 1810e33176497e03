package com.bradevan.restaurant.view.activity.customer.search

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.website999.restaurant.R

class CustomerAdvanceSearchDialog : BaseDialogFragment() {

    /**
     * The listener is stored in the companion, so every instance shares it and the most recent
     * newInstance call, or attach to a recreated host, decides who receives results.
     */
    companion object {
        private lateinit var mListener: FilterSearchListener
        fun newInstance(listener: FilterSearchListener): CustomerAdvanceSearchDialog {
            mListener = listener
            return CustomerAdvanceSearchDialog()
        }
    }

    @BindView(R.id.nameTV)
    lateinit var name: TextInputEditText

    @BindView(R.id.addressTV)
    lateinit var addressTV: TextInputEditText

    @BindView(R.id.emailTV)
    lateinit var emailTV: TextInputEditText

    @BindView(R.id.mobileTV)
    lateinit var mobileTV: TextInputEditText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        // The layout comes from com.bradevan.restaurant.R while the bound view IDs come from
        // com.website999.restaurant.R, so that layout must contain views with those IDs.
        val rootView = inflater.inflate(com.bradevan.restaurant.R.layout.dialog_fragment_customer_search, container, false)
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A dialog rebuilt with its recreated host reports to that host.
        if (context is FilterSearchListener) mListener = context
    }

    @OnClick(R.id.cancel_TV)
    fun onClickCancel() {
        dialog?.dismiss()

    }

    @OnClick(R.id.submitBN)
    fun onClickSearchCustomers() {
        // Text goes out as entered, empty strings included, in the order name, mobile, address,
        // email that FilterSearchListener expects.
        mListener.onApplyAllFilter(
            name.text.toString(),
            mobileTV.text.toString(),
            addressTV.text.toString(),
            emailTV.text.toString()
        )
        dialog?.dismiss()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Back presses and outside taps cannot dismiss the dialog, so only Cancel or Submit close
        // it.
        isCancelable = false
        val window = dialog?.window
        // A transparent window background lets the layout draw its own edges instead of the
        // default dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = com.bradevan.restaurant.R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER);
        val layoutParams = WindowManager.LayoutParams()
        // Copies the current attributes so the animation and gravity set above are kept when the
        // size is changed.
        layoutParams.copyFrom(window?.attributes)
        // set the width of the Dialog and height
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
    }

    interface FilterSearchListener {
        fun onApplyAllFilter(name: String, mobile: String, address: String, email: String)
    }
}
