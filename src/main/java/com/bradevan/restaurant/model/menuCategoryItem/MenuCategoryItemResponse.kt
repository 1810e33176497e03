/*
 * Reads a menu category's items. Only itemlist is typed: each Itemlist1 carries text and image
 * fields, six numbered prices, the maxP, minP, maxQ and minQ Ints, an OpenOn weekday map and a
 * list of AddOn groups, and each AddOn holds its options and up to two modifiers. catList,
 * menuList and sizeList stay untyped. Every property defaults to null, so keys absent from the
 * JSON stay null.
 */
package com.bradevan.restaurant.model.menuCategoryItem

import com.google.gson.annotations.SerializedName

/**
 * Gson fills the three untyped lists with its generic maps, lists, numbers and strings, so reading
 * them means casting each element.
 */
data class MenuCategoryItemResponse(
    @SerializedName("catList") val catList: List<Any>? = null,
    @SerializedName("itemlist") val itemlist: List<Itemlist1>? = null,
    @SerializedName("menuList") val menuList: List<Any>? = null,
    @SerializedName("sizeList") val sizeList: List<Any>? = null
) {
    /**
     * Prices p1 to p6 are nullable Doubles, so a missing slot reads as null rather than 0.0 and
     * any sum must skip or default it; itemModList is kept untyped, and icon1 to icon4 are four
     * separate strings rather than a list.
     */
    data class Itemlist1(
        @SerializedName("addOnList") val addOnList: List<AddOn>? = null,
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
        @SerializedName("maxP") val maxP: Int? = null,
        @SerializedName("maxQ") val maxQ: Int? = null,
        @SerializedName("minP") val minP: Int? = null,
        @SerializedName("minQ") val minQ: Int? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("openOn") val openOn: OpenOn? = null,
        @SerializedName("p1") val p1: Double? = null,
        @SerializedName("p2") val p2: Double? = null,
        @SerializedName("p3") val p3: Double? = null,
        @SerializedName("p4") val p4: Double? = null,
        @SerializedName("p5") val p5: Double? = null,
        @SerializedName("p6") val p6: Double? = null,
        @SerializedName("specialOffer") val specialOffer: String? = null,
        @SerializedName("status") val status: Int? = null
    ) {
        // One add-on group. min and max are Ints, while reqd and dsplyPrice arrive as strings;
        // addOnOptionModifier1 and addOnOptionModifier2 share one class and either may be null.
        data class AddOn(
            @SerializedName("addOnOptionModifier1") val addOnOptionModifier1: AddOnOptionModifier? = null,
            @SerializedName("addOnOptionModifier2") val addOnOptionModifier2: AddOnOptionModifier? = null,
            @SerializedName("addOnOptions") val addOnOptions: List<AddOnOption>? = null,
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
             * One choice in an add-on group; dflt is a string, and p1 to p6 match the item's six
             * price slots by name and type.
             */
            data class AddOnOption(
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
             * Holds six factor Doubles and six label strings, numbered one to six like the price
             * slots, plus its own id and name.
             */
            data class AddOnOptionModifier(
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

        // Maps each weekday, keyed by three-letter lowercase names, to one nullable Int, listed
        // alphabetically rather than in week order.
        data class OpenOn(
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
