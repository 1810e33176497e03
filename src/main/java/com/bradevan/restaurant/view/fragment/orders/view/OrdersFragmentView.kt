package com.bradevan.restaurant.view.fragment.orders.view

import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderResponse
import com.bradevan.restaurant.model.orders.SearchOrdersResponse
import com.bradevan.restaurant.view.common.BaseView

/*
this interface defines metrics and contract for the state of [OrdersFragment]
 */
interface OrdersFragmentView: BaseView{
    fun onSuccessfullyGetOrders(response : SearchOrdersResponse)
    fun onSuccessfullyConfirmOrder(response : ConfirmOrderResponse)
    /**
     * Kept apart from onSuccessfullyGetOrders, so a view can tell a further page from the first
     * result.
     */
    fun onSuccessfullyGetPaginationData(response: SearchOrdersResponse)
}
