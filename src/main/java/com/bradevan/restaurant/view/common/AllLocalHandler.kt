/*
 * Holds process-wide mutable values in a companion object, so any screen can read or overwrite
 * them without passing them along. Nothing resets or guards these values, so each reader sees
 * whatever the last writer stored.
 */
package com.bradevan.restaurant.view.common

import com.bradevan.restaurant.model.alerts.AlertsResponse
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse
import com.bradevan.restaurant.model.discount.GetDiscountResponse
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.model.orders.SearchOrdersRequest
import com.bradevan.restaurant.model.paymentType.DiscountPaymentType
import com.bradevan.restaurant.model.saveDiscount.SaveDiscountRequest
import com.bradevan.restaurant.model.setContacts.SetContacts

//handles all the extra data or util data through the interface
interface AllLocalHandler {

    companion object {
        /**
         * Built from the same arguments as orderSearchData but as a separate instance, so the
         * working copy can change while this one keeps the starting values.
         */
        var orderSearchDataDefault= SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")
        var orderSearchData= SearchOrdersRequest.Data.OrderSearchData("", "", 200, "", "", "OrderId", "", "", 0, "", "", "", "")
        var custName=""
        var contactListLocal: List<SetContacts> = arrayListOf()

        /**
         * endPoint starts at 200, the same number passed third to both search data constructors.
         */
        var startPoint = 0
        var endPoint = 200


        var dataLocal: GetChainCouponResponse.Coupon? = null
        var paymentTypesLocal= arrayListOf<DiscountPaymentType>()
        var paymentTypesLocalReturn= arrayListOf<DiscountPaymentType>()


        var restaurantListAddedLocal= arrayListOf<LoginResponse.ChainDetailsData.Location>()


        var locListLocalReturn= arrayListOf<SaveDiscountRequest.Data.SaveData1.Loclist>()


        var dataDiscountLocal: GetDiscountResponse.Discount? = null

        var alertLocal: AlertsResponse.RestLocationAlert? = null
    }
}
