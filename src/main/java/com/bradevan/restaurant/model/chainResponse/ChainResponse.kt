package com.bradevan.restaurant.model.chainResponse

import com.google.gson.annotations.SerializedName

data class ChainResponse(
    @SerializedName("lookup") var lookup: Lookup1? = null
) {
    data class Lookup1(
        @SerializedName("alert") var alert: List<Alert1>? = null,
        @SerializedName("discountType") var discountType: List<DiscountType>? = null,
        @SerializedName("emailText") var emailText: MutableList<EmailText1>? = null,
        @SerializedName("paymentType") var paymentType: List<PaymentType1>? = null,
        @SerializedName("service") var service: List<Service1>? = null
    ) {
        data class Alert1(
            @SerializedName("lookupAlertId") var lookupAlertId: Int? = null,
            @SerializedName("name") var name: String? = null
        )

        data class DiscountType(
            @SerializedName("lookupId") var lookupId: Int? = null,
            @SerializedName("lookupName") var lookupName: String? = null
        )

        data class EmailText1(
            @SerializedName("emailText") var emailText: String? = null,
            @SerializedName("event") var event: String? = null,
            @SerializedName("lookupEmailTextId") var lookupEmailTextId: Int? = null,
            @SerializedName("subject") var subject: String? = null
        )

        data class PaymentType1(
            @SerializedName("id") var id: Int? = null,
            @SerializedName("name") var name: String? = null
        )

        data class Service1(
            @SerializedName("serviceId") var serviceId: Int? = null,
            @SerializedName("serviceName") var serviceName: String? = null
        )
    }
}
