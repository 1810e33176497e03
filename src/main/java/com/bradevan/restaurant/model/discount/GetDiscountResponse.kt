package com.bradevan.restaurant.model.discount

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType

data class GetDiscountResponse(
    @SerializedName("discounts") var discounts: List<Discount>? = null
) {
    data class Discount(
        @SerializedName("active") var active: Boolean? = null,
        @SerializedName("coupon") var coupon: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("disc") var disc: Double? = null,
        @SerializedName("discount") var discount: String? = null,
        @SerializedName("endDate") var endDate: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("locList") var locList: List<Loc>? = null,
        @SerializedName("lookup") var lookup: Lookup? = null,
        @SerializedName("maxCap") var maxCap: Double? = null,
        @SerializedName("minAmt") var minAmt: Double? = null,
        @SerializedName("paymentTypes") var paymentTypes: MutableList<DiscountPaymentType>? = null,
        @SerializedName("preTax") var preTax: Boolean? = null,
        @SerializedName("service") var service: List<Service>? = null,
        @SerializedName("startDate") var startDate: String? = null,
        @SerializedName("type") var type: String? = null
    ) {
        data class Loc(
            @SerializedName("changeStatus") var changeStatus: String? = null,
            @SerializedName("discountAccepted") var discountAccepted: Boolean? = null,
            @SerializedName("locId") var locId: Int? = null,
            @SerializedName("lookupDiscountId") var lookupDiscountId: Int? = null,
            @SerializedName("restChainDiscountId") var restChainDiscountId: Int? = null,
            @SerializedName("restLocationDiscountId") var restLocationDiscountId: Int? = null
        )

        data class Lookup(
            @SerializedName("lookupId") var lookupId: Int? = null,
            @SerializedName("lookupName") var lookupName: String? = null
        )

        data class Service(
            @SerializedName("serviceId") var serviceId: Int? = null,
            @SerializedName("serviceName") var serviceName: String? = null
        )
    }
}
