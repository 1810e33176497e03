/*
 * Forwards order requests to the shared WebService instance and relays each callback outcome to
 * the OrdersFragmentView. getOrders and confirmUserOrder show a progress bar before calling and
 * hide it in every callback branch, then either pass the error message or hand the cast response
 * to the view. getOrdersPagination shows no progress bar and reports only success. The presenter
 * keeps no state besides the context, used for strings, and the view.
 */
package com.bradevan.restaurant.view.fragment.orders.presenter

import android.content.Context
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderRequest
import com.bradevan.restaurant.model.confirmOrder.ConfirmOrderResponse
import com.bradevan.restaurant.model.orders.SearchOrdersRequest
import com.bradevan.restaurant.model.orders.SearchOrdersResponse
import com.bradevan.restaurant.view.fragment.orders.view.OrdersFragmentView
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService

/*
presentation logic for [OrdersFragment]
 */
class OrdersFragmentPresenter(val context: Context, val activityView: OrdersFragmentView): OrdersFragmentHandler {

    /**
     * Unlike getOrders, this changes no progress bar, so a page load leaves the screen as it is.
     */
    override fun getOrdersPagination(request: SearchOrdersRequest) {
        //get next page
        WebService.getInstance().getOrdersPagination(request, object : ApiHandler {
            override fun onServerError(message: String?) {

            }

            override fun onError(message: String?) {

            }

            // The `as` cast expects WebService to decode the page into a SearchOrdersResponse; any
            // other type, or null, throws here.
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                //get orders
                activityView.onSuccessfullyGetPaginationData(decodedResponse as SearchOrdersResponse)
            }
        })
    }

    override fun confirmUserOrder(request: ConfirmOrderRequest) {
        // The bar is shown before the request starts, so each callback below must hide it or it
        // stays on screen.
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().confirmOrder(request, object : ApiHandler {
            // The `!!` expects a non-null message; a null one throws before the view shows any
            // feedback.
            override fun onError(message: String?) {
                //hide progress bar
                activityView.hideProgressBar()
                //show error message
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                //hide progress bar
                activityView.hideProgressBar()
                //show error message
                activityView.showFeedbackMessage(message!!)

            }

            // The bar is hidden before the cast, so it is already gone even if decodedResponse is
            // not a ConfirmOrderResponse.
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                //hide progress bar
                activityView.hideProgressBar()
                //send success response data to activity
                activityView.onSuccessfullyConfirmOrder(decodedResponse as ConfirmOrderResponse)
            }

        })
    }

    override fun getOrders(request : SearchOrdersRequest) {
        // Same pattern as confirmUserOrder: the bar shown here is hidden in whichever of the three
        // callbacks fires.
        activityView.showProgressBar(context.getString(R.string.please_wait))
        WebService.getInstance().getOrders(request, object : ApiHandler {
            override fun onError(message: String?) {
                //hide progress bar
                activityView.hideProgressBar()
                //show error message
                activityView.showFeedbackMessage(message!!)
            }

            override fun onServerError(message: String?) {
                //hide progress bar
                activityView.hideProgressBar()
                //show error message
                activityView.showFeedbackMessage(message!!)

            }

            // Passes the first result set to onSuccessfullyGetOrders; later pages go through
            // onSuccessfullyGetPaginationData instead.
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                //hide progress bar
                activityView.hideProgressBar()
                //send success response data to activity
                activityView.onSuccessfullyGetOrders(decodedResponse as SearchOrdersResponse)
            }

        })
    }

}
