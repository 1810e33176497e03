/*
 * Maps one Retrofit result onto ApiHandler; a reply whose serviceStatus is S has its data decoded
 * into GetlocationCalendarResponse.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarResponse
import com.bradevan.restaurant.utils.FrequentUtils
import retrofit2.Call
import retrofit2.Response

class GetlocationCalendarCallback(private val handler: ApiHandler): retrofit2.Callback<ApiResponse> {
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        if(response.body()?.serviceStatus.equals("S", true)){
            // onSuccess is given both the raw ApiResponse and the decoded
            // GetlocationCalendarResponse, letting the handler read the status fields and the
            // payload.
            handler.onSuccess(response.body(), FrequentUtils.decodeStringToData(response.body()!!.data!!, GetlocationCalendarResponse::class.java))
        } else {
            handler.onError(response.body()?.message)
        }
    }
}
