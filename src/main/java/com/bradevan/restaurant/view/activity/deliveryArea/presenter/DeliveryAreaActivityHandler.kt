/*
 * Declares the two delivery-area operations a presenter serves, saving a delivery zone and
 * fetching delivery areas, each taking a request model.
 */
package com.bradevan.restaurant.view.activity.deliveryArea.presenter

import com.bradevan.restaurant.model.deliveryArea.GetDeliveryAreaRequest
import com.bradevan.restaurant.model.saveDeliveryZone.SaveDeliveryZoneRequest

interface DeliveryAreaActivityHandler {
    fun saveDeliveryZone(request: SaveDeliveryZoneRequest)
    fun getDeliveryArea(request: GetDeliveryAreaRequest)

}
