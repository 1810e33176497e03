/*
 * Maps a send-message request to SendMessageHandler, whose callbacks take no error text.
 */
package com.bradevan.restaurant.web

import com.bradevan.restaurant.model.sendMessages.SendMessageResponse
import com.bradevan.restaurant.web.handler.SendMessageHandler
import retrofit2.Call
import retrofit2.Response

/**
 * The call is typed to SendMessageResponse, so the body is used directly without ApiResponse
 * unwrapping.
 */
class SendMessageCallback(private val handler: SendMessageHandler):retrofit2.Callback<SendMessageResponse> {
    override fun onFailure(call: Call<SendMessageResponse>, t: Throwable) {
        handler.onServerError()
    }

    override fun onResponse(call: Call<SendMessageResponse>, response: Response<SendMessageResponse>) {
        // Success needs both a non-null body and its success flag set to true; otherwise onError
        // fires.
        if(response.body() != null && response.body()!!.success) handler.onSuccess(response.body()!!)
        else handler.onError()
    }
}
