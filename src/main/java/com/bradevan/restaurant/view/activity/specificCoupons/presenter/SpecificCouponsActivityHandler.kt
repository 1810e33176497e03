/*
 * Declares the single presenter call that starts loading coupons for a given request.
 */
package com.bradevan.restaurant.view.activity.specificCoupons.presenter

import com.bradevan.restaurant.model.specificCoupons.SpecificCouponsRequest

interface SpecificCouponsActivityHandler {
    fun getCoupons(request: SpecificCouponsRequest)
}
