/*
 * Callbacks the schedule detail screen adds to BaseView. They receive the decoded responses for
 * fetching a schedule and for saving one.
 */
package com.bradevan.restaurant.view.activity.schduleRestaurantDetail.view

import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleResponse
import com.bradevan.restaurant.model.setSchdule.SetSchduleResponse
import com.bradevan.restaurant.view.common.BaseView

interface SchduleDetailActivityView: BaseView {
    fun onSuccessfulyGetDetail(response: GetSchduleResponse)
    fun onSuccessfullySetSchdule(response: SetSchduleResponse)

}
