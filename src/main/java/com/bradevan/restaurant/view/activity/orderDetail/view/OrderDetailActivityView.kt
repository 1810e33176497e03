/*
 * Results the order detail presenter hands to the screen, a fetched order or a confirmation.
 * Progress and message display come from BaseView.
 */
package com.bradevan.restaurant.view.activity.orderDetail.view

import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderResponse
import com.bradevan.restaurant.model.orderDetail.OrderDetailResponse
import com.bradevan.restaurant.view.common.BaseView

interface OrderDetailActivityView : BaseView {
    fun onSuccessfullyGetOrderDetails(response: OrderDetailResponse)
    fun onSuccessfullyConfirmOrder(response: ConfirmOrderResponse)
}
