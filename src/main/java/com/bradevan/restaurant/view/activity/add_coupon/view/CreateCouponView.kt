/*
 * Screen callbacks for coupon creation: a saved-coupon result and fetched chain details, plus
 * BaseView's methods.
 */
package com.bradevan.restaurant.view.activity.add_coupon.view

import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.createCoupon.CreateCouponResponse
import com.bradevan.restaurant.view.common.BaseView

interface CreateCouponView : BaseView{

    fun onCouponSave(response: CreateCouponResponse)
    fun onSuccessfullyGetDetails(response: ChainResponse)
}
