/*
 * Declares the one request the coupon usage graph screen can make of its presenter.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionGraph.presenter

import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageRequest

interface CouponRedemptionGraphHandler {
    fun getCouponsUsage(request: GetCouponUsageRequest)
}
