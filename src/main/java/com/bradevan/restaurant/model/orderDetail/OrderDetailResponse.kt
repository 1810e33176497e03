/*
 * Holds one order's detail: customer contact, restaurant and service names, status, date and money
 * amounts, plus its item lines. Every amount, including subTotal, tax, discount, deliveryCharge
 * and total, arrives as a string, so arithmetic needs a null check and a parse first. orderId is
 * an Int while orderNumber is a string.
 */
package com.bradevan.restaurant.model.orderDetail

import com.google.gson.annotations.SerializedName

data class OrderDetailResponse(
    @SerializedName("custAddress") val custAddress: String? = null,
    @SerializedName("custEmail") val custEmail: String? = null,
    @SerializedName("custName") val custName: String? = null,
    @SerializedName("custPhone") val custPhone: String? = null,
    @SerializedName("deliveryCharge") val deliveryCharge: String? = null,
    @SerializedName("discount") val discount: String? = null,
    @SerializedName("items") val items: List<Item>? = null,
    @SerializedName("orderDate") val orderDate: String? = null,
    @SerializedName("orderId") val orderId: Int? = null,
    @SerializedName("orderNumber") val orderNumber: String? = null,
    @SerializedName("restName") val restName: String? = null,
    @SerializedName("restService") val restService: String? = null,
    @SerializedName("statusName") val statusName: String? = null,
    @SerializedName("subTotal") val subTotal: String? = null,
    @SerializedName("tax") val tax: String? = null,
    @SerializedName("total") val total: String? = null
) {
    /**
     * qty is the only numeric field of a line; price and size are strings.
     */
    data class Item(
        @SerializedName("name") val name: String? = null,
        @SerializedName("price") val price: String? = null,
        @SerializedName("qty") val qty: Int? = null,
        @SerializedName("size") val size: String? = null
    )
}
