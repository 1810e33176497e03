/*
 * Connects the order detail screen to WebService through ApiHandler callbacks. Each method shows a
 * progress message and sends its request. On success, error or server error it hides the progress
 * bar first, then passes the decoded response or the error message to the view. Both methods share
 * only the context and view given at construction.
 */
package com.bradevan.restaurant.view.activity.orderDetail.presenter

import android.content.Context

import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderResponse
import com.bradevan.restaurant.model.orderDetail.OrderDetailRequest
import com.bradevan.restaurant.model.orderDetail.OrderDetailResponse
import com.bradevan.restaurant.view.activity.orderDetail.view.OrderDetailActivityView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

class OrderDetailActivityPresenter(val context: Context, val activityView: OrderDetailActivityView) : OrderDetailActivityHandler {
    override fun getOrderDetail(request: OrderDetailRequest) {
        // The progress message stays up until one of the three callbacks below hides it.
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getOrderDetail(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                // For this call the decoded payload is treated as an OrderDetailResponse, and the
                // view receives it only after the progress bar is gone.
                activityView.onSuccessfullyGetOrderDetails(decodedResponse as OrderDetailResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }

    /**
     * Follows the same flow as getOrderDetail, but a successful result goes to the view's confirm
     * callback.
     */
    override fun confirmUserOrder(request: ConfirmOrderRequest) {
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().confirmOrder(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                activityView.hideProgressBar()
                activityView.onSuccessfullyConfirmOrder(decodedResponse as ConfirmOrderResponse)
            }

            override fun onError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                activityView.hideProgressBar()
                activityView.showFeedbackMessage(message!!)
            }
        })
    }
}
