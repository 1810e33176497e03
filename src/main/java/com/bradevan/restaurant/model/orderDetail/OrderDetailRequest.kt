package com.bradevan.restaurant.model.orderDetail

import com.google.gson.annotations.SerializedName

data class OrderDetailRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("orderId") var orderId: Int? = null
    )
}
