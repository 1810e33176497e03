/*
 * Shows a list of discount records as RecyclerView rows, each with name, description, minimum
 * order, cap, amount, start and end dates, an active-status switch and an edit icon. Tapping the
 * switch flips the record's active flag in place between "T" and "F" before handing that record to
 * the listener. The edit icon hands the record over unchanged. countrySymbol prefixes the money
 * values, and the disable flag can lock the switch.
 */
package com.bradevan.restaurant.view.activity.discount.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.discount.GetDiscountResponse
import com.bradevan.restaurant.utils.FrequentUtils

/**
 * response is read by index on every bind and click, so the status flips made by the switch stay
 * in this list.
 */
class DiscountAdapter(
    var disable: Boolean,
    var clickListener: OnStatusClickListener,
    var countrySymbol: String,
    private val context: Context,
    val response: List<GetDiscountResponse.Discount>
): RecyclerView.Adapter<DiscountAdapter.DiscountViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiscountViewHolder {
        val view=
        LayoutInflater.from(parent.context).inflate(R.layout.adapter_discount_coupons, parent, false)
        return DiscountViewHolder(view)
    }

    override fun getItemCount() = response.size

    override fun onBindViewHolder(holder: DiscountViewHolder, position: Int) {

        // Each field is read through holder.adapterPosition rather than position; a missing lookup
        // shows an empty name.
        holder.couponNameTV.text =response[holder.adapterPosition].lookup?.lookupName ?: ""
        holder.couponDesTV.text =response[holder.adapterPosition].description

        // minAmt goes to FrequentUtils.roundToDigit as a Float with 1, and the result is appended
        // after the symbol and a space.
        holder.minOrderTV.text = countrySymbol+" "+response[holder.adapterPosition].minAmt?.let {
            FrequentUtils.roundToDigit(it.toFloat(), 1)
        }
        holder.maxCapTV.text =response[holder.adapterPosition].maxCap?.toString() ?: ""


        // When disable is true the switch is locked; this block only ever disables it.
        if(disable)
        {
            holder.statusSW.isEnabled = false
        }

        // "T" checks the switch and "F" unchecks it; any other value leaves the switch in whatever
        // state the row already had.
        when(response[holder.adapterPosition].active)
        {
            "T"-> {
                holder.statusSW.isChecked = true
            }
            "F"->{
                holder.statusSW.isChecked = false
            }
        }
        // type is compared with the percent_symbol string resource: a match puts that symbol after
        // disc; otherwise the currency comes first, so symbol "$" and disc "5" give "$ 5".
        if(response[holder.adapterPosition].type == context.getString(R.string.percent_symbol))
        {
            holder.amountTV.text = response[holder.adapterPosition].disc+context.getString(R.string.percent_symbol)
        }else
        {
            holder.amountTV.text =countrySymbol+" "+response[holder.adapterPosition].disc
        }

        // Dates are parsed as "MM/dd/yyyy hh:mm:ss" and shown as "MM/dd/yyyy"; a null date leaves
        // the text null.
        holder.starDateTV.text = response[holder.adapterPosition].startDate?.let {
            FrequentUtils.getTimeFromFromDateAndTime(it,
                "MM/dd/yyyy hh:mm:ss",
                "MM/dd/yyyy")
        }
        holder.endDateTV.text = response[holder.adapterPosition].endDate?.let {
            FrequentUtils.getTimeFromFromDateAndTime(it,
                "MM/dd/yyyy hh:mm:ss",
                "MM/dd/yyyy")
        }

        // The flag is flipped before the callback, so the listener gets the new state; any value
        // other than "F" becomes "F".
        holder.statusSW.setOnClickListener {
            if (response[holder.adapterPosition].active == "F") {
                response[holder.adapterPosition].active = "T"

            } else {
                response[holder.adapterPosition].active = "F"
            }
            clickListener.onStatusChangeClick(response[holder.adapterPosition])
        }

        holder.edit.setOnClickListener {
            clickListener.onEditClick(response[holder.adapterPosition])
        }
    }

    /**
     * Lets the host screen react to status toggles and edit taps for a given record.
     */
    interface OnStatusClickListener{
        fun onStatusChangeClick(data: GetDiscountResponse.Discount)
        fun onEditClick(data: GetDiscountResponse.Discount)
    }

    /**
     * Looks up each row view once, when the row is inflated, so binds reuse these references.
     */
    class DiscountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var couponNameTV: AppCompatTextView = itemView.findViewById(R.id.couponNameTV)
        var couponDesTV: AppCompatTextView = itemView.findViewById(R.id.couponDesTV)
        var minOrderTV: AppCompatTextView = itemView.findViewById(R.id.minOrderTV)
        var maxCapTV: AppCompatTextView = itemView.findViewById(R.id.maxCapTV)
        var amountTV: AppCompatTextView = itemView.findViewById(R.id.amountTV)
        var starDateTV: AppCompatTextView = itemView.findViewById(R.id.starDateTV)
        var endDateTV: AppCompatTextView = itemView.findViewById(R.id.endDateTV)
        var statusSW: SwitchCompat = itemView.findViewById(R.id.statusSW)
        var edit: ImageView = itemView.findViewById(R.id.edit)
    }
}
