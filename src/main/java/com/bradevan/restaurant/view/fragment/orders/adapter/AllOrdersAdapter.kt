/*
 * Shows a list of restaurant orders as rows in a RecyclerView, one inflated adapter_all_order
 * layout per order. Each bind fills a row's text views from the order at the holder's current
 * adapter position and styles the confirm button by the order's status name. Row, phone-number and
 * confirm-button taps are passed to an OnOrdersClickListener from the host. The host swaps in new
 * data through customNotify, which redraws every row.
 */
package com.bradevan.restaurant.view.fragment.orders.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.orders.SearchOrdersResponse
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.utils.SharedPref

class AllOrdersAdapter (private val context: Context, private var listOfOrders: ArrayList<SearchOrdersResponse.Order>, private val listener: OnOrdersClickListener) : RecyclerView.Adapter<AllOrdersAdapter.OrderViewHolder>() {
    /**
     * Starts as the rupee sign and becomes "$" at construction when the shared preference IS_INDIA
     * is false. It is read once, so a later change to that preference does not affect an existing
     * adapter.
     */
    var countrySymbol = "₹"

    init {
        if (!SharedPref.getInstance(context).getBoolean("IS_INDIA")) {
            countrySymbol = "$"
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        return OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_all_order, parent, false))
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        // Each field is read through holder.adapterPosition, not the position argument, so every
        // lookup uses the holder's current slot in the list.
        holder.userNumberTV.text = listOfOrders[holder.adapterPosition]?.custPhone
        holder.orderNumberTV.text = listOfOrders[holder.adapterPosition]?.ordernumber
        holder.userNameTV.text = listOfOrders[holder.adapterPosition]?.custname
        // totalamt must be non-null here or the !! throws. It is converted to Float, passed to
        // FrequentUtils.roundToDigit with 1 as the digit argument, and prefixed with
        // countrySymbol.
        holder.orderPriceTV.text = countrySymbol + FrequentUtils.roundToDigit(
            listOfOrders[holder.adapterPosition]?.totalamt!!.toFloat(),
            1
        )

        // The service label is hidden when restService is null. Its text is still set below, so a
        // hidden row holds the string "null".
        if (listOfOrders[holder.adapterPosition].restService == null) {
            holder.orderPickupTV.visibility = View.GONE
        } else {
            holder.orderPickupTV.visibility = View.VISIBLE
        }

        holder.orderPickupTV.text = listOfOrders[holder.adapterPosition].restService.toString()

        holder.orderTimeTV.visibility = View.VISIBLE
        // orderdate must be non-null. It is parsed with the pattern "MM/dd/yyyy hh:mm:ss aa" and
        // shown only as "hh:mm aa".
        holder.orderTimeTV.text = FrequentUtils.getTimeFromFromDateAndTime(listOfOrders[holder.adapterPosition]?.orderdate!!, "MM/dd/yyyy hh:mm:ss aa", "hh:mm aa")
        // The position is read when the tap happens, so the listener gets the order currently in
        // that slot.
        holder.itemView.setOnClickListener {
            listener.onClickOrderItem(listOfOrders[holder.adapterPosition])
        }

