/*
 * Builds nested JSON: chainId and tId at the top, then Data holding a restLocationId and an
 * AdminData with userId and userType.
 */
package com.bradevan.restaurant.model.alerts

import com.google.gson.annotations.SerializedName

data class AlertsRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    /**
     * restLocationId is an Int here, while the calendar Data holds its location id as a Long.
     */
    data class Data(
        @SerializedName("adminData") val adminData: AdminData? = null,
        @SerializedName("restLocationId") val restLocationId: Int? = null
    ) {
        data class AdminData(
            @SerializedName("userId") val userId: String? = null,
            @SerializedName("userType") val userType: String? = null
        )
    }
}
