package com.bradevan.restaurant.model.createCoupon

import com.google.gson.annotations.SerializedName

data class CreateCouponResponse(
    @SerializedName("responseMsg") val responseMsg: String? = null
)
