/*
 * Lists restaurant locations as rows showing a name, the first address line and an on/off switch,
 * and reports switch taps to the owning screen. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder fills it from the Location at that position. The click listener writes the new
 * active flag back into that same Location before passing it to onStatusClickListener, so the list
 * the caller handed in is changed in place.
 */
package com.bradevan.restaurant.view.fragment.account.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginResponse.ChainDetailsData.Location

/**
 * adapter class for locations
 */
class LocationsAdapter(
    var mListener: onStatusClickListener,
    var context: Context,
    var restaurants: List<Location>?
)
    :RecyclerView.Adapter<LocationsAdapter.LocationsHolder>(){



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationsHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.adapter_locations_item,parent,false)
        return LocationsHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return restaurants?.size?: 0
    }

    override fun onBindViewHolder(holder: LocationsHolder, position: Int) {
        holder.restNameTV.text =  restaurants?.get(holder.adapterPosition)?.name ?: ""
        holder.menuListAddressTV.text = restaurants?.get(holder.adapterPosition)?.address?.addressLine1 ?: ""

       // Only an active value of 0 turns the switch off; 1, any other number, or a null entry or
       // field shows it on.
       when(restaurants?.get(holder.adapterPosition)?.active) {
           0 ->  holder.statusSC.isChecked = false
           else -> holder.statusSC.isChecked = true
       }

        // By the time this runs the switch has already toggled, so isChecked is the new state, and
        // adapterPosition is read at click time rather than bind time.
        holder.statusSC.setOnClickListener{
            if(holder.statusSC.isChecked){
               restaurants?.get(holder.adapterPosition)?.active = 1
               // The !! throws if restaurants is null when the switch is tapped.
               mListener.onStatusClick(restaurants?.get(holder.adapterPosition)!!)
            }else {
                restaurants?.get(holder.adapterPosition)?.active = 0
                mListener.onStatusClick(restaurants?.get(holder.adapterPosition)!!)
            }
        }
    }


    class LocationsHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val restNameTV = itemView.findViewById<AppCompatTextView>(R.id.restNameTV)
        val menuListAddressTV = itemView.findViewById<AppCompatTextView>(R.id.menuListAddressTV)
        val statusSC = itemView.findViewById<SwitchCompat>(R.id.statusSC)
    }

    /**
     * Implemented by the owner to receive the Location whose active flag was just changed.
     */
    interface onStatusClickListener{
        fun onStatusClick( loc : Location)
    }
}
