/*
 * Success callbacks the presenter invokes: details arrive as a ChainResponse, the coupon-send
 * result as a String.
 */
package com.bradevan.restaurant.view.fragment.sendCouponDialog.view

import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.view.common.BaseView

interface SendCouponDialogView : BaseView {
    fun onSuccessfullyGetDetails(response: ChainResponse)
    fun onSuccessfullySendCoupon(response: String)
}
