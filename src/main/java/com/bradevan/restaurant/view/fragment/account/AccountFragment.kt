/*
 * Shows the signed-in restaurant's account screen: profile fields read from SharedPref, a
 * collapsible list of locations, contact actions, and logout. When the view is created, the
 * location list is decoded from a JSON string stored under "LOCATIONS". Today's status for all
 * those ids is then requested through the presenter, and its callback merges mask, date and open
 * flag into the same Location objects before building the RecyclerView adapter. Changing a
 * location's status takes two round trips: onStatusClick stores the location in loc and asks for
 * its calendar, and the calendar callback rewrites that location's day mask and sends the new
 * status. mContext must be set in onAttach before onCreateView, because the lazy presenter and
 * every SharedPref read use it.
 */
package com.bradevan.restaurant.view.fragment.account

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.GetlocationCalendar.Data
import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarRequest
import com.bradevan.restaurant.model.GetlocationCalendar.GetlocationCalendarResponse
import com.bradevan.restaurant.model.LogOutData
import com.bradevan.restaurant.model.LogoutRequest
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayRequest
import com.bradevan.restaurant.model.getLocationStatusToday.GetLocationStatusTodayResponse
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.model.setLocationStatusToday.SetLocationStatusRequest
import com.bradevan.restaurant.utils.CustomDividerItemDecoration
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.aboutBellyMelly.AboutBellyMellyActivity
import com.bradevan.restaurant.view.activity.home.MainHomeActivity
import com.bradevan.restaurant.view.activity.login.MainLoginActivity
import com.bradevan.restaurant.view.common.BaseFragment
import com.bradevan.restaurant.view.fragment.account.adapter.LocationsAdapter
import com.bradevan.restaurant.view.fragment.account.presenter.AccountFragmentPresenter
import com.bradevan.restaurant.view.fragment.account.view.AccountFragmentView
import com.bradevan.restaurant.view.subcription.SubcriptionActivity

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements the presenter's view callbacks and the adapter's status-click listener, so
 * LocationsAdapter rows call back into onStatusClick.
 */
class AccountFragment : BaseFragment(), AccountFragmentView, LocationsAdapter.onStatusClickListener {
    /**
     * Assigned in onAttach; the lazy presenter captures this value the first time it is created.
     */
    lateinit var mContext: Context

    @BindView(com.website999.restaurant.R.id.emailTV)
    lateinit var email: AppCompatTextView

    @BindView(com.website999.restaurant.R.id.nameTV)
    lateinit var name: AppCompatTextView

    @BindView(R.id.mobTV)
    lateinit var mobileNumTV: AppCompatTextView


    @BindView(R.id.logout)
    lateinit var logOut: RelativeLayout


    @BindView(R.id.aboutBTN)
    lateinit var aboutBTN: CardView

    @BindView(R.id.financeTV)
    lateinit var financeTV: AppCompatTextView

    @BindView(R.id.locationsRV)
    lateinit var locationsRV: RecyclerView

    @BindView(R.id.showList)
    lateinit var showList: AppCompatImageView

    lateinit var adapter: LocationsAdapter
    /**
     * Built on first use, which happens in getLocationStatus during onCreateView when stored
     * locations exist, by which point mContext has been set.
     */
    val mPresenter: AccountFragmentPresenter by lazy { AccountFragmentPresenter(this, mContext) }
    /**
     * Stays null until setAdapter finds a non-blank LOCATIONS string; the status callback mutates
     * these same objects in place.
     */
    var locations: List<LoginResponse.ChainDetailsData.Location>? = null
    /**
     * Matched against requestCode in onRequestPermissionsResult to recognise the call-permission
     * request made by checkAndRequestPermission.
     */
    var PERMISSION_REQUEST_CODE = 10002

    var permissions = arrayOf(Manifest.permission.CALL_PHONE)
    /**
     * Used as the mailto URI in sendMail; initView replaces it when the stored region matches.
     */
    var emailTxt = "mailto:support@ordering.example"


    /**
     * Runs after the server accepts a new status; the cast means this fragment must be hosted by
     * MainHomeActivity, and IS_NEED_TO_UPDATE records that a refresh is pending.
     */
    override fun onSuccessfullySetLocationStatus(response: Any) {
        (mContext as MainHomeActivity).showUpdateButton()
        SharedPref.getInstance(mContext).setBoolean("IS_NEED_TO_UPDATE", true)
    }

