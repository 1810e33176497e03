/*
 * Contract through which the login screen asks its presenter to log in.
 */
package com.bradevan.restaurant.view.activity.login.presenter

import com.bradevan.restaurant.model.login.LoginRequest

interface MainLoginActivityHandler {
    fun loginRestManager(request: LoginRequest)
}
