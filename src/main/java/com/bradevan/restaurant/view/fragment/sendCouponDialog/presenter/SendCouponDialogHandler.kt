/*
 * Declares the two presenter actions a send-coupon dialog triggers: loading chain details and
 * sending a coupon.
 */
package com.bradevan.restaurant.view.fragment.sendCouponDialog.presenter

import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.chainResponse.ChainRequest

interface SendCouponDialogHandler {
    fun getDetails(request: ChainRequest)
    fun sendCoupon(request: SendCouponRequest)
}
