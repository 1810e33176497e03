package com.bradevan.restaurant.model.glance

import com.google.gson.annotations.SerializedName

/**
 * The orders report of a date range and location: counts and amounts, the counted ones as
 * "count/value".
 */
data class GlanceResponse(
    @SerializedName("AvgAmt") val avgAmt: String? = null,
    @SerializedName("CashAmt") val cashAmt: String? = null,
    @SerializedName("DelAmt") val delAmt: String? = null,
    @SerializedName("DiscountTotal") val discountTotal: String? = null,
    @SerializedName("OrderCount") val orderCount: String? = null,
    @SerializedName("PickupAmt") val pickupAmt: String? = null,
    @SerializedName("RepeatOrders") val repeatOrders: String? = null,
    @SerializedName("Total") val total: String? = null,
    @SerializedName("cancelledOrders") val cancelledOrders: Int? = null
)
