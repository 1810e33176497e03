/*
 * Shows a list of SetContacts rows with name, number and a checkbox, and toggles a row's selection
 * when its radioBTN area is tapped. The selection lives in each SetContacts object's isSelected
 * flag, so every bind reads the checkbox from the model and every tap writes the model before
 * telling clickListener. CustomNotify and deselectAll change the data and then redraw all rows,
 * and getAllData returns the list with its flags.
 */
package com.bradevan.restaurant.view.activity.addContacts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.setContacts.SetContacts

class ContactsAdapter(var clickListener: onContactClickListener,var context:Context,var contactList:List<SetContacts>):
    RecyclerView.Adapter<ContactsAdapter.ContactHolder>() {

    interface onContactClickListener{
        fun onContactSelectListener(contact: SetContacts,add:Boolean)
    }

    /**
     * Only the list reference changes; flags already set on the old objects stay on them.
     */
    fun CustomNotify(contactList:List<SetContacts>){
        this.contactList=contactList

     notifyDataSetChanged()
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactHolder {
        return ContactHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_contacts,parent,false))
    }

    override fun getItemCount(): Int = contactList.size


    override fun onBindViewHolder(holder: ContactHolder, position: Int) {
     holder.nameTV.text = contactList[holder.adapterPosition].name
        holder.phoneTV.text = contactList[holder.adapterPosition].number
        // Holders are reused, so the checkbox must be reset from the model on each bind or a
        // recycled row would keep the previous contact's tick.
        holder.selectedBTN.isChecked=contactList[holder.adapterPosition].isSelected
        holder.radioBTN.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Reads holder.adapterPosition at tap time, so the row's current entry changes: a
                // checked row turns false and sends add=false, an unchecked one turns true and
                // sends add=true.
                if (holder.selectedBTN.isChecked){
                    holder.selectedBTN.isChecked=false
                    contactList[holder.adapterPosition].isSelected=false
                    clickListener.onContactSelectListener(contactList[holder.adapterPosition],false)
                }else{
                    holder.selectedBTN.isChecked=true
                    contactList[holder.adapterPosition].isSelected=true
                    clickListener.onContactSelectListener(contactList[holder.adapterPosition],true)
                }

            }

        })
    }

  /**
   * Sets every contact's flag to the argument, so true selects all and false clears all, then
   * rebinds the rows.
   */
  fun deselectAll(isSelectedAll:Boolean){
      contactList.forEach { contact ->
          contact.isSelected = isSelectedAll
      }
      notifyDataSetChanged()
  }

    /**
     * Returns contactList itself, so callers see the same objects and flags the adapter changes.
     */
    fun getAllData():List<SetContacts>{
        return contactList
    }
    class ContactHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        val radioBTN = itemView.findViewById<RelativeLayout>(R.id.radioBTN)
        val nameTV = itemView.findViewById<AppCompatTextView>(R.id.nameTV)
        val phoneTV = itemView.findViewById<AppCompatTextView>(R.id.phoneTV)
        val selectedBTN = itemView.findViewById<AppCompatCheckBox>(R.id.selectedBTN)
    }
}
