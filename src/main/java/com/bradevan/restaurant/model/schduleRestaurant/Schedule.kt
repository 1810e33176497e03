/*
 * A named schedule entry whose restScheduleId is a Long, not an Int.
 */
package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("name") val name: String? = null,
    @SerializedName("restScheduleId") val restScheduleId: Long? = null
)
