/*
 * Reads an update reply whose isSuccess is a string, paired with a message.
 */
package com.bradevan.restaurant.model.updateMenuCategory

import com.google.gson.annotations.SerializedName

data class UpdateMenuCategoryResponse(
    @SerializedName("isSuccess") val isSuccess: String? = null,
    @SerializedName("message") val message: String? = null
)
