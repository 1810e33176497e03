/*
 * Saves menu categories. The token rides under userToken here, where the sibling requests use tId.
 * Categories go as a list, so one request can save several, each with its menu id, display
 * details, open and close times and six numbered p fields.
 */
package com.bradevan.restaurant.model.saveMenuCategory

import com.google.gson.annotations.SerializedName

data class SaveMenuCategoryRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("userToken") val userToken: String? = null
) {
    /**
     * The key data appears twice: the outer request's data holds this object, whose own data is
     * the list, giving JSON like {"data":{"data":[{...}]}}.
     */
    data class Data(
        @SerializedName("data") val `data`: List<SaveData1>? = null
    ) {
        /**
         * closeTimeHM and openTimeHM are plain strings with no format enforced here; discontinued
         * and displaySeq are Ints; itemList is untyped and may hold nulls.
         */
        data class SaveData1(
            @SerializedName("catId") val catId: Int? = null,
            @SerializedName("catImage") val catImage: String? = null,
            @SerializedName("catName") val catName: String? = null,
            @SerializedName("catType") val catType: String? = null,
            @SerializedName("categoryStatus") val categoryStatus: String? = null,
            @SerializedName("closeTimeHM") val closeTimeHM: String? = null,
            @SerializedName("description") val description: String? = null,
            @SerializedName("discontinued") val discontinued: Int? = null,
            @SerializedName("displaySeq") val displaySeq: Int? = null,
            @SerializedName("fullImgPath") val fullImgPath: String? = null,
            @SerializedName("itemList") val itemList: List<Any?>? = null,
            @SerializedName("menuId") val menuId: Int? = null,
            @SerializedName("openTimeHM") val openTimeHM: String? = null,
            @SerializedName("p1") val p1: P11? = null,
            @SerializedName("p2") val p2: P21? = null,
            @SerializedName("p3") val p3: P31? = null,
            @SerializedName("p4") val p4: P41? = null,
            @SerializedName("p5") val p5: P51? = null,
            @SerializedName("p6") val p6: P61? = null
        ) {
            /**
             * P11 to P61 are six classes with identical id and name fields, so a value of one
             * cannot be assigned to another field without copying it.
             */
            data class P11(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null
            )

            data class P21(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null
            )

            data class P31(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null
            )

            data class P41(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null
            )

            data class P51(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null
            )

            data class P61(
                @SerializedName("id") val id: Int? = null,
                @SerializedName("name") val name: String? = null
            )
        }
    }
}
