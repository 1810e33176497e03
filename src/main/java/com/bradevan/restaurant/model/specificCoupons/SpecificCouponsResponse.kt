package com.bradevan.restaurant.model.specificCoupons

import com.google.gson.annotations.SerializedName

data class SpecificCouponsResponse(
    @SerializedName("coupons") var coupons: List<Coupon>? = null
) {
    data class Coupon(
        @SerializedName("couponId") var couponId: Int? = null,
        @SerializedName("couponName") var couponName: String? = null
    )
}
