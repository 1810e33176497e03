package com.bradevan.restaurant.model.sendCoupon

import com.google.gson.annotations.SerializedName

data class SendCouponRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("orderStatus") var orderStatus: OrderStatus? = null
    ) {
        data class OrderStatus(
            @SerializedName("couponId") var couponId: Int? = null,
            @SerializedName("email") var email: String? = null,
            @SerializedName("emailText") var emailText: String? = null,
            @SerializedName("orderId") var orderId: Int? = null,
            @SerializedName("lookupEmailTextId") var lookupEmailTextId: Int? = null,
            @SerializedName("status") var status: String? = null
        )
    }
}
