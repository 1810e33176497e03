package com.bradevan.restaurant.model.cancelOrder

import com.google.gson.annotations.SerializedName

data class CancelOrderResponse(
    @SerializedName("responseMsg") var responseMsg: String? = null
)
