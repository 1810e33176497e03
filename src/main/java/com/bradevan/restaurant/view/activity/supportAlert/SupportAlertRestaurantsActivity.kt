/*
 * Shows the restaurant locations stored in preferences as a list, or a not-found label when
 * nothing is stored. setAdapter reads the LOCATIONS string saved elsewhere, parses it with Gson
 * into Location objects, keeps them in locations and hands them to SupportAlertRestaurantAdapter.
 */
package com.bradevan.restaurant.view.activity.supportAlert

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.supportAlert.adapter.SupportAlertRestaurantAdapter
import com.bradevan.restaurant.view.common.BaseActivity

import kotlinx.android.synthetic.main.activity_support_alert_restaurants.*

class SupportAlertRestaurantsActivity : BaseActivity() {

    // The API 21 requirement covers setting statusBarColor.
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_alert_restaurants)
        customToolBarWithBackIcon(toolbarMainTB, getString(R.string.alert))
        toolbarMainTB.setBackgroundColor(getResources().getColor(R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)
        setAdapter()
    }

    // Stays null when the stored string is blank, since parsing happens only in the non-blank
    // branch.
    var locations :List<LoginResponse.ChainDetailsData.Location>? = null
    private fun setAdapter() {
        val data = SharedPref.getInstance(this).getString("LOCATIONS")
        if (!data.isBlank()) {
            locations = convertJsonArrayToList(data)
            alert_restaurantsRV.layoutManager = LinearLayoutManager(this)
            alert_restaurantsRV.adapter =
                SupportAlertRestaurantAdapter(this, locations!!)
        } else {
            noRestaurantFound.visibility = View.VISIBLE
        }
    }

    // The anonymous TypeToken subclass keeps the full List<Location> type at runtime, which Gson
    // needs to build Location elements instead of generic maps.
    fun convertJsonArrayToList(jsonArray: String): List<LoginResponse.ChainDetailsData.Location> {
        val gson = Gson()
        val type = object : TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type
        return gson.fromJson(jsonArray, type)
    }
}
