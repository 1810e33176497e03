/*
 * Turns the outcome of a login request into ApiHandler calls: a transport failure goes to
 * onServerError with the throwable's message, a body whose serviceStatus is "S" goes to onSuccess
 * with its data decoded into LoginResponse, and anything else goes to onError.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.FrequentUtils
import retrofit2.Call
import retrofit2.Response

class LoginRestManagerCallback(val handler: ApiHandler): retrofit2.Callback<ApiResponse> {
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // The status compare ignores case, so "s" also passes; a null body makes the nullable
        // equals return false, so it reaches onError with a null message.
        if(response.body()?.serviceStatus.equals("S", true)){
           handler.onSuccess(response.body(), FrequentUtils.decodeStringToData(response.body()!!.data!!, LoginResponse::class.java))
        } else {
            handler.onError(response.body()?.message)
        }
    }

}
