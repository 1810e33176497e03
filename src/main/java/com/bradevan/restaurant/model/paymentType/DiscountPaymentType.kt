package com.bradevan.restaurant.model.paymentType

import com.google.gson.annotations.SerializedName

data class DiscountPaymentType(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("changeStatus") var changeStatus: String? = null
)
