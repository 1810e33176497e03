/*
 * Declares the one call a coupon screen hands to its presenter.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionRate.presenter

import com.bradevan.restaurant.model.coupons.GetChainCouponRequest

interface CouponRedemptionHandler {
    fun getCoupons(request: GetChainCouponRequest)
}
