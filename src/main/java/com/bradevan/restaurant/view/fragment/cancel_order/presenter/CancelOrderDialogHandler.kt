/*
 * Declares the two operations a cancel-order dialog asks of its presenter: fetching chain details
 * and submitting an order cancellation.
 */
package com.bradevan.restaurant.view.fragment.cancel_order.presenter

import com.bradevan.restaurant.model.cancelOrder.CancelOrderRequest
import com.bradevan.restaurant.model.chainResponse.ChainRequest

interface CancelOrderDialogHandler {
    fun getDetails(request: ChainRequest)
    fun cancelOrder(request: CancelOrderRequest)
}
