/*
 * Lists the chain's locations as checkbox rows, and any number of them can be checked. The choice
 * is kept on each location's own isSelected flag, not in the adapter. Binding copies the flag onto
 * the checkbox, and a click writes the checkbox state back. getRestaurants builds a
 * comma-separated id string from the flagged locations, so callers read the selection only through
 * the model list.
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
import com.bradevan.restaurant.model.login.LoginResponse

class RestaurantSelectionAdapter(
    var context: Context,
    var locations: List<LoginResponse.ChainDetailsData.Location>
) : RecyclerView.Adapter<RestaurantSelectionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_pop_res_items, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.restName.text = locations[holder.adapterPosition].name
        // A recycled row takes its state from the model on every bind, so its checkbox never keeps
        // the state of the location it showed before.
        holder.statusCHB.isChecked = locations[holder.adapterPosition].isSelected
        holder.statusCHB.setOnClickListener {
            // The click has already toggled the checkbox, so its new state is the one that gets
            // stored.
            locations[holder.adapterPosition].isSelected = holder.statusCHB.isChecked
        }
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var restName: AppCompatTextView = itemView.findViewById(R.id.restName)
        var statusCHB: AppCompatCheckBox = itemView.findViewById(R.id.statusCHB)

    }

    // Comma-separated ids of the selected locations
    fun getRestaurants(): String {
        // Only locations with isSelected set; selected ids 4, 7 and 9 give "4,7,9", and no
        // selection gives "".
        var restaurants = ""
        for (i in locations.filter { it.isSelected }) {
            // The first id goes in without a leading comma.
            if (restaurants == "") {
                restaurants += i.id
            } else {
                restaurants += "," + i.id
            }
        }
        return restaurants
    }

}
