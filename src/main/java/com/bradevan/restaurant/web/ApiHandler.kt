/*
 * Callback contract for API outcomes: success passes raw and decoded responses, while failures
 * pass a message.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse

interface ApiHandler {

    fun onServerError(message: String? = "Something went wrong.")

    fun onSuccess(response: ApiResponse?, decodedResponse: Any?)

    fun onError(message: String? = "Something went wrong.")

}
