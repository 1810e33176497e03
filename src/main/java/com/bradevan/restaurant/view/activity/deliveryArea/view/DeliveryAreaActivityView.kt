/*
 * Callbacks a delivery-area screen implements to receive successful save and fetch results; the
 * progress and feedback methods the presenter calls come from BaseView.
 */
package com.bradevan.restaurant.view.activity.deliveryArea.view

import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaResponse
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneResponse
import com.bradevan.restaurant.view.common.BaseView

interface DeliveryAreaActivityView : BaseView {
    fun onSuccessfullySaveDeliveryZone(response: SaveDeliveryZoneResponse)
    fun onSuccessfullyGetDeliveryArea(response: GetDeliveryAreaResponse)

}
