/*
 * Reads the customer search reply. custId is a string while totalOrderCnt is an Int. isSelected
 * carries no SerializedName and defaults to false; as a constructor var it takes part in equals
 * and hashCode.
 */
package com.bradevan.restaurant.model.searchCustomers

import com.google.gson.annotations.SerializedName

data class SearchCustomersResponse(
    @SerializedName("custList") val custList: List<CustList>? = null
) {
    data class CustList(
        @SerializedName("addr1") val addr1: String? = null,
        @SerializedName("custId") val custId: String? = null,
        @SerializedName("eMail") val eMail: String? = null,
        @SerializedName("fName") val fName: String? = null,
        @SerializedName("lName") val lName: String? = null,
        @SerializedName("telephone") val telephone: String? = null,
        @SerializedName("totalOrderCnt") val totalOrderCnt: Int? = null,
        var isSelected: Boolean = false
    )
}
