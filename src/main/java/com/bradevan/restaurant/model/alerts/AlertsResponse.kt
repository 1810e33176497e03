package com.bradevan.restaurant.model.alerts

import com.google.gson.annotations.SerializedName

data class AlertsResponse(
    @SerializedName("restLocationAlert") var restLocationAlert: List<RestLocationAlert>? = null
) {
    data class RestLocationAlert(
        @SerializedName("active") var active: Boolean? = null,
        @SerializedName("endDate") var endDate: String? = null,
        @SerializedName("lookupAlertId") var lookupAlertId: String? = null,
        @SerializedName("restAlertId") var restAlertId: String? = null,
        @SerializedName("startDate") var startDate: String? = null,
        @SerializedName("text") var text: String? = null
    )
}
