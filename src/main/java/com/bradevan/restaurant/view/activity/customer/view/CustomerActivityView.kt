/*
 * Lets the presenter hand search results to the screen, with the first results and further results
 * delivered separately, on top of BaseView's progress and message calls.
 */
package com.bradevan.restaurant.view.activity.customer.view

import com.bradevan.restaurant.model.searchCustomers.SearchCustomersResponse
import com.bradevan.restaurant.view.common.BaseView

interface CustomerActivityView : BaseView {
    fun onSuccessfullyGetCustomers(response: SearchCustomersResponse)
    fun onSuccessfullyGetMoreCustomers(response: SearchCustomersResponse)
}
