package com.bradevan.restaurant.model.chainResponse

import com.google.gson.annotations.SerializedName

data class ChainRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("adminData") var adminData: AdminData? = null
    ) {
        data class AdminData(
            @SerializedName("userId") var userId: String? = null,
            @SerializedName("userType") var userType: String? = null
        )
    }
}