        // "Active" and any unmatched status show the enabled green confirm button. "Confirmed",
        // "Delivered" and "Cancelled" show a disabled light-gray button with their own text and
        // colour.
        when (listOfOrders[holder.adapterPosition]?.statusName) {
            "Active" -> {
                holder.confirmOrderTV.setText(R.string.confirm_order)
                holder.confirmOrderTV.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                holder.confirmOrderTV.background = ContextCompat.getDrawable(context, R.drawable.bg_green_all_side_20dp)
                holder.confirmOrderTV.isEnabled = true
            }

            "Confirmed" -> {
                holder.confirmOrderTV.setText(R.string.cooking)
                holder.confirmOrderTV.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                holder.confirmOrderTV.background = ContextCompat.getDrawable(context, R.drawable.bg_light_gray_all_side_30dp)
                holder.confirmOrderTV.isEnabled = false
            }

            "Delivered" -> {
                // For delivered orders the label depends on restService. For "Dine In" the second
                // setText replaces the first, so the row shows "Dine In".
                if (listOfOrders[holder.adapterPosition].restService == "Pickup") {
                    holder.confirmOrderTV.setText(R.string.pickedup)
                } else if (listOfOrders[holder.adapterPosition].restService == "Curbside") {
                    holder.confirmOrderTV.setText("Curbside")
                } else if (listOfOrders[holder.adapterPosition].restService == "Dine In") {
                    holder.confirmOrderTV.setText(R.string.delivered)
                    holder.confirmOrderTV.setText("Dine In")
                } else {
                    holder.confirmOrderTV.setText(R.string.delivered)
                }

                holder.confirmOrderTV.setTextColor(ContextCompat.getColor(context, R.color.colorGreen))
                holder.confirmOrderTV.background = ContextCompat.getDrawable(context, R.drawable.bg_light_gray_all_side_30dp)
                holder.confirmOrderTV.isEnabled = false
            }

            "Cancelled" -> {
                holder.confirmOrderTV.setText(R.string.cancelled)
                holder.confirmOrderTV.setTextColor(ContextCompat.getColor(context, R.color.colorDarkPrimaryOrange))
                holder.confirmOrderTV.background = ContextCompat.getDrawable(context, R.drawable.bg_light_gray_all_side_30dp)
                holder.confirmOrderTV.isEnabled = false
            }
            else -> {
                holder.confirmOrderTV.setText(R.string.confirm_order)
                holder.confirmOrderTV.setTextColor(ContextCompat.getColor(context, R.color.colorWhite))
                holder.confirmOrderTV.background = ContextCompat.getDrawable(context, R.drawable.bg_green_all_side_20dp)
                holder.confirmOrderTV.isEnabled = true
            }
        }

        // The click matches on the button's current text, so onClickConfirmOrder fires only when
        // the text equals the confirm_order string. Bind sets that text only for "Active" or
        // unmatched statuses.
        holder.confirmOrderTV.setOnClickListener {
            when (holder.confirmOrderTV.text.toString()) {

                context.getString(R.string.confirm_order) -> {
                    listener.onClickConfirmOrder(listOfOrders[holder.adapterPosition])
                }
            }
        }
        holder.userNumberTV.setOnClickListener {
            // custPhone.toString() turns a null phone into the string "null" before it reaches the
            // listener.
            listener.onClickCallUser(listOfOrders[holder.adapterPosition].custPhone.toString())
        }
    }

    override fun getItemCount() = listOfOrders.size

    /**
     * Looks up every child view once per inflated row, so rebinding reuses these references.
     */
    inner class OrderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var userNumberTV: AppCompatTextView = itemView.findViewById(R.id.userNumberTV)
        var orderNumberTV: AppCompatTextView = itemView.findViewById(R.id.orderNumberTV)
        var userNameTV: AppCompatTextView = itemView.findViewById(R.id.userNameTV)
        var orderPriceTV: AppCompatTextView = itemView.findViewById(R.id.orderPriceTV)
        var orderPickupTV: AppCompatTextView = itemView.findViewById(R.id.orderPickupTV)
        var orderTimeTV: AppCompatTextView = itemView.findViewById(R.id.orderTimeTV)
        var confirmOrderTV: AppCompatTextView = itemView.findViewById(R.id.confirmOrderTV)
        var viewDetailTV: AppCompatTextView = itemView.findViewById(R.id.viewDetailTV)
    }

    interface OnOrdersClickListener {
        fun onClickViewDetails()
        fun onClickCallUser(number: String)
        fun onClickConfirmOrder(order: SearchOrdersResponse.Order)
        fun onClickOrderItem(order: SearchOrdersResponse.Order)
    }

    /**
     * Keeps the given list reference rather than a copy, then calls notifyDataSetChanged so every
     * visible row rebinds.
     */
    fun customNotify(listOfOrders: ArrayList<SearchOrdersResponse.Order>){
        this.listOfOrders = listOfOrders
        notifyDataSetChanged()
    }
}
