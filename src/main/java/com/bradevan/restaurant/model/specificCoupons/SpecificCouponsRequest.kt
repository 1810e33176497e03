package com.bradevan.restaurant.model.specificCoupons

import com.google.gson.annotations.SerializedName

data class SpecificCouponsRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("orderId") var orderId: Int? = null
    )
}
