/*
 * Gives dialog fragments shared helpers for a short snackbar message and a full-screen,
 * non-cancelable progress dialog. showBaseProgressDialog builds and shows the dialog and keeps it
 * in mAlertDialog, and hideBaseProgressDialog dismisses it. The show path calls hide first, so
 * only the latest dialog stays tracked.
 */
package com.bradevan.restaurant.view.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.github.ybq.android.spinkit.style.Wave
import com.google.android.material.snackbar.Snackbar
import com.bradevan.restaurant.R

open class BaseDialogFragment : DialogFragment() {

    /**
     * This is lateinit, so it stays unset until the first showBaseProgressDialog call.
     * hideBaseProgressDialog checks isInitialized because reading the field earlier would throw.
     */
    private lateinit var mAlertDialog: AlertDialog

    fun showBaseToast(view: View, message: String) {
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT)
        if (snackbar.isShown)
            snackbar.dismiss()
        snackbar.show()
    }
    @SuppressLint("InflateParams")
    fun showBaseProgressDialog(context: Context, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.view_progress_dialog, null)
        dialogView.findViewById<ProgressBar>(R.id.progressBarPB).indeterminateDrawable = Wave()
        dialogView.findViewById<TextView>(R.id.progressMessageTV).text = message
        builder.setView(dialogView)
        // A dialog still showing is dismissed before the new one replaces it.
        hideBaseProgressDialog()
        mAlertDialog = builder.create()
        // The transparent window background leaves only the inflated layout visible.
        mAlertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog.show()
        val lp = WindowManager.LayoutParams()
        val window = mAlertDialog.window!!
        window.setGravity(Gravity.CENTER)
        // Copying the current attributes first keeps every other window setting, while only width
        // and height are changed to fill the screen.
        lp.copyFrom(window.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    fun hideBaseProgressDialog() {
        if (this::mAlertDialog.isInitialized) {
            if (mAlertDialog.isShowing)
                mAlertDialog.dismiss()
        }
    }
}
