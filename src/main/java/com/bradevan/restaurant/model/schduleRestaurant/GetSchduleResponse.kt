package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName

data class GetSchduleResponse(
    @SerializedName("schedules") val schedules: List<Schedule>? = null
)
