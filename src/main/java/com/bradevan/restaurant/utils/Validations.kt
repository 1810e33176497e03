/*
 * Null or blank text counts as empty. Emails are trimmed, then matched against the platform's
 * email pattern.
 */
package com.bradevan.restaurant.utils

import android.util.Patterns

object Validations {

    fun isFieldEmpty(value: String?): Boolean = value == null || value.trim().isEmpty()

    fun isInvalidEmail(value: String?): Boolean =
        value == null || !Patterns.EMAIL_ADDRESS.matcher(value.trim()).matches()
}
