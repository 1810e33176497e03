/*
 * Declares the two calls the discount screen's presenter serves: changing a discount's status and
 * fetching discounts.
 */
package com.bradevan.restaurant.view.activity.discount.presenter

import com.bradevan.restaurant.model.discount.GetDiscountRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest

interface DiscountActivityHandler {
    fun changeStatus(request: SaveDiscountRequest)
    fun getDiscounts(request: GetDiscountRequest)

}