    /**
     * Set by onStatusClick and read by onSuccessfullyGetCalendarLocation; reading it before any
     * status click throws UninitializedPropertyAccessException.
     */
    lateinit var loc: LoginResponse.ChainDetailsData.Location

    /**
     * Only requests the location's calendar; the actual status write happens once that response
     * arrives in onSuccessfullyGetCalendarLocation.
     */
    override fun onStatusClick(loc: LoginResponse.ChainDetailsData.Location) {
        this.loc = loc
        val requestBody = GetlocationCalendarRequest()
        val data = Data()
        data.locationId = loc.id?.toLong()
        requestBody.chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        requestBody.tId = SharedPref.getInstance(mContext).getString("userTokenID")
        requestBody.data = data
        mPresenter.getCalendarLocation(requestBody)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_account, container, false)
        // Binding must come first because initView writes to bound views and setAdapter may
        // trigger a callback that touches locationsRV.
        ButterKnife.bind(this, view)
        setAdapter()
        initView()
        return view
    }

    @OnClick(R.id.showList)
    fun showHideRestaturant() {
        // The arrow rotates by 180 degrees on every toggle, so its direction flips along with the
        // list's visibility.
        if (locationsRV.visibility == View.VISIBLE) {
            locationsRV.visibility = View.GONE
            showList.animate().rotationBy(-180f)
        } else {
            showList.animate().rotationBy(180f)

            locationsRV.visibility = View.VISIBLE
        }
    }

    @OnClick(R.id.aboutBTN)
    fun gotoAbout() {
        startActivity(Intent(mContext, AboutBellyMellyActivity::class.java))
    }

    @OnClick(R.id.emailCV)
    fun sendMail() {
        // ACTION_SENDTO with a mailto URI limits the chooser to email apps, with the recipient
        // taken from emailTxt.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse(emailTxt)
        }
        startActivity(emailIntent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    fun initView() {

        name.text = SharedPref.getInstance(mContext).getString("RESTNAME")
        mobileNumTV.text = SharedPref.getInstance(mContext).getString("RESTPHONE")
        email.text = SharedPref.getInstance(mContext).getString("RESTEMAIL")
        // The call number starts as the default in phone and is replaced for non-India accounts;
        // the region check below can override it again.
        if (!SharedPref.getInstance(mContext).getBoolean("IS_INDIA"))
            phone = "+10000000000"
        // The region is recognised by comparing the stored CURRENT_COUNTRY server address with one
        // fixed address; a match changes the phone number and the finance label.
        if (SharedPref.getInstance(mContext).getString("CURRENT_COUNTRY")
            == "https://admin-au.example/proxy/"
        ) {
            phone = "13-0000-0000"
            financeTV.text = "Banking Details"
        }
        // Same region test as above; a match also swaps the displayed email and the mailto target
        // used by sendMail.
        if (SharedPref.getInstance(mContext)?.getString("CURRENT_COUNTRY")
            == "https://admin-au.example/proxy/"
        ) {
            email.text = "support@ordering-au.example"
            emailTxt = "mailto:support@ordering-au.example"
        }
    }

    /**
     * Sends the ids of every stored location in one request; each location must have a non-null
     * id, or the !! conversion throws.
     */
    fun getLocationStatus() {
        val requestBody = GetLocationStatusTodayRequest()
        requestBody.chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        requestBody.tId = SharedPref.getInstance(mContext).getString("userTokenID")
        val data = com.bradevan.restaurant.model.getLocationStatusToday.Data()
        val locId = mutableListOf<Long>()
        locations?.forEach {
            locId.add(it.id?.toLong()!!)
        }
        data.locList = locId
        requestBody.data = data
        mPresenter.getLocationStatusDetail(requestBody)
    }

    /**
     * For each location, restlist entries are matched by comparing the id's string form with
     * restLocationId. For example, id 42 matches "42", and isOpen "false" stores the mask in fax,
     * the date in ad1 and sets active to 0. Only the exact string "true" gives 1, and unmatched
     * locations keep their earlier values.
     */
    override fun onSuccessfullyGetLocationStatus(response: GetLocationStatusTodayResponse) {
        locations!!.forEachIndexed { index, location ->
            response.restlist.asSequence().filter { location.id.toString() == it.restLocationId }
                .forEach {
                    if (it.isOpen == "true") {
                        locations!![index].fax = it.thisYearMask
                        locations!![index].ad1 = it.locationDate
                        locations!![index].active = 1
                    } else {
                        locations!![index].fax = it.thisYearMask
                        locations!![index].ad1 = it.locationDate
                        locations!![index].active = 0
                    }
                }
        }
        // The list is rebuilt from scratch on each status response, with a new adapter over the
        // freshly merged locations.
        locationsRV.layoutManager = LinearLayoutManager(
            mContext, RecyclerView.VERTICAL, false
        )
        val adapter = LocationsAdapter(this, mContext, locations)
        locationsRV.adapter = adapter
        locationsRV.itemAnimator = DefaultItemAnimator()
        locationsRV.addItemDecoration(
            CustomDividerItemDecoration(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.divider_0_5dp
                )!!
            )
        )

    }

    override fun showProgressBar(message: String) {
        showBaseProgressDialog(mContext, message)
    }

    override fun hideProgressBar() {
        hideBaseProgressDialog()
    }

    override fun showFeedbackMessage(message: String) {
        // rootLayoutCL is the anchor for the toast; requireView throws if the fragment's view no
        // longer exists.
        val layout = requireView().findViewById<CoordinatorLayout>(R.id.rootLayoutCL)
        showBaseToast(layout, message)
    }

    private fun setAdapter() {
        // A blank string leaves locations null and sends no status request, so the list stays
        // empty.
        val locationsString = SharedPref.getInstance(mContext).getString("LOCATIONS")
        if (locationsString.isNotBlank()) {
            locations = convertJsonArrayToList(locationsString)
            getLocationStatus()
        }
    }

    @OnClick(R.id.financeTV)
    fun gotoFinanceScreen() {
        // In the matched region the finance entry shows a contact message; elsewhere it shows the
        // coming-soon text.
        if (SharedPref.getInstance(mContext)?.getString("CURRENT_COUNTRY")
            == "https://admin-au.example/proxy/"
        ) {
            val layout = requireView().findViewById<CoordinatorLayout>(R.id.rootLayoutCL)
            showBaseToast(layout, "Contact support@ordering-au.example to activate this service")
            return
        }
        showFeedbackMessage(getString(R.string.coming_soon))
    }

    @OnClick(R.id.paymentCV)
    fun gotoSubcriptionScreen() {
        // In the matched region the payment entry shows a contact message and returns; all other
        // regions open SubcriptionActivity.
        if (SharedPref.getInstance(mContext)?.getString("CURRENT_COUNTRY")
            == "https://admin-au.example/proxy/"
        ) {
            if (SharedPref.getInstance(mContext)?.getString("CURRENT_COUNTRY")
                == "https://admin-au.example/proxy/"
            ) {
                val layout = requireView().findViewById<CoordinatorLayout>(R.id.rootLayoutCL)
                showBaseToast(layout, "Contact support@ordering-au.example to activate this service")
                return

            }
            showFeedbackMessage(getString(R.string.coming_soon))
            return
        }
        startActivity(Intent(mContext, SubcriptionActivity::class.java))

    }

    /**
     * Default call number; initView may replace it based on IS_INDIA and the stored region.
     */
    var phone = "+91-000-000-0000"

    @OnClick(R.id.call)
    fun call() {
        // Calls right away only when permission is already held; otherwise the call is placed from
        // onRequestPermissionsResult after the user grants it.
        if (checkAndRequestPermission()) {
            callUser()
        }

    }

    @SuppressLint("HardwareIds")
    @OnClick(R.id.logout)
    fun logout() {
        val requestBody = LogoutRequest()
        requestBody.tId = SharedPref.getInstance(mContext).getString("userTokenID")
        val data = LogOutData()
        // ANDROID_ID identifies the device to the server, together with deviceType "1" and the
        // stored USER_ID.
        data.deviceId =
            Settings.Secure.getString(mContext.contentResolver, Settings.Secure.ANDROID_ID)
        data.deviceType = "1"
        data.userId = SharedPref.getInstance(mContext).getString("USER_ID")
        requestBody.data = data
        mPresenter.logout(requestBody)
    }


    /**
     * The TypeToken keeps the generic element type so Gson builds Location objects; a JSON string
     * of "[]" yields an empty list.
     */
    fun convertJsonArrayToList(jsonArray: String): List<LoginResponse.ChainDetailsData.Location> {
        val gson = Gson()
        val listType = object :
            TypeToken<List<LoginResponse.ChainDetailsData.Location>>() {}.type
        return gson.fromJson<List<LoginResponse.ChainDetailsData.Location>>(jsonArray, listType)
    }

    override fun onSuccessfullyGetCalendarLocation(response: GetlocationCalendarResponse) {
        val status: String
        val number: Int
        // The status sent is loc.active as it stands when the calendar arrives: 1 gives "Open" and
        // '1', while 0 or null gives "Close" and '0'.
        if (loc.active != null && loc.active == 1) {
            status = "Open"
            number = 1
        } else {
            status = "Close"
            number = 0
        }
        val cal = Calendar.getInstance()
        // DAY_OF_YEAR starts at 1 and the mask index at 0, so 1 February (day 32) writes index 31;
        // fax must be non-null and longer than that index.
        val day = cal[Calendar.DAY_OF_YEAR] - 1
        // The mask holds one '0'/'1' character per day of the year; today's entry gets the current status
        val calendarMask = loc.fax!!.toList().toMutableList()
        Log.e("mask", calendarMask.joinToString(""))
        // number is 0 or 1, so its first character is the single digit written into the mask.
        calendarMask[day] = number.toString()[0]
        Log.e("mask2", calendarMask.joinToString(""))
        val requestBody = SetLocationStatusRequest()
        val data = com.bradevan.restaurant.model.setLocationStatusToday.Data()
        data.calendarMask = calendarMask.joinToString("")
        // Today's date uses the device's default locale and time zone, in MM/dd/yyyy form.
        data.locationDate = SimpleDateFormat("MM/dd/yyyy", Locale.getDefault()).format(Date())
        data.locationId = loc.id?.toLong()
        data.newStatus = status
        requestBody.chainId = SharedPref.getInstance(mContext).getString("CHAIN_ID")
        requestBody.tId = SharedPref.getInstance(mContext).getString("userTokenID")
        requestBody.data = data
        mPresenter.setLocationStatus(requestBody)
    }


    override fun onSuccessfullyLogout() {
        // deleteInstanceId blocks, so it runs on a separate thread instead of the main thread.
        Thread(Runnable { FirebaseInstanceId.getInstance().deleteInstanceId() }).start()
        // Preferences are cleared before the login screen starts, so no session values carry over.
        SharedPref.getInstance(mContext).clearAllPreferences()
        val intent = Intent(mContext, MainLoginActivity::class.java)
        // CLEAR_TOP with finishing the host activity leaves the login screen in front, without the
        // home screen above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        activity?.finish()
    }

    /**
     * Returns true only when every entry in permissions is already granted; otherwise it requests
     * just the missing ones and returns false.
     */
    fun checkAndRequestPermission(): Boolean {
        var listPermissionsNeeded: ArrayList<String> = ArrayList()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    mContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                listPermissionsNeeded.add(permission)
            }
        }
        // Asked through the fragment, so the result comes back to its onRequestPermissionsResult.
        if (listPermissionsNeeded.isNotEmpty()) {
             // Asked through the fragment, so the result comes back to its onRequestPermissionsResult.
             requestPermissions(listPermissionsNeeded.toTypedArray(),
                          PERMISSION_REQUEST_CODE)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (PERMISSION_REQUEST_CODE == requestCode) {
            // An interrupted request returns empty arrays, so a call is placed only when results
            // exist and none is denied.
            val deniedCount = grantResults.indices.count { grantResults[it] == PackageManager.PERMISSION_DENIED }
            if (grantResults.isNotEmpty() && deniedCount == 0) {
                callUser()
            }

        }
    }

    /**
     * ACTION_CALL dials phone directly without a dialer screen, which is why CALL_PHONE must be
     * granted first.
     */
    fun callUser() {
        val intent =
            Intent(
                Intent.ACTION_CALL,
                Uri.parse("tel:$phone")
            )
        startActivity(intent)
    }

}
