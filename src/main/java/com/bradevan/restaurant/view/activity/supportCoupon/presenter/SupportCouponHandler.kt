package com.bradevan.restaurant.view.activity.supportCoupon.presenter

import com.bradevan.restaurant.model.coupons.GetChainCouponRequest
import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest

/**
 * Actions the support coupon screen asks its presenter to perform.
 */
interface SupportCouponHandler {
    /**
     * Each call starts a network request; results arrive later through view callbacks.
     */
    fun getCoupons(request: GetChainCouponRequest)
    fun saveCoupon(request: CreateCouponRequest)
}
