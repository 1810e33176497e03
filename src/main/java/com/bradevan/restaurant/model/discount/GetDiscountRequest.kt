/*
 * Sends chainId and tId with a Data holding only an AdminData with userId and userType. It has the
 * same shape as ChainRequest but is a separate type.
 */
package com.bradevan.restaurant.model.discount

import com.google.gson.annotations.SerializedName

data class GetDiscountRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("adminData") val adminData: AdminData? = null
    ) {
        data class AdminData(
            @SerializedName("userId") val userId: String? = null,
            @SerializedName("userType") val userType: String? = null
        )
    }
}
