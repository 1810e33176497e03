/*
 * Updates a category, nested as data.saveData, carrying an Int id with a new name and desc, beside
 * chainId and tId; fields left out stay null.
 */
package com.bradevan.restaurant.model.updateMenuCategory

import com.google.gson.annotations.SerializedName

data class UpdateMenuCategoryRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") val saveData: SaveData1? = null
    ) {
        data class SaveData1(
            @SerializedName("desc") val desc: String? = null,
            @SerializedName("id") val id: Int? = null,
            @SerializedName("name") val name: String? = null
        )
    }
}
