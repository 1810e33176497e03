/*
 * Holds the login reply: user identity and role at the top, then chainDetailsData with the chain's
 * contact fields and its locations, each with an address object. No field has a default, so
 * building one in code needs every argument.
 */
package com.bradevan.restaurant.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("chainDetailsData") val chainDetailsData: ChainDetailsData?,
    @SerializedName("roleName") val roleName: String?,
    @SerializedName("tId") val tId: String?,
    @SerializedName("userId") val userId: Int?,
    @SerializedName("userName") val userName: String?
) {
    data class ChainDetailsData(
        @SerializedName("chainId") val chainId: Int?,
        @SerializedName("email") val email: String?,
        @SerializedName("locations") val locations: List<Location>?,
        @SerializedName("name") val name: String?,
        @SerializedName("phone") val phone: String?
    ) {
        /**
         * Only isSelected is non-null, defaulting to false; it, active, ad1 and fax are vars, so a
         * Location can be changed in place.
         */
        data class Location(
            @SerializedName("active") var active: Int?,
            @SerializedName("ad1") var ad1: String?,
            @SerializedName("address") val address: Address?,
            @SerializedName("fax") var fax: String?,
            @SerializedName("id") val id: Int?,
            @SerializedName("isSelected") var isSelected: Boolean = false,
            @SerializedName("name") val name: String?,
            @SerializedName("restChainId") val restChainId: Int?
        ) {
            data class Address(
                @SerializedName("addressLine1") val addressLine1: String?
            )
        }
    }
}
