/*
 * Callbacks a screen implements, on top of BaseView, to receive a fetched glance detail response
 * and a glance menu response.
 */
package com.bradevan.restaurant.view.activity.atAGlance.view

import com.bradevan.restaurant.model.glance.GlanceResponse
import com.bradevan.restaurant.model.glanceMenu.GlanceMenuResponse
import com.bradevan.restaurant.view.common.BaseView

interface AtGlanceActivityView : BaseView {
    fun onSuccessfulyGlanceDetailGet(response: GlanceResponse)

    fun onSuccessfulyGetMenu(response: GlanceMenuResponse)
}
