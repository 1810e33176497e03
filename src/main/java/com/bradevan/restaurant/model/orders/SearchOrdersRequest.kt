/*
 * Searches orders: data carries adminData with the user's id and type, and orderSearchData with
 * filters and a row window, beside chainId and tId.
 */
package com.bradevan.restaurant.model.orders

import com.google.gson.annotations.SerializedName

data class SearchOrdersRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("adminData") val adminData: AdminData? = null,
        @SerializedName("orderSearchData") val orderSearchData: OrderSearchData? = null
    ) {
        data class AdminData(
            @SerializedName("userId") val userId: String? = null,
            @SerializedName("userType") val userType: String? = null
        )

        /**
         * Every filter is a var, so one object can be built empty and filled before sending, or
         * reused by changing only the fields that differ. startRowIndex and endRowIndex are Ints;
         * all other filters, including totalFrom, totalTo and locationId, are strings.
         */
        data class OrderSearchData(
            @SerializedName("custEmail") var custEmail: String? = null,
            @SerializedName("custName") var custName: String? = null,
            @SerializedName("endRowIndex") var endRowIndex: Int? = null,
            @SerializedName("fromDate") var fromDate: String? = null,
            @SerializedName("locationId") var locationId: String? = null,
            @SerializedName("orderBy") var orderBy: String? = null,
            @SerializedName("orderNumber") var orderNumber: String? = null,
            @SerializedName("phone") var phone: String? = null,
            @SerializedName("startRowIndex") var startRowIndex: Int? = null,
            @SerializedName("status") var status: String? = null,
            @SerializedName("toDate") var toDate: String? = null,
            @SerializedName("totalFrom") var totalFrom: String? = null,
            @SerializedName("totalTo") var totalTo: String? = null
        )
    }
}
