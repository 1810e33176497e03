/*
 * Declares the single request for loading customer details through a presenter.
 */
package com.bradevan.restaurant.view.fragment.customerInfo.presenter

import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsRequest

public interface CustomerInfoHandler {

    fun getCutomerInfo(request: GetCustDetailsRequest)
}
