/*
 * Every screen reads and writes the private file "restaurant_session" through the application
 * context. getInstance builds a new wrapper on each call, but every wrapper uses that same file.
 */
package com.bradevan.restaurant.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * The session: one preferences file shared by every screen.
 */
class SharedPref private constructor(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("restaurant_session", Context.MODE_PRIVATE)

    /**
     * A missing key and a stored null both read as "".
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun setString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String): Boolean = prefs.getBoolean(key, false)

    fun setBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun clearAllPreferences() = prefs.edit().clear().apply()

    companion object {
        @JvmStatic
        fun getInstance(context: Context) = SharedPref(context)
    }
}
