/*
 * Pairs a calendar, typed as the imported SaveData, with a list of Schedule entries.
 */
package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.setSchdule.SaveData

data class GetSchduleResponse(
    @SerializedName("calendar") val calendar: SaveData? = null,
    @SerializedName("lstSchedule") val lstSchedule: List<Schedule>? = null
)
