/*
 * Shows a selectable list of customers. Each customer's selection is stored as the isSelected flag
 * on its own list object. Tapping a row toggles the checkbox and the flag together and reports the
 * change to onCustomerClickListener. The list can be replaced, extended page by page, read back,
 * or set all on or all off.
 */
package com.bradevan.restaurant.view.activity.whatsappMessage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse

/**
 * customerList is the live backing list: CustomNotify swaps it, paginationNotify appends to it,
 * and getAllData returns this same reference.
 */
class WhatsappMessageAdapter(
    var clickListener: onCustomerClickListener,
    var context: Context,
    var customerList: ArrayList<SearchCustomersResponse.CustList>
) : RecyclerView.Adapter<WhatsappMessageAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.adapter_whatsapp_message, parent, false)
        return MyViewHolder(v)
    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // The checkbox state comes from the model, so a recycled row doesn't keep another
        // customer's tick.
        holder.selectedBTN.isChecked = customerList[holder.adapterPosition].isSelected
        holder.nameTV.text =
            customerList[holder.adapterPosition].fName + " " + customerList[holder.adapterPosition].lName
        holder.phoneTV.text = customerList[holder.adapterPosition].telephone
        // addr1 is turned into text with toString(); when it is null, the check below hides the
        // address text and its icon.
        holder.addressTV.text = customerList[holder.adapterPosition].addr1.toString()
        holder.emailTV.text = customerList[holder.adapterPosition].eMail

        // Views are recycled, so visibility has to be restored for rows that have the data
        if (customerList[holder.adapterPosition].addr1 == null) {
            holder.addressTV.visibility = View.GONE
            holder.addressIcon.visibility = View.GONE
        } else {
            holder.addressTV.visibility = View.VISIBLE
            holder.addressIcon.visibility = View.VISIBLE
        }

        if (customerList[holder.adapterPosition].eMail == null) {
            holder.emailTV.visibility = View.GONE
        } else {
            holder.emailTV.visibility = View.VISIBLE
        }

        // The handler reads adapterPosition at click time, so it acts on the row's current item;
        // the checkbox, the model flag and the callback all change together.
        holder.radioBTN.setOnClickListener {
            if (holder.selectedBTN.isChecked) {
                holder.selectedBTN.isChecked = false
                customerList[holder.adapterPosition].isSelected = false
                clickListener.onCustomerSelectListener(customerList[holder.adapterPosition], false)
            } else {
                holder.selectedBTN.isChecked = true
                customerList[holder.adapterPosition].isSelected = true
                clickListener.onCustomerSelectListener(customerList[holder.adapterPosition], true)
            }

        }
    }


    /**
     * Keeps the passed list itself, so later changes the caller makes to it show here.
     */
    fun CustomNotify(customerList: ArrayList<SearchCustomersResponse.CustList>) {
        this.customerList = customerList
        notifyDataSetChanged()
    }

    fun paginationNotify(customerList: ArrayList<SearchCustomersResponse.CustList>) {
        // Appends the next page to the current list without removing duplicates, then redraws
        // every row.
        this.customerList.addAll(customerList)
        notifyDataSetChanged()
    }

    fun getAllData(): ArrayList<SearchCustomersResponse.CustList> {
        return customerList
    }

    /**
     * Sets every customer's isSelected to isSelectedAll, so true selects all rows and false clears
     * them; no listener callback fires.
     */
    fun deselectAll(isSelectedAll: Boolean) {
        for (customer in customerList) {
            customer.isSelected = isSelectedAll
        }
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var nameTV = itemView.findViewById<AppCompatTextView>(R.id.nameTV)
        var phoneTV = itemView.findViewById<AppCompatTextView>(R.id.phoneTV)
        var addressTV = itemView.findViewById<AppCompatTextView>(R.id.addressTV)
        var emailTV = itemView.findViewById<AppCompatTextView>(R.id.emailTV)
        var selectedBTN = itemView.findViewById<AppCompatCheckBox>(R.id.selectedBTN)
        var radioBTN = itemView.findViewById<RelativeLayout>(R.id.radioBTN)
        var addressIcon = itemView.findViewById<ImageView>(R.id.addressIcon)

    }

    /**
     * add is true when the customer was just selected and false when deselected.
     */
    interface onCustomerClickListener {
        fun onCustomerSelectListener(customer: SearchCustomersResponse.CustList, add: Boolean)
    }
}
