package com.bradevan.restaurant.model.searchCustomers

import com.google.gson.annotations.SerializedName

data class SearchCustomersResponse(
    @SerializedName("custList") var custList: List<CustList>? = null
) {
    data class CustList(
        @SerializedName("custId") var custId: Int? = null,
        @SerializedName("eMail") var eMail: String? = null,
        @SerializedName("fName") var fName: String? = null,
        @SerializedName("lName") var lName: String? = null
    )
}
