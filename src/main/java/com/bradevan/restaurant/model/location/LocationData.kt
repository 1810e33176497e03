/*
 * Holds one location row with its name, id and several discount ids, all optional. isSelected is a
 * var inside the constructor, so flipping it changes equals and hashCode of the data class.
 */
package com.bradevan.restaurant.model.location

import com.google.gson.annotations.SerializedName

data class LocationData(
    @SerializedName("changeStatus") val changeStatus: String? = null,
    @SerializedName("discountAccepted") val discountAccepted: Int? = null,
    @SerializedName("lookupDiscountId") val lookupDiscountId: Int? = null,
    @SerializedName("restChainDiscountId") val restChainDiscountId: Int? = null,
    @SerializedName("restLocationDiscountId") val restLocationDiscountId: Int? = null,
    @SerializedName("locId") val locId: Int? = null,
    @SerializedName("isSelected") var isSelected: Boolean? = null,
    @SerializedName("name") val name: String? = null
)
