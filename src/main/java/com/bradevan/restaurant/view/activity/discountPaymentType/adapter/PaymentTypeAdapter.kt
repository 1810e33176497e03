/*
 * Binds a list of DiscountPaymentTypeBoolean rows to name and checkbox views. Each checkbox click
 * is written back into its row's isSelected, so the list itself holds the current selection.
 * getData then turns the selected rows into DiscountPaymentType objects.
 */
package com.bradevan.restaurant.view.activity.discountPaymentType.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.checkbox.MaterialCheckBox
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType
import com.bradevan.restaurant.model.paymentType.DiscountPaymentTypeBoolean

class PaymentTypeAdapter(val context: Context, val types: ArrayList<DiscountPaymentTypeBoolean>) : RecyclerView.Adapter<PaymentTypeAdapter.PaymentViewHolder>() {

    class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: AppCompatTextView = itemView.findViewById(R.id.name)
        val check: MaterialCheckBox = itemView.findViewById(R.id.check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentViewHolder {
        val inflater = LayoutInflater.from(parent.context).inflate(R.layout.adapter_payment_type, parent, false)
        return PaymentViewHolder(inflater)
    }

    override fun getItemCount(): Int = types.size

    override fun onBindViewHolder(holder: PaymentViewHolder, position: Int) {
        holder.name.text = types[holder.adapterPosition].name
        // isSelected must be non-null or binding throws; the activity always sets it to true or
        // false.
        holder.check.isChecked = types[holder.adapterPosition].isSelected!!
        // The checkbox has already toggled when the click fires, so its new state is copied into
        // the row at the holder's current position.
        holder.check.setOnClickListener {
            types[holder.adapterPosition].isSelected = holder.check.isChecked
        }
    }

    /**
     * Rows whose isSelected is false or null are skipped; an empty result means nothing is
     * checked.
     */
    fun getData(): ArrayList<DiscountPaymentType> {
        val list = ArrayList<DiscountPaymentType>()
        types.forEach {
            if (it.isSelected == true) {
                list.add(DiscountPaymentType(it.id, it.name, "20"))
            }
        }
    return list
    }
}
