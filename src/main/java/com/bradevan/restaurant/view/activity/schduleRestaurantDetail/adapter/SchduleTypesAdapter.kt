/*
 * Adapts a list of Schedule objects for an ArrayAdapter. getItem hands the base adapter each
 * schedule's name as display text, while the other methods map between list positions and Schedule
 * records.
 */
package com.bradevan.restaurant.view.activity.schduleRestaurantDetail.adapter

import android.content.Context
import android.widget.ArrayAdapter

import com.bradevan.restaurant.model.schduleRestaurant.Schedule

class SchduleTypesAdapter(context: Context, resource: Int, var objects: List<Schedule>) : ArrayAdapter<Any?>(context, resource, objects) {

    fun getSelectedItem(position: Int): Schedule {
        return objects[position]
    }

    override fun getItem(position: Int): String {
        val schedule = super.getItem(position) as Schedule
        return schedule.name!!
    }

   /**
    * Scans in list order and returns the index of the first schedule whose restScheduleId equals
    * id. It returns -1 when none match, including when every id is null.
    */
   fun getPositionSchdule(id: Long): Int {
        var position = 0
        for(schedule in objects){
            if (schedule.restScheduleId != null && schedule.restScheduleId!! == id){
                return position
            }
            position += 1
        }
        return -1
   }
}
