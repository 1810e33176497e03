package com.bradevan.restaurant.model.saveDiscount

import com.google.gson.annotations.SerializedName

data class SaveDiscountResponse(
    @SerializedName("responseMsg") val responseMsg: String? = null
)
