/*
 * Declares the two requests the add-discount presenter accepts: saving a discount and fetching
 * chain details.
 */
package com.bradevan.restaurant.view.activity.add_discount.presenter

import com.bradevan.restaurant.model.chainResponse.ChainRequest
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest

interface AddDiscountActivityHandler {
    fun saveDiscount(request: SaveDiscountRequest)
    fun getDetails(request: ChainRequest)
}
