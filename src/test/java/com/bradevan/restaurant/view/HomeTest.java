/*
 * Robolectric tests of the home activity's bottom navigation: which fragment each tab places in
 * the main frame, the status bar and checked-icon colours each tab sets, what back does, and
 * hiding the bar while the window's bottom padding is large. setUp starts the stub back end, signs
 * in a manager and builds the activity, keeping the controller, activity and bar in fields that
 * every test uses. shown idles the main looper before reading the frame, so a pending fragment
 * transaction has been committed first.
 */
package com.bradevan.restaurant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.R.attr;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.view.activity.home.MainHomeActivity;
import com.bradevan.restaurant.view.fragment.account.AccountFragment;
import com.bradevan.restaurant.view.fragment.menu.MenuFragment;
import com.bradevan.restaurant.view.fragment.orders.OrdersFragment;
import com.bradevan.restaurant.view.fragment.support.SupportFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home: the four tabs, back, and the bottom bar while the keyboard shows. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private ActivityController<MainHomeActivity> controller;
    private MainHomeActivity home;
    private BottomNavigationView bar;

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
        Screens.session("manager", "manager123");
        controller = Robolectric.buildActivity(MainHomeActivity.class).setup();
        home = controller.get();
        bar = home.findViewById(R.id.bottomNavigationViewBNV);
    }

    private Fragment shown() {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.mainFrameFL);
    }

    /**
     * Selects the tab, then checks its fragment, the window's status bar colour and the colour the
     * bar's icon tint gives for the checked state; getColorForState returns 0 when no colour
     * matches, and that fails the comparison.
     */
    private void assertTab(int item, Class<?> screen, int statusBar, int tint) {
        bar.setSelectedItemId(item);
        assertTrue(screen.isInstance(shown()));
        assertEquals(ContextCompat.getColor(home, statusBar), home.getWindow().getStatusBarColor());
        assertEquals(ContextCompat.getColor(home, tint),
                bar.getItemIconTintList().getColorForState(new int[]{attr.state_checked}, 0));
    }

    @Test
    public void eachTabOpensItsScreenInItsColours() {
        // Orders is the screen shown at start, so its own tab is checked last, after the bar has
        // switched away from it.
        assertTrue(shown() instanceof OrdersFragment);
        assertTab(R.id.menuMI, MenuFragment.class, R.color.colorDarkPrimaryOrange, R.color.colorDarkOrange);
        assertTab(R.id.supportMI, SupportFragment.class, R.color.colorDarkGreen, R.color.colorDarkGreen);
        assertTab(R.id.accountMI, AccountFragment.class, R.color.colorDarkGreen, R.color.colorDarkGreen);
        assertTab(R.id.ordersMI, OrdersFragment.class, R.color.colorPrimaryDark, R.color.colorPrimary);
    }

    @Test
    public void backReturnsToOrdersThenLeaves() {
        bar.setSelectedItemId(R.id.accountMI);
        shown();
        // From another tab, back returns to orders and reselects its item without finishing; only
        // a back press on orders finishes the activity.
        home.onBackPressed();
        assertTrue(shown() instanceof OrdersFragment);
        assertEquals(R.id.ordersMI, bar.getSelectedItemId());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bottomBarHidesWhileTheKeyboardShows() {
        View decor = home.getWindow().getDecorView();
        // Bottom padding of half the decor height takes the place the keyboard would; after layout
        // and idling the bar is gone, and zero padding brings it back.
        decor.setPadding(0, 0, 0, decor.getHeight() / 2);
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, bar.getVisibility());
        decor.setPadding(0, 0, 0, 0);
        decor.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, bar.getVisibility());
    }
}
