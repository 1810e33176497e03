/*
 * Reads a list of discounts. Each discount carries location rows, one lookup, a list of services
 * and a list of DiscountPaymentType from the paymentType package. Of these lists, discounts and
 * paymentTypes are MutableList, so entries can be added or removed after parsing.
 */
package com.bradevan.restaurant.model.discount

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType

data class GetDiscountResponse(
    @SerializedName("discounts") val discounts: MutableList<Discount>? = null
) {
    /**
     * active is the only var, so it can be changed in place, which also changes equals() and
     * hashCode(). locList and service hold nullable elements, so a JSON null inside the array
     * becomes a null entry that readers must handle. disc and discount are separate string keys.
     */
    data class Discount(
        @SerializedName("active") var active: String? = null,
        @SerializedName("coupon") val coupon: String? = null,
        @SerializedName("description") val description: String? = null,
        @SerializedName("disc") val disc: String? = null,
        @SerializedName("discount") val discount: String? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("locList") val locList: List<Loc?>? = null,
        @SerializedName("lookup") val lookup: Lookup? = null,
        @SerializedName("maxCap") val maxCap: Double? = null,
        @SerializedName("minAmt") val minAmt: Double? = null,
        @SerializedName("paymentTypes") val paymentTypes: MutableList<DiscountPaymentType>? = null,
        @SerializedName("preTax") val preTax: Boolean? = null,
        @SerializedName("service") val service: List<Service?>? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("type") val type: String? = null
    ) {
        /**
         * Holds four separate Int ids for one location row, plus a changeStatus string and a
         * discountAccepted Int.
         */
        data class Loc(
            @SerializedName("changeStatus") val changeStatus: String? = null,
            @SerializedName("discountAccepted") val discountAccepted: Int? = null,
            @SerializedName("locId") val locId: Int? = null,
            @SerializedName("lookupDiscountId") val lookupDiscountId: Int? = null,
            @SerializedName("restChainDiscountId") val restChainDiscountId: Int? = null,
            @SerializedName("restLocationDiscountId") val restLocationDiscountId: Int? = null
        )

        data class Lookup(
            @SerializedName("lookupId") val lookupId: Int? = null,
            @SerializedName("lookupName") val lookupName: String? = null
        )

        data class Service(
            @SerializedName("serviceId") val serviceId: Int? = null,
            @SerializedName("serviceName") val serviceName: String? = null
        )
    }
}
