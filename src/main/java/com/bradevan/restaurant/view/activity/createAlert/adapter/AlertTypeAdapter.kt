/*
 * Feeds alert types into a list widget, so rows show alert names while callers get the whole alert
 * back by position.
 */
package com.bradevan.restaurant.view.activity.createAlert.adapter

import android.content.Context
import android.widget.ArrayAdapter

import com.bradevan.restaurant.model.chainResponse.ChainResponse

class AlertTypeAdapter(
    context: Context, resource: Int,
    objects: List<ChainResponse.Lookup1.Alert1>?
) : ArrayAdapter<Any?>(context, resource, objects!!) {
    /**
     * Kept typed because the base adapter is declared over Any? and would need a cast.
     */
    var objects: List<ChainResponse.Lookup1.Alert1>? = objects

    /**
     * Reads this list rather than the adapter, so the position must index the list passed in.
     */
    fun getSelectedItem(position: Int): ChainResponse.Lookup1.Alert1 {
        return objects!!.get(position)
    }


    /**
     * Returns the alert name so rows show names; getSelectedItem gives the full Alert1.
     */
    override fun getItem(position: Int): String {
        val alert = super.getItem(position) as ChainResponse.Lookup1.Alert1
        return alert.name!!
    }

}
