package com.bradevan.restaurant.model.glance

import com.google.gson.annotations.SerializedName

data class GlanceResponse(
    @SerializedName("orderCount") val orderCount: Int? = null
)
