/*
 * Lists coupons; each has an Int couponId, the type SendCouponRequest takes, plus code, name and
 * description strings.
 */
package com.bradevan.restaurant.model.specificCoupons

import com.google.gson.annotations.SerializedName

data class SpecificCouponsResponse(
    @SerializedName("coupons") val coupons: List<Coupon>? = null
) {
    data class Coupon(
        @SerializedName("couponCode") val couponCode: String? = null,
        @SerializedName("couponId") val couponId: Int? = null,
        @SerializedName("couponName") val couponName: String? = null,
        @SerializedName("description") val description: String? = null
    )
}
