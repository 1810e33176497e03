/*
 * Declares the callbacks a BaseView must implement to receive a fetched discount and the response
 * from saving a discount's status change.
 */
package com.bradevan.restaurant.view.activity.discount.view

import com.bradevan.restaurant.model.discount.GetDiscountResponse
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountResponse
import com.bradevan.restaurant.view.common.BaseView

interface DiscountActivityView : BaseView {

    fun onSuccessfullyGetDiscount(response: GetDiscountResponse)

    fun onSuccessfullyChangeStatus(response: SaveDiscountResponse)

}
