package com.bradevan.restaurant.model.orderDetail

import com.google.gson.annotations.SerializedName

data class OrderDetailResponse(
    @SerializedName("orderId") var orderId: Int? = null
)
