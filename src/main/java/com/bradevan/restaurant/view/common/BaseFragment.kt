/*
 * Gives plain fragments the same snackbar and progress-dialog helpers as BaseDialogFragment, with
 * a CubeGrid spinner instead of Wave and snackbar text allowed up to five lines. The progress
 * dialog lives in a nullable field, so hideBaseProgressDialog does nothing until
 * showBaseProgressDialog has run once. Each show dismisses the previous dialog before creating a
 * new one.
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
import androidx.fragment.app.Fragment

import com.github.ybq.android.spinkit.style.CubeGrid
import com.google.android.material.snackbar.Snackbar
import com.bradevan.restaurant.R

/**
 * Base fragment; takes care of hiding and showing progress dialog.
 */
open class BaseFragment : Fragment() {
    /**
     * Null until the first show. The reference is kept after dismissal and replaced on the next
     * show.
     */
    private var mAlertDialog: AlertDialog? = null
    fun showBaseToast(view: View, message: String) {
        val snackbar = Snackbar.make(
            view,
            message,
            Snackbar.LENGTH_SHORT
        )
        // snackbar_text is the Material library's message TextView. Setting maxLines to 5 lets
        // longer messages wrap to five lines before they are cut off.
        val snackbarText: TextView = snackbar.view.findViewById(R.id.snackbar_text)
        snackbarText.maxLines = 5


        if (snackbar.isShown) snackbar.dismiss()
        snackbar.show()
    }

    @SuppressLint("InflateParams")
    fun showBaseProgressDialog(context: Context, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        // The dialog is not cancelable, so back presses and outside taps leave it open until
        // hideBaseProgressDialog dismisses it.
        builder.setCancelable(false)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogView = inflater.inflate(R.layout.view_progress_dialog, null)
        dialogView.findViewById<ProgressBar>(R.id.progressBarPB).indeterminateDrawable = CubeGrid()
        dialogView.findViewById<TextView>(R.id.progressMessageTV).text = message
        builder.setView(dialogView)
        // A dialog still showing is dismissed before the new one replaces it.
        hideBaseProgressDialog()
        mAlertDialog = builder.create()
        mAlertDialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mAlertDialog?.show()
        val lp = WindowManager.LayoutParams()
        val window = mAlertDialog?.window!!
        window.setGravity(Gravity.CENTER)
        lp.copyFrom(window.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = lp
    }

    fun hideBaseProgressDialog() {
        if (mAlertDialog != null) {
            if (mAlertDialog?.isShowing!!) mAlertDialog?.dismiss()
        }
    }

}
