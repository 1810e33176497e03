package com.bradevan.restaurant.model.getMenuDetail

import com.google.gson.annotations.SerializedName

data class GetMenuDetailRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("userToken") var userToken: String? = null
) {
    data class Data(
        @SerializedName("locationId") var locationId: Int? = null,
        @SerializedName("menuId") var menuId: Int? = null
    )
}
