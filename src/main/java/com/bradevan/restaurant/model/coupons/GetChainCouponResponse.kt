package com.bradevan.restaurant.model.coupons

import com.google.gson.annotations.SerializedName

data class GetChainCouponResponse(
    @SerializedName("coupons") var coupons: List<Coupon>? = null
) {
    data class Coupon(
        @SerializedName("active") var active: Boolean? = null,
        @SerializedName("autoDistribute") var autoDistribute: Boolean? = null,
        @SerializedName("cType") var cType: String? = null,
        @SerializedName("couponCode") var couponCode: String? = null,
        @SerializedName("couponName") var couponName: String? = null,
        @SerializedName("debitLoyaltyPoints") var debitLoyaltyPoints: Int? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("discount") var discount: Double? = null,
        @SerializedName("duration") var duration: Int? = null,
        @SerializedName("endDate") var endDate: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("maxCap") var maxCap: Double? = null,
        @SerializedName("maxUsageCount") var maxUsageCount: Int? = null,
        @SerializedName("minOrderAmt") var minOrderAmt: Double? = null,
        @SerializedName("paymentType") var paymentType: String? = null,
        @SerializedName("preTax") var preTax: Boolean? = null,
        @SerializedName("service") var service: String? = null,
        @SerializedName("startDate") var startDate: String? = null,
        @SerializedName("type") var type: String? = null
    )
}
