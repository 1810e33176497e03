/*
 * Callbacks for a send-message request; omitted error messages default to "Something went wrong."
 * from these declarations.
 */
package com.bradevan.restaurant.web.handler

import com.bradevan.restaurant.model.sendMessages.SendMessageResponse

interface SendMessageHandler {
    fun onSuccess(response: SendMessageResponse)
    fun onError(message: String? = "Something went wrong.")
    fun onServerError(message: String? = "Something went wrong.")
}
