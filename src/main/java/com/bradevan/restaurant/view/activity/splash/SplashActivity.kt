/*
 * Launch screen that may first repoint the web layer's base address, then waits three seconds and
 * opens either the home or the login screen depending on the stored userLoggedIn flag. The wait is
 * posted on a Handler when the activity starts and cancelled when it stops, so the choice is made
 * only while the screen is visible.
 */
package com.bradevan.restaurant.view.activity.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bradevan.restaurant.R
import com.bradevan.restaurant.utils.SharedPref
import com.bradevan.restaurant.view.activity.home.MainHomeActivity
import com.bradevan.restaurant.view.activity.login.MainLoginActivity
import com.bradevan.restaurant.web.WebService

class SplashActivity : AppCompatActivity() {

    private var splashHandler: Handler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.apply {
            statusBarColor = ContextCompat.getColor(this@SplashActivity, R.color.colorWhite)
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setBaseUrl()
        splashHandler = Handler()
    }

    override fun onStart() {
        super.onStart()
        moveToNextScreen()
    }

    /**
     * Clears WebService.mInstance and replaces APP_BASE_URL only when IS_INDIA is false; it runs
     * in onCreate, so the change precedes the first delayed navigation.
     */
    fun setBaseUrl() {
        if (!SharedPref.getInstance(this).getBoolean("IS_INDIA")) {
            WebService.mInstance=null
            WebService.APP_BASE_URL="https://restadmin.ordering.example/proxy/"
        }
    }
    private fun moveToNextScreen() {
        splashHandler?.postDelayed(object : Runnable {
            override fun run() {
                if (SharedPref.getInstance(this@SplashActivity).getBoolean("userLoggedIn")) {

                        // CLEAR_TASK with NEW_TASK empties the task, so pressing back on the next
                        // screen does not return here.
                        startActivity(
                            Intent(
                                this@SplashActivity,
                                MainHomeActivity::class.java
                            ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        )

                } else {

                    startActivity(
                        Intent(
                            this@SplashActivity,
                            MainLoginActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }

            }

        }, 3000)
    }

    /**
     * Dropping all pending posts means leaving within 3000 ms cancels navigation; the next onStart
     * posts a fresh full delay.
     */
    override fun onStop() {
        splashHandler?.removeCallbacksAndMessages(null)
        super.onStop()
    }
}
