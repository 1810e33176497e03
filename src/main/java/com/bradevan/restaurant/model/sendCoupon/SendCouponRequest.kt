/*
 * Sends a coupon, nested as data.orderStatus beside chainId and tId.
 */
package com.bradevan.restaurant.model.sendCoupon

import com.google.gson.annotations.SerializedName

data class SendCouponRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("orderStatus") val orderStatus: OrderStatus? = null
    ) {
        /**
         * couponId and lookupEmailTextId are Ints while orderId is a string here, unlike
         * OrderDetailRequest's Int orderId; email, emailText and status are strings too.
         */
        data class OrderStatus(
            @SerializedName("couponId") val couponId: Int? = null,
            @SerializedName("email") val email: String? = null,
            @SerializedName("emailText") val emailText: String? = null,
            @SerializedName("orderId") val orderId: String? = null,
            @SerializedName("lookupEmailTextId") val lookupEmailTextId: Int? = null,
            @SerializedName("status") val status: String? = null
        )
    }
}
