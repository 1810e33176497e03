/*
 * Binds a list of chain coupons into rows of the adapter_coupons layout and reports the code of a
 * tapped coupon to a listener. The caller supplies the coupon list, a currency symbol placed
 * before money amounts, and a Context used to read string resources. Each bind looks up its coupon
 * in response by holder.adapterPosition, fills the row's text views, and shows or hides the cap
 * views depending on whether maxCap exists.
 */
package com.bradevan.restaurant.view.activity.sendCouponFromDialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.utils.FrequentUtils

import java.util.ArrayList

/**
 * The list is kept by reference and getItemCount reads its size directly, so changes to it appear
 * only after the adapter is notified.
 */
class SendCouponFromDialogAdapter(
val listener: OnCouponSelectedListener, val countrySymbol: String,
    private val context : Context,
    val response: ArrayList<GetChainCouponResponse.Coupon>
) : RecyclerView.Adapter<SendCouponFromDialogAdapter.MyViewHolder>(){

    /**
     * Each row view is looked up once when the holder is created, so rebinding only sets text and
     * visibility.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var couponNameTV = itemView.findViewById<AppCompatTextView>(R.id.couponNameTV)
        var couponDesTV = itemView.findViewById<AppCompatTextView>(R.id.couponDesTV)
        var minOrderTV = itemView.findViewById<AppCompatTextView>(R.id.minOrderTV)
        var maxCapTV = itemView.findViewById<AppCompatTextView>(R.id.maxCapTV)
        var amountTV = itemView.findViewById<AppCompatTextView>(R.id.amountTV)
        var starDateTV = itemView.findViewById<AppCompatTextView>(R.id.starDateTV)
        var endDateTV = itemView.findViewById<AppCompatTextView>(R.id.endDateTV)
        var maxCaptxt = itemView.findViewById<AppCompatTextView>(R.id.captext)
    }

    /**
     * Receives the code of the tapped coupon, or an empty string when that coupon has no code.
     */
    interface OnCouponSelectedListener{
       fun onCouponClick(coupon : String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_coupons,parent,false)
        )
    }

    override fun getItemCount(): Int {
       return response.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.couponNameTV.text = response[holder.adapterPosition].couponName
        holder.couponDesTV.text = response[holder.adapterPosition].description
        holder.minOrderTV.text= "${countrySymbol} ${response[holder.adapterPosition].minOrderAmt?.toFloat()?.let { FrequentUtils.roundToDigit(it,1) }}"

        // The cap value and its label are hidden together when there is no cap and shown again
        // otherwise, because a recycled row may still carry the previous coupon's visibility.
        if (response[holder.adapterPosition].maxCap == null){

            holder.maxCapTV.visibility= View.GONE
            holder.maxCaptxt.visibility = View.GONE
        } else {
            holder.maxCapTV.visibility = View.VISIBLE
            holder.maxCaptxt.visibility = View.VISIBLE
        }

        holder.maxCapTV.text= response[holder.adapterPosition].maxCap.toString()
        holder.starDateTV.text = response[holder.adapterPosition].startDate
        holder.endDateTV.text = response[holder.adapterPosition].endDate
        // The position is read when the click happens rather than at bind time, so the code sent
        // matches the row's current place in the list.
        holder.itemView.setOnClickListener {
            listener.onCouponClick(response[holder.adapterPosition].couponCode ?:"")
        }
        // A coupon counts as a percentage only when its type equals the percent_symbol resource
        // string; then a discount of 10 shows as the rounded value followed by that symbol, while
        // any other type puts the currency symbol in front.
        if (response[holder.adapterPosition].type == context.getString(R.string.percent_symbol)){
            // Text stays empty when the discount is missing
            holder.amountTV.text = response[holder.adapterPosition].discount?.toFloat()?.let { FrequentUtils.roundToDigit(it,1) + context.getString(R.string.percent_symbol) }
        }else{

            holder.amountTV.text = "${countrySymbol} ${response[holder.adapterPosition].discount?.toFloat()?.let { FrequentUtils.roundToDigit(it,1) }}"

        }
    }
}
