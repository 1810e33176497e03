/*
 * Lists the results the coupon-sending screen receives from its presenter; the progress and
 * feedback methods the presenter also calls come from BaseView.
 */
package com.bradevan.restaurant.view.fragment.sendCouponOrders.view

import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.sendCoupon.SendCouponResponse
import com.bradevan.restaurant.view.common.BaseView

interface SendCouponFromOrdersView : BaseView {
    fun onSuccessfullySendCoupon(response: SendCouponResponse)
    fun onSuccessfullyGetDetails(response: ChainResponse)
}
