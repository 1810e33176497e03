/*
 * Holds a contact's name and number, both strings, with an isSelected flag that starts false.
 */
package com.bradevan.restaurant.model.setContacts

import com.google.gson.annotations.SerializedName

data class SetContacts(
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null,
    var isSelected: Boolean = false
)
