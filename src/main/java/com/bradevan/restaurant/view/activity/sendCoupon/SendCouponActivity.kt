/*
 * Hosts the coupon screen. On creation it sets the layout, colours the status bar, and puts a
 * CouponFragment into the mainFrameFL container, tagged with the coupon string.
 */
package com.bradevan.restaurant.view.activity.sendCoupon

import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.bradevan.restaurant.R
import com.bradevan.restaurant.view.common.BaseActivity
import com.bradevan.restaurant.view.fragment.coupon.CouponFragment

class SendCouponActivity : BaseActivity() {

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_coupon)

        // statusBarColor only takes effect while this flag is set. Setting it needs API 21, which
        // the RequiresApi annotation on onCreate declares.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorLightOrange)
        loadFragment(CouponFragment(), getString(R.string.coupon)) // show the coupon fragment as the first fragment
    }

    private fun loadFragment(fragment: Fragment, tag: String) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes any fragment already in the container before adding this one. commit
        // schedules the transaction rather than running it at once.
        transaction.replace(R.id.mainFrameFL, fragment, tag)
        transaction.commit()
    }
}
