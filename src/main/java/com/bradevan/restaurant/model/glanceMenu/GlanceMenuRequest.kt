/*
 * Sends one locationId, as an Int, under data beside chainId and tId; unset keys stay null.
 */
package com.bradevan.restaurant.model.glanceMenu

import com.google.gson.annotations.SerializedName

data class GlanceMenuRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("locationId") val locationId: Int? = null
    )
}
