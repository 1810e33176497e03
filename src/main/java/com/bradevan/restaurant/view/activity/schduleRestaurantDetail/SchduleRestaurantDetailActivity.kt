/*
 * Loads a location's saved weekly calendar and the list of schedule types, then shows seven
 * spinners that share one adapter. Each spinner starts at its day's saved schedule id. Save copies
 * each spinner's chosen id back into the same calendar object and sends it. The days array and
 * schedules() both run Monday to Sunday, so index i means the same day in both and in chosen(i).
 */
package com.bradevan.restaurant.view.activity.schduleRestaurantDetail

import android.os.Bundle
import androidx.appcompat.widget.AppCompatSpinner
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.MaterialToolbar
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleRequest
import com.bradevan.restaurant.model.schduleRestaurant.GetSchduleResponse
import com.bradevan.restaurant.model.setSchdule.Data
import com.bradevan.restaurant.model.setSchdule.SaveData
import com.bradevan.restaurant.model.setSchdule.SetSchduleRequest
import com.bradevan.restaurant.model.setSchdule.SetSchduleResponse
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.schduleRestaurantDetail.adapter.SchduleTypesAdapter
import com.bradevan.restaurant.view.activity.schduleRestaurantDetail.presenter.SchduleRestaurantActivityPresenter
import com.bradevan.restaurant.view.activity.schduleRestaurantDetail.view.SchduleDetailActivityView
import com.bradevan.restaurant.view.common.BaseActivity

/**
 * One location's weekly schedule ("LOCATIONS": its id): the schedule type chosen for each weekday.
 */
class SchduleRestaurantDetailActivity : BaseActivity(), SchduleDetailActivityView {

    private lateinit var mPresenter: SchduleRestaurantActivityPresenter
    /**
     * The server's calendar object, edited in place by save(). It is null before the first load.
     */
    private var calendar: SaveData? = null
    private var adapter: SchduleTypesAdapter? = null
    /**
     * Index 0 is Monday through 6 Sunday, matching schedules() and the indices used in save().
     */
    private val days = intArrayOf(R.id.monSP, R.id.tueSP, R.id.wedSP, R.id.thuSP, R.id.friSP, R.id.satSP, R.id.sunSP)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_schdule_restaurant_detail)
        createUpdateWebsiteButton(findViewById(R.id.rootLayoutCL), "")
        customToolBarWithBackIconAndSave(findViewById<MaterialToolbar>(R.id.toolbarMainTB), getString(R.string.weekly_schedule),
            { save() }, getString(R.string.save))
        mPresenter = SchduleRestaurantActivityPresenter(this, this)
        val pref = SharedPref.getInstance(this)
        mPresenter.getDetail(GetSchduleRequest(GetSchduleRequest.Data(intent.getIntExtra("LOCATIONS", -1)), pref.getString("CHAIN_ID"), pref.getString("userTokenID")))
    }

    private fun schedules(c: SaveData) = listOf(c.monSchedule, c.tueSchedule, c.wedSchedule, c.thuSchedule, c.friSchedule, c.satSchedule, c.sunSchedule)

    override fun onSuccessfulyGetDetail(response: GetSchduleResponse) {
        calendar = response.calendar
        // A null type list gives an empty adapter.
        adapter = SchduleTypesAdapter(this, R.layout.spinner_list_item, response.lstSchedule ?: listOf())
        // Throws if the response has no calendar.
        schedules(calendar!!).forEachIndexed { day, chosen ->
            val spinner = findViewById<AppCompatSpinner>(days[day])
            spinner.adapter = adapter
            // A null id is looked up as -1, and coerceAtLeast turns any negative position into 0.
            // So an unmatched day shows the first type; for example, position -1 becomes 0.
            spinner.setSelection(adapter!!.getPositionSchdule(chosen ?: -1).coerceAtLeast(0))
        }
    }

    /**
     * Maps the spinner's selected position back to its schedule id.
     */
    private fun chosen(day: Int) = adapter!!.getSelectedItem(findViewById<AppCompatSpinner>(days[day]).selectedItemPosition).restScheduleId

    private fun save() {
        // Before the first load there is no calendar, so save does nothing.
        val c = calendar ?: return
        c.monSchedule = chosen(0)
        c.tueSchedule = chosen(1)
        c.wedSchedule = chosen(2)
        c.thuSchedule = chosen(3)
        c.friSchedule = chosen(4)
        c.satSchedule = chosen(5)
        c.sunSchedule = chosen(6)
        val pref = SharedPref.getInstance(this)
        val request = SetSchduleRequest()
        request.chainId = pref.getString("CHAIN_ID")
        request.tId = pref.getString("userTokenID")
        // The edited calendar is wrapped as saveData. Chain id and token are set on the request.
        request.data = Data().apply { saveData = c }
        mPresenter.saveSchdule(request)
    }

    override fun onSuccessfullySetSchdule(response: SetSchduleResponse) {
        showFeedbackMessage(response.responseMsg ?: getString(R.string.status_changed))
        showUpdateButton()
        // Sets IS_NEED_TO_UPDATE in preferences after each successful save.
        SharedPref.getInstance(this).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    override fun showFeedbackMessage(message: String) = showBaseToast(findViewById<CoordinatorLayout>(R.id.rootLayoutCL), message)

    override fun showProgressBar(message: String) = showBaseProgressDialog(message)

    override fun hideProgressBar() = hideBaseProgressDialog()
}
