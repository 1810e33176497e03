package com.bradevan.restaurant.view.fragment.account.view

import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarResponse
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayResponse
import com.bradevan.restaurant.view.common.BaseView

/**
 * Success callbacks of the Account tab, called after the progress bar is hidden.
 */
interface AccountFragmentView : BaseView {
    fun onSuccessfullyGetLocationStatus(response: GetLocationStatusTodayResponse)
    fun onSuccessfullyGetCalendarLocation(response: GetlocationCalendarResponse)
    fun onSuccessfullySetLocationStatus(response: Any)
    fun onSuccessfullyLogout()
}
