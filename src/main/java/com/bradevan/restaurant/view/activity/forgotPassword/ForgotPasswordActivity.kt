/*
 * Forgot-password screen that validates the entered email and hides the bottom layout while the
 * soft keyboard is open. ButterKnife wires the two click handlers in onCreate. The KeyboardWatcher
 * created there reports keyboard changes until onDestroy releases it. The send handler shows a
 * warning toast when the email is empty or badly formed.
 */
package com.bradevan.restaurant.view.activity.forgotPassword

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import butterknife.ButterKnife
import butterknife.OnClick
import com.azimolabs.keyboardwatcher.KeyboardWatcher
import com.bradevan.restaurant.R
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.utils.Validations
import com.bradevan.restaurant.view.common.BaseActivity

class ForgotPasswordActivity : BaseActivity(), KeyboardWatcher.OnKeyboardToggleListener {

    private lateinit var watcher: KeyboardWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password)

        ButterKnife.bind(this)

        watcher = KeyboardWatcher(this@ForgotPasswordActivity)
        watcher.setListener(this)
    }

    @OnClick(R.id.sendBT)
    fun onClickSendBT() {
        FrequentUtils.hideSoftKeyBoard(this@ForgotPasswordActivity)

        // Emptiness is checked before format, so an empty field gets the empty-address warning
        // rather than the invalid one; null text is treated as an empty string.
        if (Validations.isFieldEmpty(findViewById<AppCompatEditText>(R.id.emailET).text?.toString()?.trim() ?: "")) {
            showBaseToast(
                findViewById<CoordinatorLayout>(R.id.rootLayoutCL),
                getString(R.string.warning_empty_email_address)
            )
        } else if (Validations.isInvalidEmail(findViewById<AppCompatEditText>(R.id.emailET).text?.toString()?.trim() ?: "")) {
            showBaseToast(
                findViewById<CoordinatorLayout>(R.id.rootLayoutCL),
                getString(R.string.warning_invalid_email_address)
            )
        }
    }


    @OnClick(R.id.signInBT)
    fun onClickSignInBT() {
        // Sign-in returns to the previous screen rather than starting a new activity.
        onBackPressed()
    }


    override fun onDestroy() {
        // Releases the watcher created in onCreate, whose listener is this activity.
        watcher.destroy()
        super.onDestroy()
    }


    /**
     * keyboardSize is ignored; any shown keyboard hides the bottom layout, and onKeyboardClosed
     * shows it again.
     */
    override fun onKeyboardShown(keyboardSize: Int) {
        findViewById<LinearLayoutCompat>(R.id.bottomLayoutLL).visibility = View.GONE
    }


    override fun onKeyboardClosed() {
        findViewById<LinearLayoutCompat>(R.id.bottomLayoutLL).visibility = View.VISIBLE
    }
}
