package com.bradevan.restaurant.model.setContacts

import com.google.gson.annotations.SerializedName

data class SetContacts(
    @SerializedName("name") var name: String? = null,
    @SerializedName("phone") var phone: String? = null
)
