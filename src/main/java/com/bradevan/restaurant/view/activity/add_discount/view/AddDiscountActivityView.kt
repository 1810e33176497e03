/*
 * Callbacks the add-discount screen gets from its presenter when a discount save or chain-details
 * fetch succeeds, besides BaseView's progress and message methods.
 */
package com.bradevan.restaurant.view.activity.add_discount.view

import com.bradevan.restaurant.model.chainResponse.ChainResponse
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountResponse
import com.bradevan.restaurant.view.common.BaseView

interface AddDiscountActivityView : BaseView {
    fun saveDiscount(response: SaveDiscountResponse)
    fun onSuccessfullyGetDetails(response: ChainResponse)
}
