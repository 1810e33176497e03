/*
 * Callbacks the coupons screen implements; BaseView supplies the progress and message methods that
 * the presenter also calls.
 */
package com.bradevan.restaurant.view.activity.specificCoupons.view

import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsResponse
import com.bradevan.restaurant.view.common.BaseView

interface SpecificCouponsActivityView:BaseView {
    fun onSuccessfullyGetCoupons(response: SpecificCouponsResponse)
}
