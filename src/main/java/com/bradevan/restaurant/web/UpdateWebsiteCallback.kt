/*
 * Reports a website-update call to an ApiHandler by serviceStatus, passing the undecoded body
 * twice on success.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateWebsiteCallback(private val handler: ApiHandler) : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if (response.body()?.serviceStatus.equals("S", true)) {
            handler.onSuccess(response.body(), response.body())
        } else {
            handler.onError(response.body()?.message)
        }
    }

    /**
     * Only thrown failures land here; HTTP error codes reach onResponse instead.
     */
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }
}
