/*
 * Lists delivery zones with an on/off switch, a fixed-charge field and a color swatch, and writes
 * edits straight back into the DeliveryZone objects in zones. A switch click sets status to 1 or
 * 0, and each change to the charge text sets fixedCharge. getData therefore hands the host the
 * same list with the user's edits. When disable is true, the switch and the charge field are
 * turned off.
 */
package com.bradevan.restaurant.view.activity.deliveryArea.adapter

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.deliveryArea.DeliveryZone

/**
 * symbol is a drawable resource ID drawn at the start of the charge field, and 0 draws none.
 */
class DeliveryZonesAdapter(
        var disable: Boolean,
        var mListener: onZoneStatusClickListener,
        var symbol: Int,
        var context: Context,
        var zones: List<DeliveryZone>) : RecyclerView.Adapter<DeliveryZonesAdapter.DeliveryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {

        return DeliveryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.adapter_delivery_zones, parent, false))
    }

    override fun getItemCount(): Int {
        return zones.size
    }

    /**
     * Callbacks read holder.adapterPosition when they fire, so they act on the item the holder
     * shows at that moment rather than a position captured at bind time.
     */
    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        if (disable) {
            holder.amountTV.isEnabled = false
            holder.statusSC.isEnabled = false
        }

        // A status other than 1 or 0 leaves the switch as it was, and the next step sets status
        // from the switch, so status always ends as 1 or 0.
        when (zones[holder.adapterPosition].status) {
            1 -> holder.statusSC.isChecked = true
            0 -> holder.statusSC.isChecked = false
        }
        if (holder.statusSC.isChecked) {
            zones[holder.adapterPosition].status = 1
        } else if (!holder.statusSC.isChecked) {
            zones[holder.adapterPosition].status = 0
        }

        holder.statusSC.setOnClickListener {
            zones[holder.adapterPosition].status = if (holder.statusSC.isChecked) 1 else 0
        }

        holder.nameTV.text = zones[holder.adapterPosition].zoneName
        holder.amountTV.setText(zones[holder.adapterPosition].fixedCharge.toString())
        holder.amountTV.setCompoundDrawablesWithIntrinsicBounds(symbol, 0, 0, 0)
        holder.amountTV.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text sets the charge to 0.0, so clearing "12.5" leaves fixedCharge at 0.0.
                if (s.toString().isEmpty()) {
                    zones[holder.adapterPosition].fixedCharge = 0.0
                } else {
                    // A partial number such as "." counts as 0 until it is complete.
                    zones[holder.adapterPosition].fixedCharge = s.toString().toDoubleOrNull() ?: 0.0
                }
            }
        })
        // fillColor must be a color string that Color.parseColor accepts, such as "#FF0000", and
        // other text throws IllegalArgumentException.
        holder.colorIMV.setBackgroundColor(Color.parseColor(zones[holder.adapterPosition].fillColor))

    }

    class DeliveryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val statusSC: SwitchCompat = itemView.findViewById(R.id.statusSC)
        val nameTV: AppCompatTextView = itemView.findViewById(R.id.nameTV)
        val amountTV: TextInputEditText = itemView.findViewById(R.id.amountTV)
        val colorIMV: AppCompatImageView = itemView.findViewById(R.id.colorIMV)
    }

    /**
     * Returns the same list the adapter edits, so it reflects every switch and charge change made
     * so far.
     */
    fun getData(): List<DeliveryZone> {
        return zones;
    }

    interface onZoneStatusClickListener {
        fun onZoneClick(zone: DeliveryZone)
    }
}
