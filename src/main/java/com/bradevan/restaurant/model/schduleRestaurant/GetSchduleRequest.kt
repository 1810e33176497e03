/*
 * Fetches a schedule by one Int locationId under data, beside chainId and tId; all default to
 * null.
 */
package com.bradevan.restaurant.model.schduleRestaurant

import com.google.gson.annotations.SerializedName

data class GetSchduleRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("locationId") val locationId: Int? = null
    )
}
