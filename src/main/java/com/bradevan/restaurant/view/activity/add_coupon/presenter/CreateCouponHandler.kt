/*
 * Single coupon-saving entry point, implemented by CreateCouponPresenter.
 */
package com.bradevan.restaurant.view.activity.add_coupon.presenter

import com.bradevan.restaurant.model.createCoupon.CreateCouponRequest

interface CreateCouponHandler {
    fun saveCoupon(request: CreateCouponRequest)
}
