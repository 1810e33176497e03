/*
 * Declares the single call a coupon screen uses to request a chain's coupons.
 */
package com.bradevan.restaurant.view.fragment.coupon.presenter

import com.bradevan.restaurant.model.coupons.GetChainCouponRequest

interface CouponFragmentHandler {
    fun getCoupons(request: GetChainCouponRequest)
}
