package com.bradevan.restaurant.model.cancelOrder

import com.google.gson.annotations.SerializedName

data class CancelOrderRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("orderStatus") var orderStatus: OrderStatus? = null
    ) {
        data class OrderStatus(
            @SerializedName("adminName") var adminName: String? = null,
            @SerializedName("changeStatus") var changeStatus: String? = null,
            @SerializedName("orderId") var orderId: Int? = null,
            @SerializedName("reason") var reason: String? = null,
            @SerializedName("status") var status: String? = null
        )
    }
}
