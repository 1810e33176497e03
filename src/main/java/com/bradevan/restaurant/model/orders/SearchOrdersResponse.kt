/*
 * Reads the order search reply. orderList is non-null and defaults to an empty list; since every
 * parameter has a default, the class has a no-argument constructor, so Gson keeps that empty list
 * when the key is absent.
 */
package com.bradevan.restaurant.model.orders

import com.google.gson.annotations.SerializedName

data class SearchOrdersResponse(
    @SerializedName("orderList") val orderList: ArrayList<Order> = arrayListOf()
) {
    /**
     * Keys here are lowercase, such as custname and ordernumber, and must match the JSON exactly.
     */
    data class Order(
        @SerializedName("custEmail") val custEmail: String? = null,
        @SerializedName("custPhone") val custPhone: String? = null,
        @SerializedName("custname") val custname: String? = null,
        @SerializedName("orderId") val orderId: Int? = null,
        @SerializedName("orderdate") val orderdate: String? = null,
        @SerializedName("ordernumber") val ordernumber: String? = null,
        @SerializedName("restService") val restService: String? = null,
        @SerializedName("statusName") val statusName: String? = null,
        @SerializedName("totalamt") val totalamt: String? = null
    )
}
