/*
 * Sends chainId and a userToken instead of the tId the other requests here use. Data carries
 * locationId and menuId as Ints.
 */
package com.bradevan.restaurant.model.getMenuDetail

import com.google.gson.annotations.SerializedName

data class GetMenuDetailRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("userToken") val userToken: String? = null
) {
    data class Data(
        @SerializedName("locationId") val locationId: Int? = null,
        @SerializedName("menuId") val menuId: Int? = null
    )
}
