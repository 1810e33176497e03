/*
 * Lists locations as rows with a name and a checkbox, and writes each tap back into that row's
 * LocationData.isSelected. onBindViewHolder reads the flag to set the checkbox. The click listener
 * changes the same object in the restaurants list, so getData later reads the choices the user
 * made without any separate state. Row data is looked up by holder.adapterPosition when the row is
 * bound and again when it is clicked.
 */
package com.bradevan.restaurant.view.activity.locations.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.checkbox.MaterialCheckBox
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.location.LocationData
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest

import java.util.ArrayList

class AddDiscountLocationAdapter (var context: Context, var restaurants: List<LocationData>?) :
        RecyclerView.Adapter<AddDiscountLocationAdapter.RestaurantsViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestaurantsViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_discount_locations, parent, false)
        return RestaurantsViewHolder(itemView)
    }

    /**
     * A null list gives zero rows, so onBindViewHolder is not called for a null list.
     */
    override fun getItemCount(): Int = restaurants?.size?:0

    class RestaurantsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var restaurantNameTV = itemView.findViewById<AppCompatTextView>(R.id.nameTV)

        var statusCB = itemView.findViewById<MaterialCheckBox>(R.id.statusCB)
    }

    override fun onBindViewHolder(holder: RestaurantsViewHolder, position: Int) {

        // A location whose isSelected is null shows as ticked. If the user never touches it,
        // getData leaves it out, because only an explicit false is collected.
        holder.statusCB.isChecked = restaurants?.get(holder.adapterPosition)?.isSelected ?:true
        holder.restaurantNameTV.text = restaurants?.get(holder.adapterPosition)?.name ?: ""
        // The position is read when the click happens, not when the row is bound. A recycled
        // holder therefore updates whichever location it shows at that moment. The checkbox
        // already shows its new state, so no notify call is needed.
        holder.statusCB.setOnClickListener {
            val data = restaurants?.get(holder.adapterPosition)
            data?.isSelected= holder.statusCB.isChecked
        }

    }

    /**
     * Builds one Loclist for each location whose isSelected is false. A null or empty list gives
     * an empty result. A null isSelected counts as selected, as the checkbox shows it.
     */
    fun getData(): ArrayList<SaveDiscountRequest.Data.SaveData1.Loclist> {
        val list = ArrayList<SaveDiscountRequest.Data.SaveData1.Loclist>()
        if (restaurants?.isNotEmpty() == true) {
            for (data in restaurants!!) {
                if (data.isSelected == false) {
                    // The request row takes its discount ids and locId from the location as they
                    // are. The first argument is a fixed literal.
                    val loclist = SaveDiscountRequest.Data.SaveData1.Loclist(
                            "20", data.discountAccepted, data.lookupDiscountId,
                            data.restChainDiscountId, data.restLocationDiscountId, data.locId)
                    list.add(loclist)
                }
            }
        }
        return list
    }

}
