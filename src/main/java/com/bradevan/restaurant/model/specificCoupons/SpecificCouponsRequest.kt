/*
 * Looks up coupons by an orderId sent as a string under data, beside chainId and tId.
 */
package com.bradevan.restaurant.model.specificCoupons

import com.google.gson.annotations.SerializedName

data class SpecificCouponsRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("orderId") val orderId: String? = null
    )
}
