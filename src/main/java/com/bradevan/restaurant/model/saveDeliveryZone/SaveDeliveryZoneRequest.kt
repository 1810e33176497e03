package com.bradevan.restaurant.model.saveDeliveryZone

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.deliveryArea.DeliveryZone

data class SaveDeliveryZoneRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("deliveryZones") var deliveryZones: List<DeliveryZone>? = null,
        @SerializedName("restLocationId") var restLocationId: Int? = null
    )
}
