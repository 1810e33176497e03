/*
 * Forwards a menu-category update result to an ApiHandler, decoding data into
 * UpdateMenuCategoryResponse only when serviceStatus is "S", ignoring case.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.updateMenuCategory.UpdateMenuCategoryResponse
import com.bradevan.restaurant.utils.FrequentUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateMenuCategoryItemCallback(private val handler: ApiHandler) : Callback<ApiResponse> {
    override fun onResponse(call: Call<ApiResponse>, response: Response<ApiResponse>) {
        // Retrofit gives a null body for non-2xx replies, so those fail this check and reach
        // onError with a null message.
        if (response.body()?.serviceStatus.equals("S", true)) {

            handler.onSuccess(response.body(), FrequentUtils.decodeStringToData(response.body()?.data!!, UpdateMenuCategoryResponse::class.java))
        } else {
            handler.onError(response.body()?.message)
        }
    }

    override fun onFailure(call: Call<ApiResponse>, t: Throwable) {
        handler.onServerError(t.message)
    }
}
