/*
 * Binds a list of customer records into rows that show name, phone, address and order count, and
 * hides the address and count when they are null. Taps on a row's call button or info area go to
 * the owner's onCustomerClickListener with that row's record. The owner replaces the whole list
 * with CustomNotify or appends a page with paginationNotify, and both redraw every row.
 */
package com.bradevan.restaurant.view.activity.callCustomer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse.CustList

/**
 * customerList is read on every bind and every tap, so it must hold the records the RecyclerView
 * was last notified about.
 */
class CustomerCallingAdapter(
    var clickListener: onCustomerClickListener,
    var context: Context,
    var customerList: ArrayList<CustList>
) : RecyclerView.Adapter<CustomerCallingAdapter.MyViewHolder>() {
    interface onCustomerClickListener {
        fun onCall(customer: CustList)
        fun onCustomerInfo(customer: CustList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_call_customers,
            parent, false
        )
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTV: AppCompatTextView = itemView.findViewById(R.id.nameTV)
        var phoneTV: AppCompatTextView = itemView.findViewById(R.id.phoneTV)
        var addressTV: AppCompatTextView = itemView.findViewById(R.id.addressTV)
        var callBTN: ImageView = itemView.findViewById(R.id.callBTN)
        var order_count: AppCompatTextView = itemView.findViewById(R.id.order_count)
        var addressIcon: ImageView = itemView.findViewById(R.id.addressIcon)
        var info: LinearLayout = itemView.findViewById(R.id.info)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.nameTV.setText(customerList.get(holder.adapterPosition).fName + " " + customerList.get(holder.adapterPosition).lName)
        holder.phoneTV.setText(customerList.get(holder.adapterPosition).telephone)
        // A null addr1 becomes the text "null" here, but the branch below hides the view in that
        // case.
        holder.addressTV.setText(customerList.get(holder.adapterPosition).addr1.toString())
        holder.order_count.setText(customerList.get(holder.adapterPosition).totalOrderCnt.toString())

        // Recycled views may have been hidden for a previous item, so restore visibility each bind
        if (customerList.get(holder.adapterPosition).addr1 == null) {
            holder.addressTV.visibility = View.GONE
            holder.addressIcon.visibility = View.GONE
        } else {
            holder.addressTV.visibility = View.VISIBLE
            holder.addressIcon.visibility = View.VISIBLE
        }
        // A null totalOrderCnt hides only the count; the address row is decided separately above.
        if (customerList.get(holder.adapterPosition).totalOrderCnt == null) {
            holder.order_count.visibility = View.GONE
        } else {
            holder.order_count.visibility = View.VISIBLE
        }

        // The record is looked up by adapterPosition when the tap happens, so the listener gets
        // the record the row shows at that moment, not one captured at bind time.
        holder.callBTN.setOnClickListener {
            clickListener.onCall(customerList.get(holder.adapterPosition))
        }
        holder.info.setOnClickListener {
            clickListener.onCustomerInfo(customerList.get(holder.adapterPosition))
        }
    }

    /**
     * Replaces the reference, not the contents, so later paginationNotify calls append into the
     * list passed here.
     */
    fun CustomNotify(customerList: ArrayList<CustList>) {
        this.customerList = customerList
        notifyDataSetChanged()
    }

    /**
     * Appends after the existing records, so 20 rows plus 10 new records gives 30 rows;
     * notifyDataSetChanged then rebinds all of them, not just the new range.
     */
    fun paginationNotify(customerList: ArrayList<CustList>) {
        this.customerList.addAll(customerList)
        notifyDataSetChanged()
    }
}
