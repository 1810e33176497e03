/*
 * Turns a location-status call result into ApiHandler callbacks, choosing the path by the body's
 * serviceStatus flag.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetLocationStatusTodayCallback(private val handler: ApiHandler) : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if (response.body()?.serviceStatus.equals("S", true)) {
            // Nothing is decoded from data here, so the raw body fills both success arguments.
            handler.onSuccess(response.body(), response.body())
        } else {
            handler.onError(response.body()?.message)
        }
    }

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }
}
