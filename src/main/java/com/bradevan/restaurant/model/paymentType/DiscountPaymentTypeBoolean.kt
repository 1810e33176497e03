package com.bradevan.restaurant.model.paymentType

import com.google.gson.annotations.SerializedName

data class DiscountPaymentTypeBoolean(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("changeStatus") var changeStatus: String? = null,
    @SerializedName("isChecked") var isChecked: Boolean? = null
)
