/*
 * Declares the two requests a coupon-sending screen's presenter serves: sending a coupon and
 * fetching chain details.
 */
package com.bradevan.restaurant.view.fragment.sendCouponOrders.presenter

import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.sendCoupon.SendCouponRequest

interface SendCouponOrdersHandler {
    fun sendCoupon(request: SendCouponRequest)
    fun getDetails(request: ChainRequest)
}
