package com.bradevan.restaurant.model.orders

import com.google.gson.annotations.SerializedName

data class SearchOrdersRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("adminData") var adminData: AdminData? = null,
        @SerializedName("orderSearchData") var orderSearchData: OrderSearchData? = null
    ) {
        data class AdminData(
            @SerializedName("userId") var userId: String? = null,
            @SerializedName("userType") var userType: String? = null
        )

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
