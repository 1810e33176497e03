package com.bradevan.restaurant.model.glanceMenu

import com.google.gson.annotations.SerializedName

data class GlanceMenuRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("locationId") var locationId: Int? = null
    )
}
