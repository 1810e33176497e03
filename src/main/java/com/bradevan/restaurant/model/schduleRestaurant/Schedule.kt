package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null
)
