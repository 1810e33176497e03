/*
 * Models a nested JSON body. The top level holds chainId, tId and Data, and Data holds a list of
 * SaveData1 entries. Each SaveData1 holds a list of AddOn groups and one OpenOn1, and each AddOn
 * holds AddOnOption entries and two modifier objects. Every property is a nullable val defaulting
 * to null, so an instance is built once with named arguments and changed only through copy().
 * Because every parameter has a default, Kotlin also emits a no-arg constructor that Gson can use
 * to read such JSON back. Under Gson's default settings, null properties are left out of the
 * written JSON, so unset fields are simply absent.
 */
package com.bradevan.restaurant.model.SaveMenuItem

import com.google.gson.annotations.SerializedName

data class SaveMenuItemRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    /**
     * saveData is a list, so one request can carry several SaveData1 entries. An empty list goes
     * out as [], while a null list, under Gson defaults, produces no saveData key at all.
     */
    data class Data(
        @SerializedName("saveData") val saveData: List<SaveData1>? = null
    ) {
        /**
         * The prices p1 to p6 and the minP, maxP, minQ and maxQ limits are strings here, so a
         * number must be turned into text first, and 4.5 then goes out as the JSON string "4.5".
         * id, catId, displaySeq and specialOffer stay Int and go out as JSON numbers. itemModList
         * is typed Any, so Gson serializes whatever object is put there by that object's runtime
         * class.
         */
        data class SaveData1(
            @SerializedName("addOn") val addOn: List<AddOn>? = null,
            @SerializedName("allergy") val allergy: String? = null,
            @SerializedName("changeStatus") val changeStatus: String? = null,
            @SerializedName("desc") val desc: String? = null,
            @SerializedName("displaySeq") val displaySeq: Int? = null,
            @SerializedName("fullImgPath") val fullImgPath: String? = null,
            @SerializedName("icon1") val icon1: String? = null,
            @SerializedName("icon2") val icon2: String? = null,
            @SerializedName("icon3") val icon3: String? = null,
            @SerializedName("icon4") val icon4: String? = null,
            @SerializedName("id") val id: Int? = null,
            @SerializedName("img") val img: String? = null,
            @SerializedName("itemModList") val itemModList: Any? = null,
            @SerializedName("maxP") val maxP: String? = null,
            @SerializedName("maxQ") val maxQ: String? = null,
            @SerializedName("minP") val minP: String? = null,
            @SerializedName("minQ") val minQ: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("openOn") val openOn: OpenOn1? = null,
            @SerializedName("p1") val p1: String? = null,
            @SerializedName("p2") val p2: String? = null,
            @SerializedName("p3") val p3: String? = null,
            @SerializedName("p4") val p4: String? = null,
            @SerializedName("p5") val p5: String? = null,
            @SerializedName("p6") val p6: String? = null,
            @SerializedName("specialOffer") val specialOffer: Int? = null,
            @SerializedName("status") val status: String? = null,
            @SerializedName("taxExempt") val taxExempt: String? = null,
            @SerializedName("catId") val catId: Int? = null
        ) {
            // The class holds min and max as given and enforces no relation between them or with
            // the size of addOnOptions. Both id and itemAddOnId are carried as separate Int keys.
            data class AddOn(
                @SerializedName("addOnOptionModifier1") val addOnOptionModifier1: AddOnOptionModifier11? = null,
                @SerializedName("addOnOptionModifier2") val addOnOptionModifier2: AddOnOptionModifier21? = null,
                @SerializedName("addOnOptions") val addOnOptions: List<AddOnOption>? = null,
                @SerializedName("changeStatus") val changeStatus: String? = null,
                @SerializedName("desc") val desc: String? = null,
                @SerializedName("dispType") val dispType: String? = null,
                @SerializedName("displaySeq") val displaySeq: Int? = null,
                @SerializedName("dsplyPrice") val dsplyPrice: String? = null,
                @SerializedName("id") val id: Int? = null,
                @SerializedName("itemAddOnId") val itemAddOnId: Int? = null,
                @SerializedName("max") val max: Int? = null,
                @SerializedName("min") val min: Int? = null,
                @SerializedName("name") val name: String? = null,
                @SerializedName("reqd") val reqd: String? = null
            ) {
                /**
                 * The prices p1 to p6 are Double here, so Gson writes them as JSON numbers, 4.5
                 * staying 4.5. In SaveData1 the same keys are written as strings. dflt is a plain
                 * string.
                 */
                data class AddOnOption(
                    @SerializedName("changeStatus") val changeStatus: String? = null,
                    @SerializedName("dflt") val dflt: String? = null,
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("name") val name: String? = null,
                    @SerializedName("p1") val p1: Double? = null,
                    @SerializedName("p2") val p2: Double? = null,
                    @SerializedName("p3") val p3: Double? = null,
                    @SerializedName("p4") val p4: Double? = null,
                    @SerializedName("p5") val p5: Double? = null,
                    @SerializedName("p6") val p6: Double? = null
                )

                /**
                 * Holds six Double factors and six String labels in numbered fields, plus id and
                 * name. Each field is its own JSON key.
                 */
                data class AddOnOptionModifier11(
                    @SerializedName("factor1") val factor1: Double? = null,
                    @SerializedName("factor2") val factor2: Double? = null,
                    @SerializedName("factor3") val factor3: Double? = null,
                    @SerializedName("factor4") val factor4: Double? = null,
                    @SerializedName("factor5") val factor5: Double? = null,
                    @SerializedName("factor6") val factor6: Double? = null,
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("label1") val label1: String? = null,
                    @SerializedName("label2") val label2: String? = null,
                    @SerializedName("label3") val label3: String? = null,
                    @SerializedName("label4") val label4: String? = null,
                    @SerializedName("label5") val label5: String? = null,
                    @SerializedName("label6") val label6: String? = null,
                    @SerializedName("name") val name: String? = null
                )

                /**
                 * Has the same keys as AddOnOptionModifier11 but is a distinct type. A value of
                 * one cannot be passed where the other is expected without copying each field. It
                 * is written under addOnOptionModifier2.
                 */
                data class AddOnOptionModifier21(
                    @SerializedName("factor1") val factor1: Double? = null,
                    @SerializedName("factor2") val factor2: Double? = null,
                    @SerializedName("factor3") val factor3: Double? = null,
                    @SerializedName("factor4") val factor4: Double? = null,
                    @SerializedName("factor5") val factor5: Double? = null,
                    @SerializedName("factor6") val factor6: Double? = null,
                    @SerializedName("id") val id: Int? = null,
                    @SerializedName("label1") val label1: String? = null,
                    @SerializedName("label2") val label2: String? = null,
                    @SerializedName("label3") val label3: String? = null,
                    @SerializedName("label4") val label4: String? = null,
                    @SerializedName("label5") val label5: String? = null,
                    @SerializedName("label6") val label6: String? = null,
                    @SerializedName("name") val name: String? = null
                )
            }

            // Holds one Int per weekday, under lowercase three-letter keys from mon to sun. A day
            // left null is omitted by a default Gson rather than sent as 0.
            data class OpenOn1(
                @SerializedName("fri") val fri: Int? = null,
                @SerializedName("mon") val mon: Int? = null,
                @SerializedName("sat") val sat: Int? = null,
                @SerializedName("sun") val sun: Int? = null,
                @SerializedName("thu") val thu: Int? = null,
                @SerializedName("tue") val tue: Int? = null,
                @SerializedName("wed") val wed: Int? = null
            )
        }
    }
}
