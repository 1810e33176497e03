package com.bradevan.restaurant.model.saveDiscount

import com.google.gson.annotations.SerializedName
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType

data class SaveDiscountRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") var saveData: SaveData1? = null
    ) {
        data class SaveData1(
            @SerializedName("active") var active: Boolean? = null,
            @SerializedName("chainId") var chainId: String? = null,
            @SerializedName("coupon") var coupon: String? = null,
            @SerializedName("description") var description: String? = null,
            @SerializedName("disc") var disc: String? = null,
            @SerializedName("discount") var discount: String? = null,
            @SerializedName("endDate") var endDate: String? = null,
            @SerializedName("id") var id: Int? = null,
            @SerializedName("lookup") var lookup: Lookup1? = null,
            @SerializedName("maxCap") var maxCap: Double? = null,
            @SerializedName("minAmt") var minAmt: String? = null,
            @SerializedName("paymentTypes") var paymentTypes: MutableList<DiscountPaymentType>? = null,
            @SerializedName("preTax") var preTax: Boolean? = null,
            @SerializedName("service") var service: List<Service1>? = null,
            @SerializedName("startDate") var startDate: String? = null,
            @SerializedName("type") var type: String? = null,
            @SerializedName("loclist") var loclist: List<Loclist>? = null
        ) {
            data class Lookup1(
                @SerializedName("lookupId") var lookupId: Int? = null,
                @SerializedName("lookupName") var lookupName: String? = null
            )

            data class Service1(
                @SerializedName("changeStatus") var changeStatus: String? = null,
                @SerializedName("serviceId") var serviceId: Int? = null,
                @SerializedName("serviceName") var serviceName: String? = null
            )

            data class Loclist(
                @SerializedName("changeStatus") var changeStatus: String? = null,
                @SerializedName("discountAccepted") var discountAccepted: Boolean? = null,
                @SerializedName("lookupDiscountId") var lookupDiscountId: Int? = null,
                @SerializedName("restChainDiscountId") var restChainDiscountId: Int? = null,
                @SerializedName("restLocationDiscountId") var restLocationDiscountId: Int? = null,
                @SerializedName("locId") var locId: Int? = null
            )
        }
    }
}
