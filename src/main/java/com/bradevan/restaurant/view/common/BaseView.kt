/*
 * Contract for views showing feedback messages and a progress indicator.
 */
package com.bradevan.restaurant.view.common

interface BaseView {
    fun showFeedbackMessage(message: String)
    fun showProgressBar(message: String)
    fun hideProgressBar()
}
