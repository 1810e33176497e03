package com.bradevan.restaurant.model.saveMenuCategory

import com.google.gson.annotations.SerializedName

data class SaveMenuCategoryRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("data") var `data`: List<SaveData1>? = null
    ) {
        data class SaveData1(
            @SerializedName("catId") var catId: Int? = null,
            @SerializedName("catImage") var catImage: String? = null,
            @SerializedName("catName") var catName: String? = null,
            @SerializedName("catType") var catType: String? = null,
            @SerializedName("categoryStatus") var categoryStatus: String? = null,
            @SerializedName("closeTimeHM") var closeTimeHM: String? = null,
            @SerializedName("description") var description: String? = null,
            @SerializedName("displaySeq") var displaySeq: Int? = null,
            @SerializedName("fullImgPath") var fullImgPath: String? = null,
            @SerializedName("itemList") var itemList: List<Any?>? = null,
            @SerializedName("menuId") var menuId: Int? = null,
            @SerializedName("openTimeHM") var openTimeHM: String? = null,
            @SerializedName("p1") var p1: P11? = null,
            @SerializedName("p2") var p2: P21? = null,
            @SerializedName("p3") var p3: P31? = null,
            @SerializedName("p4") var p4: P41? = null,
            @SerializedName("p5") var p5: P51? = null,
            @SerializedName("p6") var p6: P61? = null
        ) {
            data class P11(
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null
            )

            data class P21(
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null
            )

            data class P31(
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null
            )

            data class P41(
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null
            )

            data class P51(
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null
            )

            data class P61(
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null
            )
        }
    }
}
