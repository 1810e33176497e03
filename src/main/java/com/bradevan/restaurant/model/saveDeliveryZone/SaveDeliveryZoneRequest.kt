/*
 * Saves zones: data pairs one restLocationId with a list of DeliveryZone objects from the
 * deliveryArea package, next to chainId and tId; both default to null.
 */
package com.bradevan.restaurant.model.saveDeliveryZone

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.deliveryArea.DeliveryZone

data class SaveDeliveryZoneRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("deliveryZones") val deliveryZones: List<DeliveryZone>? = null,
        @SerializedName("restLocationId") val restLocationId: Int? = null
    )
}
