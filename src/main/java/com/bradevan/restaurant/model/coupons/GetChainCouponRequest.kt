/*
 * Sends chainId and tId with a Data that holds an offset and an AdminData with userId and
 * userType.
 */
package com.bradevan.restaurant.model.coupons

import com.google.gson.annotations.SerializedName

data class GetChainCouponRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    /**
     * offset is a nullable Int. If it is left null, a default Gson omits the key rather than
     * sending 0.
     */
    data class Data(
        @SerializedName("offset") val offset: Int? = null,
        @SerializedName("adminData") val adminData: AdminData? = null
    ) {
        data class AdminData(
            @SerializedName("userId") val userId: String? = null,
            @SerializedName("userType") val userType: String? = null
        )
    }
}
