/*
 * Saves a discount, nested as data.saveData beside chainId and tId. SaveData1 holds the discount's
 * own fields together with three lists, paymentTypes, service and loclist, plus a lookup object,
 * so one request carries the discount and the payment types, services and locations sent with it.
 */
package com.bradevan.restaurant.model.saveDiscount

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType

data class SaveDiscountRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") val saveData: SaveData1? = null
    ) {
        /**
         * chainId appears here as well as on the outer request, and nothing here copies one into
         * the other. Of the amounts only maxCap is a Double; disc, discount and minAmt are
         * strings. paymentTypes is the only MutableList, so entries can be added or removed after
         * building.
         */
        data class SaveData1(
            @SerializedName("active") val active: String? = null,
            @SerializedName("chainId") val chainId: String? = null,
            @SerializedName("coupon") val coupon: String? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("disc") val disc: String? = null,
            @SerializedName("discount") val discount: String? = null,
            @SerializedName("endDate") val endDate: String? = null,
            @SerializedName("id") val id: Int? = null,
            @SerializedName("lookup") val lookup: Lookup1? = null,
            @SerializedName("maxCap") val maxCap: Double? = null,
            @SerializedName("minAmt") val minAmt: String? = null,
            @SerializedName("paymentTypes") val paymentTypes: MutableList<DiscountPaymentType>? = null,
            @SerializedName("preTax") val preTax: Boolean? = null,
            @SerializedName("service") val service: List<Service1>? = null,
            @SerializedName("startDate") val startDate: String? = null,
            @SerializedName("type") val type: String? = null,
            @SerializedName("loclist") val loclist: List<Loclist>? = null
        ) {
            /**
             * A single lookup reference: an Int id and its name.
             */
            data class Lookup1(
                @SerializedName("lookupId") val lookupId: Int? = null,
                @SerializedName("lookupName") val lookupName: String? = null
            )

            /**
             * One service row; changeStatus travels with each entry, as on the payment types and
             * locations.
             */
            data class Service1(
                @SerializedName("changeStatus") val changeStatus: String? = null,
                @SerializedName("serviceId") val serviceId: Int? = null,
                @SerializedName("serviceName") val serviceName: String? = null
            )

            /**
             * Uses the same six keys as LocationData, without name and isSelected, so a
             * LocationData maps across field by field.
             */
            data class Loclist(
                @SerializedName("changeStatus") val changeStatus: String? = null,
                @SerializedName("discountAccepted") val discountAccepted: Int? = null,
                @SerializedName("lookupDiscountId") val lookupDiscountId: Int? = null,
                @SerializedName("restChainDiscountId") val restChainDiscountId: Int? = null,
                @SerializedName("restLocationDiscountId") val restLocationDiscountId: Int? = null,
                @SerializedName("locId") val locId: Int? = null
            )
        }
    }
}
