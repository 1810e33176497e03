package com.bradevan.restaurant.utils

object AppConstants {
    // Back end of the India region (login's region spinner, position 1).
    const val APP_BASE_URL = "https://admin-in.example/proxy/"
}
