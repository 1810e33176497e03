package com.bradevan.restaurant.model.searchCustomers

import com.google.gson.annotations.SerializedName

data class SearchCustomersRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("offset") val offset: Int? = null
    )
}
