/*
 * Edits the shared order search criteria in a dialog: fields are filled from
 * AllLocalHandler.orderSearchData when the view is built, a status row tap updates the pending
 * status, and apply copies everything back, resets paging and tells the listener. Nothing is
 * written to the shared data until apply, so cancel leaves the previous filter in place.
 */
package com.bradevan.restaurant.view.fragment.orderFilter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.bradevan.restaurant.R
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseDialogFragment
import com.bradevan.restaurant.view.fragment.orderFilter.adapter.FilterAdapter

/**
 * The orders filter: order number, customer, phone, e-mail and a status picked from the list.
 * Applying writes them into AllLocalHandler.orderSearchData from the first row window on.
 */
class FilterSearchFragment : BaseDialogFragment(), FilterAdapter.OnFiltetItemClickListener {

    /**
     * The listener lives in the companion, not the instance: each newInstance call overwrites it
     * for all dialogs, and applying before any newInstance call throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        private lateinit var mListener: FilterSearchListener
        fun newInstance(listener: FilterSearchListener): FilterSearchFragment {
            mListener = listener
            return FilterSearchFragment()
        }
    }

    /**
     * Pending status criterion; an empty string means any status.
     */
    private var status = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.dialog_fragment_order_filter, container, false)
        val search = AllLocalHandler.orderSearchData
        // A null status in the shared data starts as no status.
        status = search.status ?: ""
        rootView.findViewById<TextInputEditText>(R.id.orderNumberET).setText(search.orderNumber)
        rootView.findViewById<TextInputEditText>(R.id.nameET).setText(search.custName)
        rootView.findViewById<TextInputEditText>(R.id.phoneET).setText(search.phone)
        rootView.findViewById<TextInputEditText>(R.id.emailET).setText(search.custEmail)
        rootView.findViewById<AppCompatTextView>(R.id.statusTV).text = status
        val statusesRV = rootView.findViewById<RecyclerView>(R.id.statusesRV)
        statusesRV.layoutManager = LinearLayoutManager(requireContext())
        // Each row of the statuses array reports its text back through onFilterItemClick.
        statusesRV.adapter = FilterAdapter(this, requireContext(), resources.getStringArray(R.array.order_statuses))
        rootView.findViewById<View>(R.id.cancelBT).setOnClickListener { dialog?.dismiss() }
        rootView.findViewById<View>(R.id.applyBT).setOnClickListener { applyFilter(rootView) }
        return rootView
    }

    override fun onFilterItemClick(key: String) {
        // The first entry, "All", clears the status criterion.
        status = if (key == resources.getStringArray(R.array.order_statuses)[0]) "" else key
        requireView().findViewById<AppCompatTextView>(R.id.statusTV).text = status
    }

    private fun applyFilter(rootView: View) {
        val search = AllLocalHandler.orderSearchData
        // Text is trimmed, so a field of only spaces becomes an empty criterion.
        search.orderNumber = rootView.findViewById<TextInputEditText>(R.id.orderNumberET).text.toString().trim()
        search.custName = rootView.findViewById<TextInputEditText>(R.id.nameET).text.toString().trim()
        search.phone = rootView.findViewById<TextInputEditText>(R.id.phoneET).text.toString().trim()
        search.custEmail = rootView.findViewById<TextInputEditText>(R.id.emailET).text.toString().trim()
        search.status = status
        // A new filter restarts paging at the first window, rows 0 to 200.
        search.startRowIndex = 0
        search.endRowIndex = 200
        // The listener is told before the dialog closes and reads the criteria just written.
        mListener.onApplyAllFilter()
        dialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // Done in onStart, where the dialog window exists: a transparent background lets the
        // layout draw its own shape, and the dialog spans the width, sized to its content.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes?.windowAnimations = R.style.DialogUpDownAnimation
        window?.setGravity(Gravity.CENTER)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    interface FilterSearchListener {
        fun onApplyAllFilter()
    }
}
