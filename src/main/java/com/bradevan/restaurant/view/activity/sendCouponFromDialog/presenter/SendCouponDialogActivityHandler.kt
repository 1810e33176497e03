/*
 * Declares the two coupon actions the dialog presenter performs: fetching chain coupons and
 * sending one.
 */
package com.bradevan.restaurant.view.activity.sendCouponFromDialog.presenter

import com.bradevan.restaurant.model.SendCouponRequest
import com.bradevan.restaurant.model.coupons.GetChainCouponRequest

interface SendCouponDialogActivityHandler {

    fun getCoupons(request: GetChainCouponRequest)
    fun sendCoupon(request: SendCouponRequest)
}
