package com.bradevan.restaurant.model.searchCustomers

import com.google.gson.annotations.SerializedName

data class SearchCustomersRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("offset") var offset: Int? = null
    )
}
