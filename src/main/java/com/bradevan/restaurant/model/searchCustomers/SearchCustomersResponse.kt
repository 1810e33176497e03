package com.bradevan.restaurant.model.searchCustomers

import com.google.gson.annotations.SerializedName

data class SearchCustomersResponse(
    @SerializedName("custList") val custList: List<CustList>? = null
) {
    data class CustList(
        @SerializedName("custId") val custId: Int? = null,
        @SerializedName("eMail") val eMail: String? = null,
        @SerializedName("fName") val fName: String? = null,
        @SerializedName("lName") val lName: String? = null
    )
}
