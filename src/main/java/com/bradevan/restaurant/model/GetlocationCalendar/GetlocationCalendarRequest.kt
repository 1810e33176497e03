/*
 * Pairs chainId and tId with a nested Data. Every field is a nullable var, so it can be set after
 * construction.
 */
package com.bradevan.restaurant.model.GetlocationCalendar

import com.google.gson.annotations.SerializedName

data class GetlocationCalendarRequest(
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("tId") var tId: String? = null
)
