/*
 * Routes the outcome of a save-menu-category request to ApiHandler. Transport failures go to
 * onServerError, and success bodies carry their data decoded into SaveMenuCategoryResponse.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.saveMenuCategory.SaveMenuCategoryResponse
import com.bradevan.restaurant.utils.FrequentUtils
import retrofit2.Call
import retrofit2.Response

class SaveMenuCategoryCallback(private val handler: ApiHandler): retrofit2.Callback<ApiResponse> {
    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }

    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // Success means serviceStatus equals "S" in either case; a null body compares as false, so
        // it reaches onError with a null message.
        if(response.body()?.serviceStatus.equals("S", true)){
            handler.onSuccess(response.body(), FrequentUtils.decodeStringToData(response.body()!!.data!!, SaveMenuCategoryResponse::class.java))
        } else {
            handler.onError(response.body()?.message)
        }
    }
}
