/*
 * Declares the two customer search calls that a presenter serves to its activity.
 */
package com.bradevan.restaurant.view.activity.customer.presenter

import com.bradevan.restaurant.model.searchCustomers.SearchCustomersRequest

interface CustomerActivityHandler {
    fun getCustomers(request: SearchCustomersRequest)
    fun getMoreCustomers(request: SearchCustomersRequest)
}
