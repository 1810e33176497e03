package com.bradevan.restaurant.model.menuCategoryItem

import com.google.gson.annotations.SerializedName

data class MenuCategoryItemRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("catId") var catId: Int? = null,
        @SerializedName("locationId") var locationId: Int? = null,
        @SerializedName("menuId") var menuId: Int? = null
    )
}
