/*
 * Reads a menu list in which both the list and each element may be null, so readers check both; id
 * and restLocId are vals, the other three fields vars.
 */
package com.bradevan.restaurant.model.menu.menuList

import com.google.gson.annotations.SerializedName

data class MenuResponse(
    @SerializedName("menus") var menus: List<Menu?>? = null
) {
    data class Menu(
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("restLocId") val restLocId: String? = null,
        @SerializedName("restaurantName") var restaurantName: String? = null
    )
}
