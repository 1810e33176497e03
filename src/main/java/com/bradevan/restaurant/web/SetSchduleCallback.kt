/*
 * Decodes a successful schedule-update response into SetSchduleResponse for an ApiHandler; other
 * statuses and transport failures go to its error callbacks.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.setSchdule.SetSchduleResponse
import com.bradevan.restaurant.utils.FrequentUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SetSchduleCallback(private val handler: ApiHandler) : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if (response.body()?.serviceStatus.equals("S", true)) {
            handler.onSuccess(response.body(),
                    FrequentUtils.decodeStringToData(response.body()?.data!!, SetSchduleResponse::class.java))
        } else {
            // A null body or null message falls back to the fixed prompt.
            handler.onError(response.body()?.message ?: "Please Select All Fields")
        }
    }

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }
}
