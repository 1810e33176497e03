package com.bradevan.restaurant.model.glanceMenu

import com.google.gson.annotations.SerializedName

data class GlanceMenuResponse(
    @SerializedName("menus") var menus: List<Any>? = null
)
