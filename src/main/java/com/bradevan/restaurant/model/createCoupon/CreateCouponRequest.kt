/*
 * Sends one coupon as saveData inside Data, next to chainId and tId. Its fields mostly mirror
 * GetChainCouponResponse.Coupon, with changeStatus and createdBy added.
 */
package com.bradevan.restaurant.model.createCoupon

import com.google.gson.annotations.SerializedName

data class CreateCouponRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    /**
     * saveData is a single object here, not a list as in SaveMenuItemRequest.
     */
    data class Data(
        @SerializedName("saveData") val saveData: SaveData1? = null
    ) {
        /**
         * discount is a String, so it goes out as JSON text such as "10", while the coupon list
         * reads discount as a Double. maxCap and minOrderAmt stay Double and are sent as numbers.
         * Under Gson defaults, a null id is left out of the JSON entirely.
         */
        data class SaveData1(
            @SerializedName("active") val active: String? = null,
            @SerializedName("autoDistribute") val autoDistribute: Boolean? = null,
            @SerializedName("cType") val cType: String? = null,
            @SerializedName("changeStatus") val changeStatus: String? = null,
            @SerializedName("couponCode") val couponCode: String? = null,
            @SerializedName("couponName") val couponName: String? = null,
            @SerializedName("createdBy") val createdBy: String? = null,
            @SerializedName("debitLoyaltyPoints") val debitLoyaltyPoints: Int? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("discount") val discount: String? = null,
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
}
