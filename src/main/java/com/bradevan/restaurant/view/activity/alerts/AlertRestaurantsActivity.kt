/*
 * Shows the restaurant locations stored in shared preferences as a list, or a no-restaurants
 * message when none are stored. On creation it styles the toolbar and status bar dark green, then
 * reads the LOCATIONS JSON string. That string is parsed with Gson into Location objects, which
 * are kept in the locations field and handed to AlertRestaurantAdapter.
 */
package com.bradevan.restaurant.view.activity.alerts

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.alerts.adapter.AlertRestaurantAdapter
import com.bradevan.restaurant.view.common.BaseActivity

class AlertRestaurantsActivity : BaseActivity() {
    /**
     * Filled only by setAdapter when stored JSON exists; it stays null otherwise.
     */
    var locations: List<LoginResponse.ChainDetailsData.Location>? = null

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alert_restaurants)
        this.customToolBarWithBackIcon(findViewById(R.id.toolbarMainTB), getString(R.string.alert))
        findViewById<MaterialToolbar>(R.id.toolbarMainTB).setBackgroundColor(resources.getColor(R.color.colorDarkGreen))
        // This flag lets the window draw the status bar background, so the colour set on the next
        // line takes effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)
        setAdapter()
    }

    private fun setAdapter() {
        val locationsJson = SharedPref.getInstance(this).getString("LOCATIONS")
        // Only a blank string counts as empty. A stored "[]" parses to an empty list, so the
        // adapter gets no rows and the no-restaurant text stays hidden.
        if (!locationsJson.isBlank()) {
            locations = convertJsonArrayToList(locationsJson)
            findViewById<RecyclerView>(R.id.alert_restaurantsRV).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.alert_restaurantsRV).adapter =
                AlertRestaurantAdapter(this, locations!!)
        } else findViewById<AppCompatTextView>(R.id.noRestaurantFound).visibility = View.VISIBLE
    }

    /**
     * The anonymous TypeToken subclass keeps the full type List<Location> at runtime, which Gson
     * needs because generics are erased; without it Gson would not build Location objects.
     */
    fun convertJsonArrayToList(jsonArray: String): List<LoginResponse.ChainDetailsData.Location> {
        val gson = Gson()
        val listType =
            object : TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type
        return gson.fromJson<List<LoginResponse.ChainDetailsData.Location>>(jsonArray, listType)
    }
}
