package com.bradevan.restaurant.model.glance

import com.google.gson.annotations.SerializedName

data class GlanceRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("fromDate") var fromDate: String? = null
    )
}
