package com.bradevan.restaurant.model.location

import com.google.gson.annotations.SerializedName

data class LocationData(
    @SerializedName("changeStatus") var changeStatus: String? = null,
    @SerializedName("discountAccepted") var discountAccepted: Int? = null,
    @SerializedName("lookupDiscountId") var lookupDiscountId: Int? = null,
    @SerializedName("restChainDiscountId") var restChainDiscountId: Int? = null,
    @SerializedName("restLocationDiscountId") var restLocationDiscountId: Int? = null,
    @SerializedName("locId") var locId: Int? = null,
    @SerializedName("isSelected") var isSelected: Boolean? = null,
    @SerializedName("name") var name: String? = null
)
