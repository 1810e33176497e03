/*
 * Reads only responseMsg, as a nullable string. Gson skips any other keys in the reply.
 */
package com.bradevan.restaurant.model.confirmOrder

import com.google.gson.annotations.SerializedName

data class ConfirmOrderResponse(
    @SerializedName("responseMsg") val responseMsg: String? = null
)
