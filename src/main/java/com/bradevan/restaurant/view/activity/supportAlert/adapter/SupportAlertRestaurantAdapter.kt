/*
 * Lists the chain's locations, one row each, and turns a tap into a launch of the screen class for
 * that location. The screen parameter defaults to SupportAlertActivity, so a caller or subclass
 * can send the same rows to a different activity. Each bind fills the row from the shared location
 * layout and hides that layout's status switch.
 */
package com.bradevan.restaurant.view.activity.supportAlert.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.view.activity.supportAlert.SupportAlertActivity

/**
 * The chain's locations; a row opens that location's alerts ("LOCATIONS": the location id).
 */
open class SupportAlertRestaurantAdapter(
    var context: Context,
    var locations: List<LoginResponse.ChainDetailsData.Location>,
    private val screen: Class<*> = SupportAlertActivity::class.java
) : RecyclerView.Adapter<SupportAlertRestaurantAdapter.LocationHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LocationHolder(LayoutInflater.from(context).inflate(R.layout.adapter_locations_item, parent, false))

    override fun getItemCount() = locations.size

    override fun onBindViewHolder(holder: LocationHolder, position: Int) {
        // Reads the list through holder.adapterPosition rather than the bound position. A null
        // name or a missing address shows as empty text.
        holder.restNameTV.text = locations[holder.adapterPosition].name ?: ""
        holder.addressTV.text = locations[holder.adapterPosition].address?.addressLine1 ?: ""
        // The location row layout carries a status switch that has no use on this screen, so it is
        // removed from the row.
        holder.itemView.findViewById<View>(R.id.statusSC).visibility = View.GONE
        holder.itemView.setOnClickListener {
            // The click looks up the row's position when the tap happens, so the launched screen
            // gets the location now in that row. A location without an id is sent as -1.
            context.startActivity(Intent(context, screen).putExtra("LOCATIONS", locations[holder.adapterPosition].id ?: -1))
        }
    }

    class LocationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val restNameTV: AppCompatTextView = itemView.findViewById(R.id.restNameTV)
        val addressTV: AppCompatTextView = itemView.findViewById(R.id.menuListAddressTV)
    }
}
