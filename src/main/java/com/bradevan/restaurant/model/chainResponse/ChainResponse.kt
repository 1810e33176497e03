/*
 * Reads a single lookup object holding five lists: alerts, discount types, email texts, payment
 * types and services. Each entry pairs an Int id with one or more strings. A missing lookup or a
 * missing list stays null, so readers have to handle null at both levels.
 */
package com.bradevan.restaurant.model.chainResponse

import com.google.gson.annotations.SerializedName

data class ChainResponse(
    @SerializedName("lookup") val lookup: Lookup1? = null
) {
    /**
     * emailText alone is a MutableList, so entries can be added or removed after parsing. Gson
     * fills it, like the other lists, with an ArrayList.
     */
    data class Lookup1(
        @SerializedName("alert") val alert: List<Alert1>? = null,
        @SerializedName("discountType") val discountType: List<DiscountType>? = null,
        @SerializedName("emailText") val emailText: MutableList<EmailText1>? = null,
        @SerializedName("paymentType") val paymentType: List<PaymentType1>? = null,
        @SerializedName("service") val service: List<Service1>? = null
    ) {
        data class Alert1(
            @SerializedName("lookupAlertId") val lookupAlertId: Int? = null,
            @SerializedName("name") val name: String? = null
        )

        data class DiscountType(
            @SerializedName("lookupDiscountId") val lookupDiscountId: Int? = null,
            @SerializedName("name") val name: String? = null
        )

        data class EmailText1(
            @SerializedName("emailSubject") val emailSubject: String? = null,
            @SerializedName("emailText") val emailText: String? = null,
            @SerializedName("event") val event: String? = null,
            @SerializedName("lookupEmailTextId") val lookupEmailTextId: Int? = null
        )

        /**
         * Its key is plain id, while the other lookups here use named ids such as lookupAlertId
         * and serviceId.
         */
        data class PaymentType1(
            @SerializedName("id") val id: Int? = null,
            @SerializedName("name") val name: String? = null
        )

        data class Service1(
            @SerializedName("serviceId") val serviceId: Int? = null,
            @SerializedName("serviceName") val serviceName: String? = null
        )
    }
}
