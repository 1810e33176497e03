/*
 * Reports every logout outcome to ApiHandler as a success, so callers never get an error callback
 * here.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import retrofit2.Call
import retrofit2.Response

class LogoutCallback(private val handler: ApiHandler): retrofit2.Callback<ApiResponse> {
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        // A transport failure sends null for both arguments.
        handler.onSuccess(null, null)
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // Any HTTP response, even one with a null body, passes that same body as both arguments.
        handler.onSuccess(response.body(),response.body())
    }
}
