/*
 * Result callbacks for the coupon presenter. The progress bar and feedback messages come through
 * BaseView.
 */
package com.bradevan.restaurant.view.activity.supportCoupon.view

import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.model.createCoupon.CreateCouponResponse
import com.bradevan.restaurant.view.common.BaseView

interface SupportCouponView : BaseView {

    fun onSuccessfullyGetCoupons(response: GetChainCouponResponse)
    fun onCouponSave(response: CreateCouponResponse)
}
