/*
 * Carries a date range and location as strings under data, beside chainId and tId; every key
 * defaults to null.
 */
package com.bradevan.restaurant.model.glance

import com.google.gson.annotations.SerializedName

data class GlanceRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    /**
     * Unlike the other location requests, locationId here is a string, not an Int.
     */
    data class Data(
        @SerializedName("fromDate") val fromDate: String? = null,
        @SerializedName("locationId") val locationId: String? = null,
        @SerializedName("toDate") val toDate: String? = null
    )
}
