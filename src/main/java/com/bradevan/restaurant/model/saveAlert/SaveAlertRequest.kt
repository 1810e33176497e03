/*
 * Saves alerts. Its JSON nests as data.saveData, which holds restLocationId and an alert list,
 * next to chainId and tId.
 */
package com.bradevan.restaurant.model.saveAlert

import com.google.gson.annotations.SerializedName

data class SaveAlertRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") val saveData: SaveData1? = null
    ) {
        data class SaveData1(
            @SerializedName("alert") val alert: List<Alert1>? = null,
            @SerializedName("restLocationId") val restLocationId: Int? = null
        ) {
            /**
             * One alert entry: dates and text are strings, active an Int, and the two ids differ
             * in type, lookupAlertId an Int and restAlertId a string, so they cannot be compared
             * directly.
             */
            data class Alert1(
                @SerializedName("active") val active: Int? = null,
                @SerializedName("changeStatus") val changeStatus: String? = null,
                @SerializedName("endDate") val endDate: String? = null,
                @SerializedName("lookupAlertId") val lookupAlertId: Int? = null,
                @SerializedName("restAlertId") val restAlertId: String? = null,
                @SerializedName("startDate") val startDate: String? = null,
                @SerializedName("text") val text: String? = null
            )
        }
    }
}
