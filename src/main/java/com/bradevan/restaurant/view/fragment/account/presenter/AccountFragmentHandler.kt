/*
 * Declares the account screen's four server actions, each taking one request model and returning
 * nothing, so results come back through the implementation's view callbacks rather than return
 * values.
 */
package com.bradevan.restaurant.view.fragment.account.presenter

import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarRequest
import com.bradevan.restaurant.model.LogoutRequest
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayRequest
import com.bradevan.restaurant.model.setLocationStatusToday.SetLocationStatusRequest

interface AccountFragmentHandler {
    fun getCalendarLocation(request: GetlocationCalendarRequest)

    fun  logout(request: LogoutRequest)

    fun setLocationStatus(request: SetLocationStatusRequest)

    fun getLocationStatusDetail(request: GetLocationStatusTodayRequest)
}
