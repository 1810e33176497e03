package com.bradevan.restaurant.model.setContacts

import com.google.gson.annotations.SerializedName

data class SetContacts(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String? = null
)
