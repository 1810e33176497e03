package com.bradevan.restaurant.model.getMenuDetail

import com.google.gson.annotations.SerializedName

data class GetMenuDetailResponse(
    @SerializedName("catList") var catList: ArrayList<Cat>? = null,
    @SerializedName("name") var name: String? = null
) {
    data class Cat(
        @SerializedName("catId") var catId: Int? = null,
        @SerializedName("catImage") var catImage: String? = null,
        @SerializedName("catName") var catName: String? = null,
        @SerializedName("catType") var catType: String? = null,
        @SerializedName("closeTimeHM") var closeTimeHM: String? = null,
        @SerializedName("description") var description: String? = null,
        @SerializedName("displaySeq") var displaySeq: Int? = null,
        @SerializedName("fullImgPath") var fullImgPath: String? = null,
        @SerializedName("itemList") var itemList: Any? = null,
        @SerializedName("openTimeHM") var openTimeHM: String? = null,
        @SerializedName("p1") var p1: P? = null,
        @SerializedName("p2") var p2: P? = null,
        @SerializedName("p3") var p3: P? = null,
        @SerializedName("p4") var p4: P? = null,
        @SerializedName("p5") var p5: P? = null,
        @SerializedName("p6") var p6: P? = null
    ) {
        data class P(
            @SerializedName("id") var id: Int? = null,
            @SerializedName("name") var name: String? = null
        )
    }
}
