package com.bradevan.restaurant.model.menu.menuList

import com.google.gson.annotations.SerializedName

data class MenuResponse(
    @SerializedName("menus") var menus: List<Menu>? = null
) {
    data class Menu(
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("locationId") var locationId: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("restName") var restName: String? = null
    )
}
