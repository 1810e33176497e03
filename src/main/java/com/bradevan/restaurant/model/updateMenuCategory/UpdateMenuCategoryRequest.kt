package com.bradevan.restaurant.model.updateMenuCategory

import com.google.gson.annotations.SerializedName

data class UpdateMenuCategoryRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") var saveData: SaveData1? = null
    ) {
        data class SaveData1(
            @SerializedName("desc") var desc: String? = null,
            @SerializedName("id") var id: Int? = null,
            @SerializedName("name") var name: String? = null
        )
    }
}
