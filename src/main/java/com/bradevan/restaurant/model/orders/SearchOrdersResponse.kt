package com.bradevan.restaurant.model.orders

import com.google.gson.annotations.SerializedName

data class SearchOrdersResponse(
    @SerializedName("orderList") var orderList: MutableList<Order> = mutableListOf()
) {
    data class Order(
        @SerializedName("custEmail") var custEmail: String? = null,
        @SerializedName("custPhone") var custPhone: String? = null,
        @SerializedName("custname") var custname: String? = null,
        @SerializedName("orderId") var orderId: Int? = null,
        @SerializedName("orderdate") var orderdate: String? = null,
        @SerializedName("ordernumber") var ordernumber: String? = null,
        @SerializedName("restService") var restService: String? = null,
        @SerializedName("statusName") var statusName: String? = null,
        @SerializedName("totalamt") var totalamt: String? = null
    )
}
