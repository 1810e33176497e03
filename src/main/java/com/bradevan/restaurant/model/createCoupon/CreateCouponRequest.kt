package com.bradevan.restaurant.model.createCoupon

import com.google.gson.annotations.SerializedName

data class CreateCouponRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") var saveData: SaveData1? = null
    ) {
        data class SaveData1(
            @SerializedName("active") var active: Boolean? = null,
            @SerializedName("autoDistribute") var autoDistribute: Boolean? = null,
            @SerializedName("cType") var cType: String? = null,
            @SerializedName("changeStatus") var changeStatus: String? = null,
            @SerializedName("couponCode") var couponCode: String? = null,
            @SerializedName("couponName") var couponName: String? = null,
            @SerializedName("createdBy") var createdBy: String? = null,
            @SerializedName("debitLoyaltyPoints") var debitLoyaltyPoints: Int? = null,
            @SerializedName("description") var description: String? = null,
            @SerializedName("discount") var discount: String? = null,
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
}
