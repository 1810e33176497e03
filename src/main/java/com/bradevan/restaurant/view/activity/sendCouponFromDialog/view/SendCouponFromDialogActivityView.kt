/*
 * Callbacks for a screen that lists chain coupons and sends one, with the send result given as a
 * plain string.
 */
package com.bradevan.restaurant.view.activity.sendCouponFromDialog.view

import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.view.common.BaseView

interface SendCouponFromDialogActivityView : BaseView {
    fun onSuccessfullyGetCoupons(response: GetChainCouponResponse)
    fun onSuccessfullySendCoupon(response: String)
}
