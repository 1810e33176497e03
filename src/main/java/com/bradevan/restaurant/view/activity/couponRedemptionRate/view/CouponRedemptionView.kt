/*
 * Receives fetched coupons from the presenter; progress and message calls come from BaseView.
 */
package com.bradevan.restaurant.view.activity.couponRedemptionRate.view

import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.view.common.BaseView

interface CouponRedemptionView : BaseView {

    fun onSuccessfullyGetCoupons(response: GetChainCouponResponse)
}
