/*
 * Declares the two at-a-glance operations a presenter offers the screen: loading the glance detail
 * and loading the glance menu.
 */
package com.bradevan.restaurant.view.activity.atAGlance.presenter

import com.bradevan.restaurant.model.glance.GlanceRequest
import com.bradevan.restaurant.model.glanceMenu.GlanceMenuRequest

interface AtGlanceActivityHandler {
    fun getGlanceDetail(request: GlanceRequest)
    fun getGlanceMenu(request: GlanceMenuRequest)
}
