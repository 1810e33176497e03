/*
 * Nests an OrderStatus inside Data, inside a top-level object that also carries chainId and tId.
 */
package com.bradevan.restaurant.model.confirmOrder

import com.google.gson.annotations.SerializedName

data class ConfirmOrderRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("orderStatus") val orderStatus: OrderStatus? = null
    ) {
        /**
         * orderId is an Int, so it is written as a JSON number such as 1234, unlike the String
         * orderId of CancelOrderRequest. The free text is keyed cancelReason.
         */
        data class OrderStatus(
            @SerializedName("adminName") val adminName: String? = null,
            @SerializedName("cancelReason") val cancelReason: String? = null,
            @SerializedName("changeStatus") val changeStatus: String? = null,
            @SerializedName("orderId") val orderId: Int? = null,
            @SerializedName("status") val status: String? = null
        )
    }
}
