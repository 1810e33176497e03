/*
 * Uses the same three keys as DiscountPaymentType plus a mutable isSelected, which also takes part
 * in equals and hashCode.
 */
package com.bradevan.restaurant.model.paymentType

import com.google.gson.annotations.SerializedName

data class DiscountPaymentTypeBoolean(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("changeStatus") val changeStatus: String? = null,
    @SerializedName("isSelected") var isSelected: Boolean? = null
)
