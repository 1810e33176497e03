/*
 * Reads isSuccess and message as nullable strings, so isSuccess is text, not a Boolean.
 */
package com.bradevan.restaurant.model.createCoupon

import com.google.gson.annotations.SerializedName

data class CreateCouponResponse(
    @SerializedName("isSuccess") val isSuccess: String? = null,
    @SerializedName("message") val message: String? = null
)
