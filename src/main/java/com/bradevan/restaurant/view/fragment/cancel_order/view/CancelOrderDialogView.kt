/*
 * Callbacks a cancel-order dialog implements, beyond BaseView's progress and feedback methods, to
 * receive decoded chain details and cancellation results.
 */
package com.bradevan.restaurant.view.fragment.cancel_order.view

import com.bradevan.restaurant.model.cancelOrder.CancelOrderResponse
import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.view.common.BaseView

interface CancelOrderDialogView : BaseView {
    fun onSuccessfullyGetDetails(response: ChainResponse)
    fun onCancelOrder(response: CancelOrderResponse)
}
