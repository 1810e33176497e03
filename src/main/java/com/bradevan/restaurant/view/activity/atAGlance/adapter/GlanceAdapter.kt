/*
 * Supplies spinner rows for a list of chain locations, with an extra "All Locations" row placed
 * before them. As a result, each adapter position is one ahead of its index in objects. getCount,
 * getItem and getView all apply this shift. For three locations the count is 4, and position 2
 * maps to objects[1].
 */
package com.bradevan.restaurant.view.activity.atAGlance.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.appcompat.widget.AppCompatTextView

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginResponse

class GlanceAdapter(
    context: Context,
    val resource: Int,
    var objects: List<LoginResponse.ChainDetailsData.Location>,
) :
    ArrayAdapter<Any>(context, resource, objects) {

    // Position 0 is the "All Locations" entry; the locations follow it
    fun getSelectedItem(position: Int): String {
        // Returns the label through toString instead of a non-null assertion, so a missing name
        // comes back as the text "null".
        return if (position == 0){
            "All Locations"
        }else{
            objects[position-1].name.toString()
        }

    }

    override fun getItem(position: Int): String {
        return if (position == 0){
            "All Locations"
        }else{
            objects[position-1].name!!
        }
    }

    @SuppressLint("ViewHolder", "InflaterParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Row 0 has no backing location. Its view is inflated fresh from resource, and the label
        // is written into spinnerItemTextViewTV.
        if (position == 0){
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val customView: View = inflater.inflate(resource, parent, false)
            val textView: AppCompatTextView? = customView.findViewById(R.id.spinnerItemTextViewTV)
            textView?.text = "All Locations"
            return customView
        }
        else{
            // ArrayAdapter builds this row from getItem(position), which is overridden above, so
            // the row shows the shifted location name.
            return super.getView(position, convertView, parent)
        }
    }

    override fun getCount(): Int {
        return objects.size+1
    }
}
