/*
 * Binds the chain's coupons to rows and passes switch and edit taps to an
 * OnStatusChangeClickListener. Every amount is formatted through FrequentUtils.roundToDigit with
 * one digit. Money amounts get the countrySymbol prefix, and percentage discounts get the type as
 * a suffix. The switch never changes the list itself. It hands the listener a modified copy, so
 * the list changes only when the owner replaces it.
 */
package com.bradevan.restaurant.view.activity.supportCoupon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.utils.FrequentUtils

/**
 * The chain's coupons: name, description, minimum order, cap, amount, dates, an active switch and
 * edit. With disable (operator) the switch is locked.
 */
class CouponAdapter(
    var disable: Boolean,
    var countrySymbol: String,
    var context: Context,
    var listener: OnStatusChangeClickListener,
    var response: ArrayList<GetChainCouponResponse.Coupon>
) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_discount_coupons, parent, false))

    override fun getItemCount() = response.size

    override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
        val coupon = response[holder.adapterPosition]
        // The name is followed by the code in brackets, for example "Lunch (LUNCH10)".
        holder.couponNameTV.text = "${coupon.couponName} (${coupon.couponCode})"
        holder.couponDesTV.text = coupon.description
        // A null minimum order shows empty; otherwise the rounded amount follows the currency
        // symbol and a space.
        holder.minOrderTV.text = coupon.minOrderAmt?.let { "$countrySymbol ${FrequentUtils.roundToDigit(it.toFloat(), 1)}" } ?: ""
        holder.maxCapTV.text = coupon.maxCap?.toString() ?: ""
        // The discount counts as a percentage when its type equals the percent_symbol string. In
        // that case the rounded figure is followed by the type, so a 10 shows as the rounded 10
        // plus the symbol. Any other type shows the currency symbol first.
        holder.amountTV.text = coupon.discount?.let {
            if (coupon.type == context.getString(R.string.percent_symbol)) FrequentUtils.roundToDigit(it.toFloat(), 1) + coupon.type
            else "$countrySymbol ${FrequentUtils.roundToDigit(it.toFloat(), 1)}"
        } ?: ""
        holder.starDateTV.text = coupon.startDate
        holder.endDateTV.text = coupon.endDate
        // Only the text "T" counts as active.
        holder.statusSW.isChecked = coupon.active == "T"
        // With disable set, the switch still shows the coupon's state but cannot be toggled, and
        // the edit icon is removed.
        holder.statusSW.isEnabled = !disable
        holder.edit.visibility = if (disable) View.GONE else View.VISIBLE
        holder.statusSW.setOnClickListener {
            // The copy carries "T" or "F" from the switch's state after the click. The list entry
            // keeps its old value, so a rebind shows the old state until the listener reloads the
            // list.
            listener.onStatusChange(response[holder.adapterPosition].copy(active = if (holder.statusSW.isChecked) "T" else "F"))
        }
        // The edit tap passes the list entry itself, not a copy.
        holder.edit.setOnClickListener { listener.onCouponEditClick(response[holder.adapterPosition]) }
    }

    interface OnStatusChangeClickListener {
        fun onStatusChange(data: GetChainCouponResponse.Coupon)
        fun onCouponEditClick(data: GetChainCouponResponse.Coupon)
    }

    class CouponViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val couponNameTV: AppCompatTextView = itemView.findViewById(R.id.couponNameTV)
        val couponDesTV: AppCompatTextView = itemView.findViewById(R.id.couponDesTV)
        val minOrderTV: AppCompatTextView = itemView.findViewById(R.id.minOrderTV)
        val maxCapTV: AppCompatTextView = itemView.findViewById(R.id.maxCapTV)
        val amountTV: AppCompatTextView = itemView.findViewById(R.id.amountTV)
        val starDateTV: AppCompatTextView = itemView.findViewById(R.id.starDateTV)
        val endDateTV: AppCompatTextView = itemView.findViewById(R.id.endDateTV)
        val statusSW: SwitchCompat = itemView.findViewById(R.id.statusSW)
        val edit: ImageView = itemView.findViewById(R.id.edit)
    }
}
