/*
 * Lists chain coupons as checkbox rows, with at most one coupon checked at a time. The adapter
 * tracks the checked row only by its index in selectedPosition. A click stores that row's index
 * and redraws all rows, and getSelectedCoupon reads the coupon code at that index.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionRate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse

import java.util.ArrayList

class CouponSelectionAdapter(
    private val context: Context,
    val response: ArrayList<GetChainCouponResponse.Coupon>
) : RecyclerView.Adapter<CouponSelectionAdapter.MyViewHolder>() {

    // -1 means no coupon is selected
    var selectedPosition = -1

    inner class MyViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var name: AppCompatTextView = itemView.findViewById(R.id.couponName)
        var statusCHB: AppCompatCheckBox = itemView.findViewById(R.id.statusCHB)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_coupon_selection, parent, false)
        return MyViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return response.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.name.text = response[holder.adapterPosition].couponCode
        // A row is checked only when its index equals selectedPosition, so at -1 no row is
        // checked.
        holder.statusCHB.isChecked = position == selectedPosition
        holder.statusCHB.setOnClickListener {
            selectedPosition = position
            // Rebinding every row unchecks the earlier choice: with row 0 checked, clicking row 2
            // sets selectedPosition to 2, and row 0 redraws unchecked.
            notifyDataSetChanged()
        }
    }

    fun getSelectedCoupon(): String {
        // Returns an empty string when nothing is selected.
        return if (selectedPosition == -1) {
            ""
        } else {
            response[selectedPosition].couponCode!!
        }
    }
}
