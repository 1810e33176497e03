/*
 * Shows searched customers in a RecyclerView, one row per entry, and hides the address, email and
 * order count views when those fields are null. The list can be replaced or extended for
 * pagination, and both paths redraw every row. Row taps reach the listener only for customers that
 * have an id. The adapter keeps a reference to whatever list it is given, so pagination and
 * deselectAll change that same list object.
 */
package com.bradevan.restaurant.view.activity.reportCustomerInfo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse

class CustomerInfoAdapter(var listener: OnCustomerClickListener, var context: Context, var customerList: ArrayList<SearchCustomersResponse.CustList>) : RecyclerView.Adapter<CustomerInfoAdapter.MyViewHolder>() {

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // The name joins first and last name with one space; fName "A" and lName "B" show as "A
        // B".
        holder.nameTV.text = "${customerList[holder.adapterPosition].fName} ${customerList[holder.adapterPosition].lName}"
        holder.phoneTV.text = customerList[holder.adapterPosition].telephone
        // Recycled views may have been hidden for an earlier item, so visibility is set both ways
        if (customerList[holder.adapterPosition].addr1 == null){
            holder.ll_address.visibility=View.GONE
            holder.addressIcon.visibility=View.GONE
        } else {
            holder.ll_address.visibility=View.VISIBLE
            holder.addressIcon.visibility=View.VISIBLE
        }
        if (customerList[holder.adapterPosition].eMail == null){
            holder.emailTV.visibility=View.GONE

        } else {
            holder.emailTV.visibility=View.VISIBLE
        }
        holder.addressTV.text = customerList[holder.adapterPosition].addr1.toString()
        holder.emailTV.text = customerList[holder.adapterPosition].eMail
        if (customerList[holder.adapterPosition].totalOrderCnt == null){
            holder.order_count.visibility=View.GONE
        } else {
            holder.order_count.visibility=View.VISIBLE
        }
        // The count is rendered with toString, so a totalOrderCnt of 5 reads "5".
        holder.order_count.text = customerList[holder.adapterPosition].totalOrderCnt.toString()

        // The click handler looks up the position at tap time, so it reports the row's current
        // item rather than the one bound earlier. Customers with a null custId are ignored.
        holder.itemView.setOnClickListener {
            if (customerList[holder.adapterPosition].custId != null) {
                listener.onCustomerClick(customerList[holder.adapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_customer_info, parent, false))
    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTV: AppCompatTextView = itemView.findViewById(R.id.nameTV)
        var phoneTV: AppCompatTextView = itemView.findViewById(R.id.phoneTV)
        var addressTV: AppCompatTextView = itemView.findViewById(R.id.addressTV)
        var emailTV: AppCompatTextView = itemView.findViewById(R.id.emailTV)
        var order_count: AppCompatTextView = itemView.findViewById(R.id.order_count)
        var ll_address: LinearLayout =itemView.findViewById(R.id.ll_address)
        var addressIcon: ImageView = itemView.findViewById(R.id.addressIcon)

    }

    /**
     * Adopts the caller's list object itself, so later pagination appends land in that caller's
     * list.
     */
    fun CustomNotify(customerList: ArrayList<SearchCustomersResponse.CustList>){
        this.customerList = customerList
        notifyDataSetChanged()
    }

    /**
     * Appends the new page to the current list in place, then redraws all rows rather than only
     * the added range.
     */
    fun paginationNotify(customerList: ArrayList<SearchCustomersResponse.CustList>){
        this.customerList.addAll(customerList)
        notifyDataSetChanged()
    }

    fun getAllData(): ArrayList<SearchCustomersResponse.CustList>{
        return customerList
    }

    /**
     * Sets every customer's isSelected to the given flag, so true selects all and false clears
     * all, then redraws.
     */
    fun deselectAll(isSelectedAll: Boolean){
        for ((index, value) in customerList.withIndex()){
            customerList[index].isSelected = isSelectedAll
        }
        notifyDataSetChanged()
    }

    /**
     * Implemented by the screen to receive the tapped customer.
     */
    interface OnCustomerClickListener{
        fun onCustomerClick(customer: SearchCustomersResponse.CustList)
    }
}
