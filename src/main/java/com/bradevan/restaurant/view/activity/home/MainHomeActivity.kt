/*
 * Hosts four tab fragments in one frame under a bottom navigation bar and starts on the orders
 * tab. Selecting a tab recolors the status bar and the bar's icon and label tints, then replaces
 * the frame's fragment with a new instance tagged with the tab's title. Back on any tab but orders
 * feeds the first menu item through the same selection handler and checks it, so back leaves the
 * activity only when orders is showing. A keyboard watcher set up in initViews hides the
 * navigation bar while the soft keyboard is open and is released in onDestroy.
 */
package com.bradevan.restaurant.view.activity.home

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import com.azimolabs.keyboardwatcher.KeyboardWatcher
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bradevan.restaurant.R
import com.bradevan.restaurant.utils.FrequentUtils
import com.bradevan.restaurant.view.common.BaseActivity
import com.bradevan.restaurant.view.fragment.account.AccountFragment
import com.bradevan.restaurant.view.fragment.menu.MenuFragment
import com.bradevan.restaurant.view.fragment.orders.OrdersFragment
import com.bradevan.restaurant.view.fragment.support.SupportFragment

class MainHomeActivity : BaseActivity(), KeyboardWatcher.OnKeyboardToggleListener, BottomNavigationView.OnNavigationItemSelectedListener {


    /**
     * Assigned in initViews during onCreate; onDestroy calls destroy on it, so it must be set by
     * then.
     */
    private lateinit var watcher: KeyboardWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_home)
        ButterKnife.bind(this)
        initViews()

        val mainLayout = findViewById<CoordinatorLayout>(R.id.rootLayoutCL)
        createUpdateWebsiteButton(mainLayout)
    }

    private fun initViews() {
        watcher = KeyboardWatcher(this)
        watcher.setListener(this)

        // Registering this activity routes every tab tap to onNavigationItemSelected.
        findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).setOnNavigationItemSelectedListener(this)
// Load the default Fragment
        val fragment: Fragment = OrdersFragment()
        // Orders is loaded directly, not through onNavigationItemSelected, so that method's status
        // bar color and tints for the orders tab are not applied at startup; the theme's defaults
        // show until a tab is selected.
        loadFragment(fragment, getString(R.string.orders))
    }

    /**
     * statusBarColor needs API 21, and this annotation tells lint the method targets that level.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var selectedFragment: Fragment? = null
        when (item.itemId) {
            R.id.ordersMI -> {
                // The status bar color set on the next line only takes effect while the window
                // draws the system bar backgrounds, which this flag turns on.
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)

                // A separate color state list is built for icons and for labels, each from this
                // tab's accent and dark brown.
                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemIconTintList = FrequentUtils.getBottomViewColorStateList(this, R.color.colorPrimary, R.color.colorDarkBrown)
                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemTextColor = FrequentUtils.getBottomViewColorStateList(this, R.color.colorPrimary, R.color.colorDarkBrown)
                selectedFragment = OrdersFragment()
                loadFragment(selectedFragment, getString(R.string.orders))
            }
            R.id.menuMI -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkPrimaryOrange)

                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemIconTintList = FrequentUtils.getBottomViewColorStateList(this, R.color.colorDarkOrange, R.color.colorDarkBrown)
                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemTextColor = FrequentUtils.getBottomViewColorStateList(this, R.color.colorDarkOrange, R.color.colorDarkBrown)
                selectedFragment = MenuFragment()
                loadFragment(selectedFragment, getString(R.string.menu))
            }
            R.id.supportMI -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)

                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemIconTintList = FrequentUtils.getBottomViewColorStateList(this, R.color.colorDarkGreen, R.color.colorDarkBrown)
                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemTextColor = FrequentUtils.getBottomViewColorStateList(this, R.color.colorDarkGreen, R.color.colorDarkBrown)
                selectedFragment = SupportFragment()
                loadFragment(selectedFragment, getString(R.string.support))
            }
            R.id.accountMI -> {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Account reuses the support tab's dark green for the status bar and the tints.
                window.statusBarColor = ContextCompat.getColor(this, R.color.colorDarkGreen)


                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemIconTintList = FrequentUtils.getBottomViewColorStateList(this, R.color.colorDarkGreen, R.color.colorDarkBrown)
                findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).itemTextColor = FrequentUtils.getBottomViewColorStateList(this, R.color.colorDarkGreen, R.color.colorDarkBrown)
                selectedFragment = AccountFragment()
                loadFragment(selectedFragment, getString(R.string.account))
            }
        }

        // Returning true makes the bar show the tapped item as selected; the value is ignored when
        // onBackPressed calls this method directly.
        return true
    }


    /**
     * replace drops whatever fragment is in the frame, and nothing goes on the back stack, so the
     * back button never pops tabs and onBackPressed handles tab return itself; commit runs the
     * change asynchronously.
     */
    private fun loadFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mainFrameFL, fragment, tag)
        transaction.commit()

    }

    override fun onBackPressed() {

        // Treats the first fragment in the manager's list as the one in the frame, which holds
        // while replace keeps a single fragment there.
        if (supportFragmentManager.fragments[0] !is OrdersFragment) {
            val item = findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).menu.getItem(0)
            onNavigationItemSelected(item)
            // Calling the listener by hand does not move the bar's selection, so the first item is
            // checked explicitly to match the loaded fragment.
            findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).menu.getItem(0).isChecked = true
        } else {
            super.onBackPressed()
        }
    }

    /*When activity is about to be destroyed
    */
    override fun onDestroy() {
        // The watcher is released before the activity's own teardown.
        watcher.destroy()
        super.onDestroy()
    }

    /*These are 2 callback methods
   * The first one is called when the height change is upward -i.e keyboard is shown
   * */
    override fun onKeyboardShown(keyboardSize: Int) {
        findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).visibility = View.GONE
    }

    /*The other one reverts back to original
   * whenever keyboard is closed
   * */
    override fun onKeyboardClosed() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationViewBNV).visibility = View.VISIBLE
    }
}
