package com.bradevan.restaurant.model.alerts

import com.google.gson.annotations.SerializedName

data class AlertsResponse(
    @SerializedName("restLocationAlert") val restLocationAlert: List<RestLocationAlert>? = null
) {
    data class RestLocationAlert(
        @SerializedName("active") val active: Boolean? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("lookupAlertId") val lookupAlertId: String? = null,
        @SerializedName("restAlertId") val restAlertId: String? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("text") val text: String? = null
    )
}
