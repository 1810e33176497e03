/*
 * Adds the customer details success callback to the progress and feedback methods inherited from
 * BaseView.
 */
package com.bradevan.restaurant.view.fragment.customerInfo.view

import com.bradevan.restaurant.model.GetCustDetails.GetCustDetailsResponse
import com.bradevan.restaurant.view.common.BaseView

public interface CustomerInfoView : BaseView {
    fun OnSuccessfulltGetCustomerInfo(response: GetCustDetailsResponse)

}
