/*
 * Reads a save reply whose isSuccess is a string, not a boolean, beside a message.
 */
package com.bradevan.restaurant.model.saveMenuCategory

import com.google.gson.annotations.SerializedName

data class SaveMenuCategoryResponse(
    @SerializedName("isSuccess") val isSuccess: String? = null,
    @SerializedName("message") val message: String? = null
)
