/*
 * Reads the reply to a coupon send, holding only the responseMsg string.
 */
package com.bradevan.restaurant.model.sendCoupon

import com.google.gson.annotations.SerializedName

data class SendCouponResponse(
    @SerializedName("responseMsg") val responseMsg: String? = null
)
