/*
 * Reads a list of alerts whose ids, dates and text are all strings. A missing key leaves the list
 * null, not empty.
 */
package com.bradevan.restaurant.model.alerts

import com.google.gson.annotations.SerializedName

data class AlertsResponse(
    @SerializedName("restLocationAlerts") val restLocationAlerts: List<RestLocationAlert>? = null
) {
    /**
     * active is the only var, so code can set it on an existing object. Changing it also changes
     * equals() and hashCode(). The other fields change only through copy().
     */
    data class RestLocationAlert(
        @SerializedName("active") var active: Int? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("lookupAlertId") val lookupAlertId: String? = null,
        @SerializedName("restAlertId") val restAlertId: String? = null,
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("text") val text: String? = null
    )
}
