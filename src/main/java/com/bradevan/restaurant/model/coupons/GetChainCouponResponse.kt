/*
 * Reads a list of coupons, each a flat set of nullable fields. A missing coupons key leaves the
 * list null rather than empty.
 */
package com.bradevan.restaurant.model.coupons

import com.google.gson.annotations.SerializedName

data class GetChainCouponResponse(
    @SerializedName("coupons") val coupons: List<Coupon>? = null
) {
    /**
     * Each field keeps its JSON kind. discount, maxCap and minOrderAmt are Double; duration,
     * maxUsageCount and debitLoyaltyPoints are Int; autoDistribute and preTax are Boolean. active,
     * the dates and the codes stay strings. An Int field such as duration cannot take a fractional
     * JSON value like 2.5, and Gson fails the whole parse if it meets one.
     */
    data class Coupon(
        @SerializedName("active") val active: String? = null,
        @SerializedName("autoDistribute") val autoDistribute: Boolean? = null,
        @SerializedName("cType") val cType: String? = null,
        @SerializedName("couponCode") val couponCode: String? = null,
        @SerializedName("couponName") val couponName: String? = null,
        @SerializedName("debitLoyaltyPoints") val debitLoyaltyPoints: Int? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("discount") val discount: Double? = null,
        @SerializedName("duration") val duration: Int? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("maxCap") val maxCap: Double? = null,
        @SerializedName("maxUsageCount") val maxUsageCount: Int? = null,
        @SerializedName("minOrderAmt") val minOrderAmt: Double? = null,
        @SerializedName("paymentType") val paymentType: String? = null,
        @SerializedName("preTax") val preTax: Boolean? = null,
        @SerializedName("service") val service: String? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("type") val type: String? = null
    )
}
