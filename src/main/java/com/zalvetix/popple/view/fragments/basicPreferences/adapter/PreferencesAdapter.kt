/*
 * Shows ChainResponse email entries in an ArrayAdapter by subject, while getSelectedItem returns
 * the typed entry.
 */
package com.zalvetix.popple.view.fragments.basicPreferences.adapter

import android.content.Context
import android.widget.ArrayAdapter
import com.bradevan.restaurant.model.chainResponse.ChainResponse

class PreferencesAdapter(context: Context, resource: Int, objects: List<Any>) : ArrayAdapter<Any>(context, resource, objects) {

      var objects: List<Any> = objects
     /**
      * Indexes the constructor's list directly; elements must be EmailText1 or the cast throws
      * ClassCastException.
      */
     fun getSelectedItem(position: Int) : ChainResponse.Lookup1.EmailText1 {
         return objects[position] as ChainResponse.Lookup1.EmailText1;
     }
     // Shows the email subject of each entry as its display text
     override fun getItem(position: Int): String {
        return (super.getItem(position) as ChainResponse.Lookup1.EmailText1).emailSubject!!
    }
}
