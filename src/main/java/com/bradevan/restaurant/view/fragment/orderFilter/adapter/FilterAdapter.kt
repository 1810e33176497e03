/*
 * Shows an array of strings as a clickable RecyclerView list and reports the tapped string to a
 * listener. Each row inflates adapter_filter_item and writes one entry into its text view.
 */
package com.bradevan.restaurant.view.fragment.orderFilter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bradevan.restaurant.R

class FilterAdapter(var listener:OnFiltetItemClickListener,var context: Context,var list:Array<String>)
    : RecyclerView.Adapter<FilterAdapter.FilterHolder>() {

    /**
     * Finds the text view once for each inflated row, so later binds reuse it.
     */
    class FilterHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var filterNameTV : AppCompatTextView = itemView.findViewById(R.id.filterNameTV)

    }
    interface OnFiltetItemClickListener{
        fun onFilterItemClick(key:String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterHolder {
        return FilterHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_filter_item ,parent , false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: FilterHolder, position: Int) {

        holder.filterNameTV.text=list[holder.adapterPosition]
        holder.itemView.setOnClickListener{
            // Reads adapterPosition when the tap happens rather than capturing position at bind
            // time, so the reported string matches the row's current place.
            listener.onFilterItemClick(list[holder.adapterPosition])
        }

    }

}
