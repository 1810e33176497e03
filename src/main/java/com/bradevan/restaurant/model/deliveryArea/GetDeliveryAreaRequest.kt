/*
 * Sends chainId, tId and a Data. Since no import names another Data, it is the one declared in
 * this same package.
 */
package com.bradevan.restaurant.model.deliveryArea

import com.google.gson.annotations.SerializedName

data class GetDeliveryAreaRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
)
