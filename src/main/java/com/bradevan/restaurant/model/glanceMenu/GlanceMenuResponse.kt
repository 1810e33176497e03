/*
 * Menus come back untyped, so Gson fills them with its generic values.
 */
package com.bradevan.restaurant.model.glanceMenu

import com.google.gson.annotations.SerializedName

data class GlanceMenuResponse(
    @SerializedName("menus") val menus: List<Any>? = null
)
