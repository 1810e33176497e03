package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName

data class GetSchduleResponse(
    @SerializedName("schedules") var schedules: List<Schedule>? = null
)
