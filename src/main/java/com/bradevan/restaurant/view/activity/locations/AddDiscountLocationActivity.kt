/*
 * Lists the chain's locations, read as a JSON array from shared preferences under "LOCATIONS", so
 * the user can pick discount locations. setAdapter parses the string with Gson, wraps each
 * location in a LocationData row and refreshes the adapter, or shows a no-restaurant message when
 * the string is blank. Pressing back calls onResultClickListener, which copies the adapter's data
 * into AllLocalHandler's shared list and finishes with RESULT_OK and an empty Intent, so the
 * caller reads the result from that list.
 */
package com.bradevan.restaurant.view.activity.locations

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.location.LocationData
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.locations.adapter.AddDiscountLocationAdapter
import com.bradevan.restaurant.view.common.AllLocalHandler
import com.bradevan.restaurant.view.common.BaseActivity

class AddDiscountLocationActivity : BaseActivity(), AllLocalHandler {
    var locations: List<LoginResponse.ChainDetailsData.Location>? = null
    lateinit var mAdapter: AddDiscountLocationAdapter
    /**
     * Starts empty and is filled by setAdapter after the adapter has been built around it.
     */
    var locationsData = ArrayList<LocationData>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_discount_location)
        customToolBarWithBackIcon(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.select_locations))
        findViewById<MaterialToolbar>(R.id.toolbarMainTB).setBackgroundColor(resources.getColor(R.color.colorDarkGreen))
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)
        // The adapter must exist before setAdapter runs, because setAdapter calls
        // notifyDataSetChanged on it.
        mAdapter = AddDiscountLocationAdapter(this, locationsData)
       findViewById<RecyclerView>(R.id.alert_restaurantsRV).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.alert_restaurantsRV).adapter = mAdapter
        setAdapter()
    }

    private fun setAdapter() {
        val locationsString = SharedPref.getInstance(this).getString("LOCATIONS")


            // Only a blank string shows the no-restaurant text; a stored empty array passes this
            // check and produces an empty list with no message.
            if (locationsString.isNotBlank()) {
                locations = convertJsonArrayToList(locationsString)

                if (!locations.isNullOrEmpty()) {
                    for (loc in locations!!) {
                        // Each row takes the chain id, location id and name from the parsed
                        // location, with the remaining arguments fixed for every row.
                        val location = LocationData("21", 0, 0, loc.restChainId, -1, loc.id, true, loc.name)
                        locationsData.add(location)
                    }
                }
                mAdapter.notifyDataSetChanged()
            } else {
                findViewById<AppCompatTextView>(R.id.noRestaurantFound).visibility = View.VISIBLE
            }

    }

    fun onResultClickListener() {
        // The selection goes back through a shared list, not the Intent; it holds only this one.
        AllLocalHandler.locListLocalReturn.clear()
        AllLocalHandler.locListLocalReturn.addAll(mAdapter.getData())
        setResult(RESULT_OK, Intent())
        finish()
    }

    /**
     * super is not called; the finish in onResultClickListener closes the screen, so back always
     * returns RESULT_OK with the current data.
     */
    override fun onBackPressed() {
        onResultClickListener()
    }

    fun convertJsonArrayToList(jsonArray: String): List<LoginResponse.ChainDetailsData.Location> {
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic List element type that erasure would
        // otherwise drop, so Gson builds Location objects.
        val listType = object : TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type
        return gson.fromJson(jsonArray, listType)
    }
}
