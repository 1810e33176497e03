/*
 * Searches customers: data holds an Int offset and custSearchData with four string filters,
 * address, e-mail, name and telephone, beside chainId and tId.
 */
package com.bradevan.restaurant.model.searchCustomers

import com.google.gson.annotations.SerializedName

data class SearchCustomersRequest(
    @SerializedName("data") val `data`: Data? = null,
    @SerializedName("chainId") val chainId: String? = null,
    @SerializedName("tId") val tId: String? = null
) {
    /**
     * offset sits beside the filters rather than inside them, so paging changes only this field.
     */
    data class Data(
        @SerializedName("custSearchData") val custSearchData: CustSearchData? = null,
        @SerializedName("offset") val offset: Int? = null
    ) {
        data class CustSearchData(
            @SerializedName("addr1") val addr1: String? = null,
            @SerializedName("eMail") val eMail: String? = null,
            @SerializedName("name") val name: String? = null,
            @SerializedName("telephone") val telephone: String? = null
        )
    }
}
