package com.bradevan.restaurant.model.menuCategoryItem

import com.google.gson.annotations.SerializedName

data class MenuCategoryItemResponse(
    @SerializedName("catList") var catList: List<Any>? = null,
    @SerializedName("itemlist") var itemlist: List<Itemlist1>? = null,
    @SerializedName("menuList") var menuList: List<Any>? = null,
    @SerializedName("sizeList") var sizeList: List<Any>? = null
) {
    data class Itemlist1(
        @SerializedName("addOnList") var addOnList: List<AddOn>? = null,
        @SerializedName("desc") var desc: String? = null,
        @SerializedName("displaySeq") var displaySeq: Int? = null,
        @SerializedName("fullImgPath") var fullImgPath: String? = null,
        @SerializedName("icon1") var icon1: String? = null,
        @SerializedName("icon2") var icon2: String? = null,
        @SerializedName("icon3") var icon3: String? = null,
        @SerializedName("icon4") var icon4: String? = null,
        @SerializedName("id") var id: Int? = null,
        @SerializedName("img") var img: String? = null,
        @SerializedName("itemModList") var itemModList: Any? = null,
        @SerializedName("maxP") var maxP: Int? = null,
        @SerializedName("maxQ") var maxQ: Int? = null,
        @SerializedName("minP") var minP: Int? = null,
        @SerializedName("minQ") var minQ: Int? = null,
        @SerializedName("name") var name: String? = null,
        @SerializedName("openOn") var openOn: OpenOn? = null,
        @SerializedName("p1") var p1: Double? = null,
        @SerializedName("p2") var p2: Double? = null,
        @SerializedName("p3") var p3: Double? = null,
        @SerializedName("p4") var p4: Double? = null,
        @SerializedName("p5") var p5: Double? = null,
        @SerializedName("p6") var p6: Double? = null,
        @SerializedName("specialOffer") var specialOffer: String? = null,
        @SerializedName("status") var status: Int? = null
    ) {
        data class AddOn(
            @SerializedName("addOnOptionModifier1") var addOnOptionModifier1: AddOnOptionModifier? = null,
            @SerializedName("addOnOptionModifier2") var addOnOptionModifier2: AddOnOptionModifier? = null,
            @SerializedName("addOnOptions") var addOnOptions: List<AddOnOption>? = null,
            @SerializedName("desc") var desc: String? = null,
            @SerializedName("dispType") var dispType: String? = null,
            @SerializedName("displaySeq") var displaySeq: Int? = null,
            @SerializedName("dsplyPrice") var dsplyPrice: String? = null,
            @SerializedName("id") var id: Int? = null,
            @SerializedName("itemAddOnId") var itemAddOnId: Int? = null,
            @SerializedName("max") var max: Int? = null,
            @SerializedName("min") var min: Int? = null,
            @SerializedName("name") var name: String? = null,
            @SerializedName("reqd") var reqd: String? = null
        ) {
            data class AddOnOption(
                @SerializedName("dflt") var dflt: String? = null,
                @SerializedName("id") var id: Int? = null,
                @SerializedName("name") var name: String? = null,
                @SerializedName("p1") var p1: Double? = null,
                @SerializedName("p2") var p2: Double? = null,
                @SerializedName("p3") var p3: Double? = null,
                @SerializedName("p4") var p4: Double? = null,
                @SerializedName("p5") var p5: Double? = null,
                @SerializedName("p6") var p6: Double? = null
            )

            data class AddOnOptionModifier(
                @SerializedName("factor1") var factor1: Double? = null,
                @SerializedName("factor2") var factor2: Double? = null,
                @SerializedName("factor3") var factor3: Double? = null,
                @SerializedName("factor4") var factor4: Double? = null,
                @SerializedName("factor5") var factor5: Double? = null,
                @SerializedName("factor6") var factor6: Double? = null,
                @SerializedName("id") var id: Int? = null,
                @SerializedName("label1") var label1: String? = null,
                @SerializedName("label2") var label2: String? = null,
                @SerializedName("label3") var label3: String? = null,
                @SerializedName("label4") var label4: String? = null,
                @SerializedName("label5") var label5: String? = null,
                @SerializedName("label6") var label6: String? = null,
                @SerializedName("name") var name: String? = null
            )
        }

        data class OpenOn(
            @SerializedName("fri") var fri: Int? = null,
            @SerializedName("mon") var mon: Int? = null,
            @SerializedName("sat") var sat: Int? = null,
            @SerializedName("sun") var sun: Int? = null,
            @SerializedName("thu") var thu: Int? = null,
            @SerializedName("tue") var tue: Int? = null,
            @SerializedName("wed") var wed: Int? = null
        )
    }
}
