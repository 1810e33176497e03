/*
 * Gives activities the app's shared UI and session helpers. At most one progress dialog is tracked
 * at a time, held in mAlertDialog. saveUserLoginDetail stores the session keys, and updateWebsite
 * later reads the chain id and token from them. A subclass adds the update-website button with
 * createUpdateWebsiteButton. From then on, its visibility follows the IS_NEED_TO_UPDATE
 * preference, checked at creation and again in each onResume.
 */
package com.bradevan.restaurant.view.common

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.github.ybq.android.spinkit.style.Wave
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.bradevan.restaurant.R
import com.bradevan.restaurant.model.ApiResponse
import com.bradevan.restaurant.model.login.LoginResponse
import com.bradevan.restaurant.model.updateWebsite.UpdateWebsiteRequest
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.web.ApiHandler
import com.bradevan.restaurant.web.WebService
import java.util.Calendar
import java.util.Locale

/**
 * Base activity: feedback, progress dialog, toolbars, the session and the "update website" button.
 */
open class BaseActivity : AppCompatActivity() {

    private var mAlertDialog: AlertDialog? = null
    private var updateWebsiteButton: MaterialButton? = null

    fun showBaseToast(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        // Lets long server messages wrap to five lines instead of being cut short.
        snackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
        snackbar.show()
    }

    @SuppressLint("InflateParams")
    fun showBaseProgressDialog(message: String) {
        // Closes any dialog still showing before its reference is overwritten, since a replaced
        // reference could no longer be dismissed.
        hideBaseProgressDialog()
        // The view is inflated without a parent because the AlertDialog supplies its own
        // container.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.view_progress_dialog, null)
        dialogView.findViewById<ProgressBar>(R.id.progressBarPB).indeterminateDrawable = Wave()
        dialogView.findViewById<TextView>(R.id.progressMessageTV).text = message
        mAlertDialog = AlertDialog.Builder(this).setCancelable(false).setView(dialogView).create()
        val window = mAlertDialog!!.window!!
        // A transparent window background lets only the custom progress layout show.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog!!.show()
        // Gravity and size are applied after show(), once the dialog's window is in place, so the
        // overlay covers the whole screen.
        window.setGravity(Gravity.CENTER)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    fun hideBaseProgressDialog() {
        // Does nothing when no dialog exists or it is already closed.
        if (mAlertDialog?.isShowing == true) mAlertDialog?.dismiss()
    }

    /**
     * A date picker starting today; the chosen day goes into the field as MM/dd/yyyy.
     */
    fun pickDate(field: TextView) {
        val now = Calendar.getInstance()
        // The picker's month is zero-based, so month 0 and day 5 are written as 01/05 followed by
        // the four-digit year. Locale.US keeps the digits ASCII.
        DatePickerDialog(this, { _, year, month, day ->
            field.text = String.format(Locale.US, "%02d/%02d/%04d", month + 1, day, year)
        }, now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH]).show()
    }

    fun customToolBarWithBackIcon(toolbar: MaterialToolbar, title: String) =
        customToolBarWithCustomBackIcon(toolbar, title) { onBackPressed() }

    fun customToolBarWithCustomBackIcon(toolbar: MaterialToolbar, title: String, onBack: () -> Unit) {
        toolbar.title = title
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { onBack() }
    }

    /**
     * A blank save text leaves the toolbar without the save action.
     */
    fun customToolBarWithBackIconAndSave(toolbar: MaterialToolbar, title: String, onSave: View.OnClickListener, saveText: String) {
        customToolBarWithBackIcon(toolbar, title)
        // Clearing the menu first keeps repeated calls from stacking save items.
        toolbar.menu.clear()
        if (saveText.isNotBlank()) {
            toolbar.menu.add(0, R.id.saveMI, 0, saveText).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // Any menu click runs onSave with the toolbar as the clicked view and is marked as
            // handled.
            toolbar.setOnMenuItemClickListener { onSave.onClick(toolbar); true }
        }
    }

    /**
     * The session keys the other screens read.
     */
    fun saveUserLoginDetail(response: LoginResponse) {
        val pref = SharedPref.getInstance(this)
        val chain = response.chainDetailsData
        pref.setString("userTokenID", response.tId)
        // A response without chain details passes null for every chain-derived key.
        pref.setString("CHAIN_ID", chain?.chainId?.toString())
        pref.setString("USER_ID", response.userId?.toString())
        pref.setString("USERNAME", response.userName)
        pref.setString("ROLENAME", response.roleName)
        pref.setString("RESTNAME", chain?.name)
        pref.setString("RESTPHONE", chain?.phone)
        pref.setString("RESTEMAIL", chain?.email)
        // The locations are stored as a JSON array; missing locations store an empty array, "[]".
        pref.setString("LOCATIONS", Gson().toJson(chain?.locations ?: listOf<LoginResponse.ChainDetailsData.Location>()))
        pref.setBoolean("userLoggedIn", true)
    }

    /**
     * Adds the "update website" button to the bottom of the root layout; it shows while
     * IS_NEED_TO_UPDATE is set.
     */
    fun createUpdateWebsiteButton(root: ViewGroup, text: String = "") {
        val button = MaterialButton(this)
        button.id = R.id.updateWebsiteBT
        button.text = if (text.isBlank()) getString(R.string.update_website) else text
        // The layout params target a CoordinatorLayout root and pin the button to the bottom
        // centre, above a margin.
        val params = CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        params.bottomMargin = resources.getDimensionPixelSize(R.dimen.update_button_margin)
        root.addView(button, params)
        // The reference lets followUpdateFlag, onResume and showUpdateButton reach the button
        // later.
        updateWebsiteButton = button
        // The preference is applied straight away, so the button starts hidden unless an update is
        // pending.
        followUpdateFlag()
        button.setOnClickListener { updateWebsite(root) }
    }

    /**
     * Each time the screen comes back to the front, the button follows IS_NEED_TO_UPDATE again.
     */
    override fun onResume() {
        super.onResume()
        // Until a subclass creates the button, the reference is null and this call has no effect.
        followUpdateFlag()
    }

    private fun followUpdateFlag() {
        updateWebsiteButton?.visibility = if (SharedPref.getInstance(this).getBoolean("IS_NEED_TO_UPDATE")) View.VISIBLE else View.GONE
    }

    fun showUpdateButton() {
        // Shows the button without touching the preference, so the next onResume hides it again
        // unless IS_NEED_TO_UPDATE is set.
        updateWebsiteButton?.visibility = View.VISIBLE
    }

    private fun updateWebsite(root: ViewGroup) {
        val pref = SharedPref.getInstance(this)
        val request = UpdateWebsiteRequest()
        // The chain id and token come from the keys that saveUserLoginDetail wrote.
        request.chainId = pref.getString("CHAIN_ID")
        request.tId = pref.getString("userTokenID")
        showBaseProgressDialog(getString(R.string.please_wait))
        WebService.getInstance().updateWebsite(request, object : ApiHandler {
            override fun onSuccess(response: ApiResponse?, decodedResponse: Any?) {
                hideBaseProgressDialog()
                // Clearing the flag keeps the button hidden on this and every other screen when
                // they next resume.
                pref.setBoolean("IS_NEED_TO_UPDATE", false)
                updateWebsiteButton?.visibility = View.GONE
                showBaseToast(root, response?.message ?: getString(R.string.website_updated))
            }

            override fun onError(message: String?) {
                hideBaseProgressDialog()
                showBaseToast(root, message ?: getString(R.string.something_went_wrong))
            }

            // Server errors get the same dialog dismissal and message as other errors.
            override fun onServerError(message: String?) = onError(message)
        })
    }
}
