/*
 * Reads isSuccess and message as nullable strings, so isSuccess is text, not a Boolean.
 */
package com.bradevan.restaurant.model.SaveMenuItem

import com.google.gson.annotations.SerializedName

data class SaveMenuItemResponse(
    @SerializedName("isSuccess") val isSuccess: String? = null,
    @SerializedName("message") val message: String? = null
)
