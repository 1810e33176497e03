/*
 * Declares the two operations the schedule detail screen asks its presenter for: fetching a
 * schedule's detail and saving a schedule.
 */
package com.bradevan.restaurant.view.activity.schduleRestaurantDetail.presenter

import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleRequest
import com.bradevan.restaurant.model.setSchdule.SetSchduleRequest

interface SchduleRestaurantActivityHandler {

    fun getDetail(request: GetSchduleRequest)
    fun saveSchdule(request: SetSchduleRequest)
}
