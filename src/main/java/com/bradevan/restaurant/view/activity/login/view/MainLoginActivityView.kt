/*
 * View side of login, adding a success callback that carries the decoded response to BaseView.
 */
package com.bradevan.restaurant.view.activity.login.view

import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.view.common.BaseView

interface MainLoginActivityView  :BaseView{

    fun onSuccessfullyLogin(response: LoginResponse)
}
