/*
 * Routes the outcome of a generic-coupon send to ApiHandler, using the same "S" status test as the
 * other callbacks.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import retrofit2.Call
import retrofit2.Response

class SendGenericCouponCallback(private val handler: ApiHandler): retrofit2.Callback<ApiResponse> {
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if(response.body()?.serviceStatus.equals("S", true)){
            // No data is decoded here: the body's message string goes as the second argument in
            // place of a parsed response.
            handler.onSuccess(response.body(), response.body()!!.message)
        } else {
            handler.onError(response.body()?.message)
        }
    }
}
