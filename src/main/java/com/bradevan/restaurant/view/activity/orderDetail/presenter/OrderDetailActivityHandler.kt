/*
 * Declares the two presenter operations of the order detail screen: loading an order's details and
 * confirming a user's order.
 */
package com.bradevan.restaurant.view.activity.orderDetail.presenter

import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.orderDetail.OrderDetailRequest

interface OrderDetailActivityHandler {
    fun getOrderDetail(request: OrderDetailRequest)
    fun confirmUserOrder(response: ConfirmOrderRequest)
}
