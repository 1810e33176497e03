/*
 * Declares the three order actions the orders screen asks its presenter for: loading orders,
 * loading a further page, and confirming an order.
 */
package com.bradevan.restaurant.view.fragment.orders.presenter

import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.orders.SearchOrdersRequest

/*
interface for handling requests from [OrdersFragment]
 */
interface OrdersFragmentHandler {
    fun getOrders(request : SearchOrdersRequest)
    fun confirmUserOrder(response : ConfirmOrderRequest)
    fun getOrdersPagination(request : SearchOrdersRequest)
}
