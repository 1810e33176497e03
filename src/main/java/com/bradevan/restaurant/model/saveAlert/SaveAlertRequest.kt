package com.bradevan.restaurant.model.saveAlert

import com.google.gson.annotations.SerializedName

data class SaveAlertRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") var saveData: SaveData1? = null
    ) {
        data class SaveData1(
            @SerializedName("alert") var alert: List<Alert1>? = null,
            @SerializedName("restLocationId") var restLocationId: Int? = null
        ) {
            data class Alert1(
                @SerializedName("active") var active: Boolean? = null,
                @SerializedName("changeStatus") var changeStatus: String? = null,
                @SerializedName("endDate") var endDate: String? = null,
                @SerializedName("lookupAlertId") var lookupAlertId: Int? = null,
                @SerializedName("restAlertId") var restAlertId: String? = null,
                @SerializedName("startDate") var startDate: String? = null,
                @SerializedName("text") var text: String? = null
            )
        }
    }
}
