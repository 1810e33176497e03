package com.bradevan.restaurant.model.confirmOrder

import com.google.gson.annotations.SerializedName

data class ConfirmOrderRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("orderStatus") var orderStatus: OrderStatus? = null
    ) {
        data class OrderStatus(
            @SerializedName("adminName") var adminName: String? = null,
            @SerializedName("cancelReason") var cancelReason: String? = null,
            @SerializedName("changeStatus") var changeStatus: String? = null,
            @SerializedName("orderId") var orderId: Int? = null,
            @SerializedName("status") var status: String? = null
        )
    }
}
