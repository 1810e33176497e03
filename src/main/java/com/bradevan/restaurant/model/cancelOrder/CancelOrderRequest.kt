/*
 * Nests an OrderStatus inside Data, inside a top-level object that also carries chainId and tId.
 */
package com.bradevan.restaurant.model.cancelOrder

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("orderStatus") val orderStatus: OrderStatus? = null
    ) {
        /**
         * orderId is a String here, so it goes out as a JSON string such as "1234", whereas
         * ConfirmOrderRequest sends an Int. The text field is keyed reason, not cancelReason.
         */
        data class OrderStatus(
            @SerializedName("adminName") val adminName: String? = null,
            @SerializedName("changeStatus") val changeStatus: String? = null,
            @SerializedName("orderId") val orderId: String? = null,
            @SerializedName("reason") val reason: String? = null,
            @SerializedName("status") val status: String? = null
        )
    }
}
