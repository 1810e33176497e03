/*
 * Wraps a nullable location id, sent under the JSON key locationId.
 */
package com.bradevan.restaurant.model.GetlocationCalendar

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("locationId") var locationId: Long? = null
)
