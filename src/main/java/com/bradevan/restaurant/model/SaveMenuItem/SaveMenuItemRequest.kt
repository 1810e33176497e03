package com.bradevan.restaurant.model.SaveMenuItem

import com.google.gson.annotations.SerializedName

data class SaveMenuItemRequest(
    @SerializedName("data") var `data`: Data? = null,
    @SerializedName("chainId") var chainId: String? = null,
    @SerializedName("tId") var tId: String? = null
) {
    data class Data(
        @SerializedName("saveData") var saveData: List<SaveData1>? = null
    ) {
        data class SaveData1(
            @SerializedName("addOn") var addOn: List<AddOn>? = null,
            @SerializedName("allergy") var allergy: String? = null,
            @SerializedName("changeStatus") var changeStatus: String? = null,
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
            @SerializedName("maxP") var maxP: String? = null,
            @SerializedName("maxQ") var maxQ: String? = null,
            @SerializedName("minP") var minP: String? = null,
            @SerializedName("minQ") var minQ: String? = null,
            @SerializedName("name") var name: String? = null,
            @SerializedName("openOn") var openOn: OpenOn1? = null,
            @SerializedName("p1") var p1: String? = null,
            @SerializedName("p2") var p2: String? = null,
            @SerializedName("p3") var p3: String? = null,
            @SerializedName("p4") var p4: String? = null,
            @SerializedName("p5") var p5: String? = null,
            @SerializedName("p6") var p6: String? = null,
            @SerializedName("specialOffer") var specialOffer: Int? = null,
            @SerializedName("status") var status: String? = null,
            @SerializedName("taxExempt") var taxExempt: String? = null,
            @SerializedName("catId") var catId: Int? = null
        ) {
            data class AddOn(
                @SerializedName("addOnOptionModifier1") var addOnOptionModifier1: AddOnOptionModifier11? = null,
                @SerializedName("addOnOptionModifier2") var addOnOptionModifier2: AddOnOptionModifier21? = null,
                @SerializedName("addOnOptions") var addOnOptions: List<AddOnOption>? = null,
                @SerializedName("changeStatus") var changeStatus: String? = null,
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
                    @SerializedName("changeStatus") var changeStatus: String? = null,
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

                data class AddOnOptionModifier11(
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

                data class AddOnOptionModifier21(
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

            data class OpenOn1(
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
}
