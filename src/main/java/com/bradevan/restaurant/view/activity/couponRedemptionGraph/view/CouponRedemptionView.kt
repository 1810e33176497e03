/*
 * View contract for the coupon redemption graph screen: BaseView's methods plus delivery of the
 * usage report.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionGraph.view

import com.bradevan.restaurant.model.GetCouponUsageReport.GetCouponUsageResponse
import com.bradevan.restaurant.view.common.BaseView

interface CouponRedemptionView : BaseView {
    fun onSuccessfullyGetCouponsUsage(response: GetCouponUsageResponse)
}
