/*
 * Declares the callback a coupon screen receives when its coupons arrive, alongside the shared
 * BaseView progress and feedback calls.
 */
package com.bradevan.restaurant.view.fragment.coupon.view

import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.view.common.BaseView

interface CouponFragmentView : BaseView {
    fun onSuccessfullyGetCoupons(response: GetChainCouponResponse)
}
