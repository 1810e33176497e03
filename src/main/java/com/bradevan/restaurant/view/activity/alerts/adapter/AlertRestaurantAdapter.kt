package com.bradevan.restaurant.view.activity.alerts.adapter

import android.content.Context
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.view.activity.alerts.AlertsListActivity
import com.bradevan.restaurant.view.activity.supportAlert.adapter.SupportAlertRestaurantAdapter

/**
 * The chain's locations; a row opens that location's alerts list.
 */
class AlertRestaurantAdapter(context: Context, locations: List<LoginResponse.ChainDetailsData.Location>) :
    SupportAlertRestaurantAdapter(context, locations, AlertsListActivity::class.java)
