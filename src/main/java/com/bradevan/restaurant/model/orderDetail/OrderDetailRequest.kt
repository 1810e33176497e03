/*
 * Asks for one order by its Int orderId under data, beside chainId and tId; SpecificCouponsRequest
 * takes orderId as a string instead.
 */
package com.bradevan.restaurant.model.orderDetail

import com.google.gson.annotations.SerializedName

data class OrderDetailRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("orderId") val orderId: Int? = null
    )
}
