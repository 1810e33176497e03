/*
 * Reads the reply to a delivery zone save from the responseMsg key.
 */
package com.bradevan.restaurant.model.saveDeliveryZone

import com.google.gson.annotations.SerializedName

data class SaveDeliveryZoneResponse(
    @SerializedName("responseMsg") val responseMsg: String? = null
)
