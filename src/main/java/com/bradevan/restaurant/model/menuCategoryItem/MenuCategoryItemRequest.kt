/*
 * Asks for one category, location and menu, all Int ids under data, beside chainId and tId; any id
 * left out stays null.
 */
package com.bradevan.restaurant.model.menuCategoryItem

import com.google.gson.annotations.SerializedName

data class MenuCategoryItemRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("catId") val catId: Int? = null,
        @SerializedName("locationId") val locationId: Int? = null,
        @SerializedName("menuId") val menuId: Int? = null
    )
}
