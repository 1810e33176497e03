package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName

data class Schedule(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
)
