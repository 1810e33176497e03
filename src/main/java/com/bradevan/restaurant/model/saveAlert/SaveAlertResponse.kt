/*
 * Reads the reply to an alert save, holding only the server's message string.
 */
package com.bradevan.restaurant.model.saveAlert

import com.google.gson.annotations.SerializedName

data class SaveAlertResponse(
    @SerializedName("message") val message: String? = null
)
