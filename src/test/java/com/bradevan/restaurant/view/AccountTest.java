/*
 * Drives the Account tab of the home screen against a fresh stub back end after a manager sign-in,
 * checking its header, locations list and buttons. Each test calls open(), which builds a new home
 * activity, selects the tab and waits for the locations to load. click() and switchOf() then act
 * on that newest activity. Back-end effects are read from the stub's JSON data and from the app's
 * shared preferences.
 */
package com.bradevan.restaurant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.utils.SharedPref;
import com.bradevan.restaurant.view.activity.aboutBellyMelly.AboutBellyMellyActivity;
import com.bradevan.restaurant.view.activity.home.MainHomeActivity;
import com.bradevan.restaurant.view.activity.login.MainLoginActivity;
import com.bradevan.restaurant.view.subcription.SubcriptionActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;

/** The Account tab in Home. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Shared preferences of the test application, used to switch the region and to read the
     * session flags and token the app writes.
     */
    private final SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());
    private MainHomeActivity home;

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
        Screens.session("manager", "manager123");
    }

    private void open() throws Exception {
        home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.bottomNavigationViewBNV)).setSelectedItemId(R.id.accountMI);
        // Runs the main looper until the locations list exists and has an adapter, which marks the
        // tab as loaded.
        StubBackEnd.await(() -> list() != null && list().getAdapter() != null);
        // Consumes one queued activity start, if any, from the shadow application, so later
        // Screens.started() calls return other starts.
        Screens.started();
    }

    private RecyclerView list() {
        return home.findViewById(R.id.locationsRV);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SwitchCompat switchOf(int row) {
        list().measure(0, 0);
        // A 1000 x 3000 layout with no scrolling binds the first rows, so view holders exist for
        // rows 0 to 2. An unlaid row would give a null holder.
        list().layout(0, 0, 1000, 3000);
        return list().findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.statusSC);
    }

    @Test
    public void headerShowsTheSessionAndTheAustralianRegion() throws Exception {
        open();
        assertEquals("Bella Cucina", ((TextView) home.findViewById(R.id.nameTV)).getText().toString());
        assertEquals("555-0100", ((TextView) home.findViewById(R.id.mobTV)).getText().toString());
        assertEquals("owner@bellacucina.example", ((TextView) home.findViewById(R.id.emailTV)).getText().toString());
        // Storing an Australian proxy URL as the current country switches the header, finance and
        // subscription behaviour on the next open().
        pref.setString("CURRENT_COUNTRY", "https://admin-au.example/proxy/");
        open();
        assertEquals("support@ordering-au.example", ((TextView) home.findViewById(R.id.emailTV)).getText().toString());
        assertEquals("Banking Details", ((TextView) home.findViewById(R.id.financeTV)).getText().toString());
        // In this region the finance button shows a snackbar naming the regional support address
        // instead of the coming-soon text.
        click(R.id.financeBTN);
        assertTrue(Screens.snackbar(home).contains("support@ordering-au.example"));
        click(R.id.subcriptionBTN);
        // In this region the subscription button starts no activity.
        assertEquals(null, Screens.started());
    }

    @Test
    public void locationsShowTodaysStatusAndTheArrowTogglesThem() throws Exception {
        open();
        assertEquals(View.GONE, list().getVisibility());
        click(R.id.rl);
        assertEquals(View.VISIBLE, list().getVisibility());
        assertTrue(switchOf(0).isChecked());
        assertFalse(switchOf(2).isChecked());
        click(R.id.rl);
        assertEquals(View.GONE, list().getVisibility());
    }

    @Test
    public void closingALocationTodayStoresItAndShowsTheUpdateButton() throws Exception {
        open();
        click(R.id.rl);
        switchOf(0).performClick();
        // Waits for the update-website button, which the test takes as the sign that the status
        // change went through.
        StubBackEnd.await(() -> home.findViewById(R.id.updateWebsiteBT).getVisibility() == View.VISIBLE);
        JsonObject downtown = StubBackEnd.server().db.getAsJsonObject("chain").getAsJsonArray("locations").get(0).getAsJsonObject();
        String mask = downtown.get("mask").getAsString();
        // Today's character sits at day of year minus one, so 1 February, day 32, is index 31.
        int today = LocalDate.now().getDayOfYear() - 1;
        assertEquals('0', mask.charAt(today));
        // Dropping every 0 shortens the mask by exactly one, so today is the only closed day.
        assertEquals(mask.length() - 1, mask.replace("0", "").length());
        assertTrue(pref.getBoolean("IS_NEED_TO_UPDATE"));
        // A fresh open() reloads the status from the stub, so the unchecked switch shows the
        // change was stored there and not only on screen.
        open();
        click(R.id.rl);
        assertFalse(switchOf(0).isChecked());
    }

    @Test
    public void aServerErrorShowsItsMessage() throws Exception {
        open();
        click(R.id.rl);
        // With a token the stub does not accept, the next request fails and the snackbar must
        // carry the server's message.
        pref.setString("userTokenID", "expired");
        switchOf(1).performClick();
        StubBackEnd.await(() -> Screens.snackbar(home) != null);
        assertTrue(Screens.snackbar(home).contains("session has expired"));
    }

    @Test
    public void logOutClearsTheSessionAndOpensSignIn() throws Exception {
        open();
        // Firebase instance token before log out. The last wait passes only once it differs,
        // showing that log out replaced the instance ID.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        click(R.id.logout);
        Intent[] next = new Intent[1];
        StubBackEnd.await(() -> (next[0] = Screens.started()) != null);
        assertEquals(MainLoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertFalse(pref.getBoolean("userLoggedIn"));
        assertEquals("", pref.getString("userTokenID"));
        assertTrue(home.isFinishing());
        StubBackEnd.await(() -> !token.equals(FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken()));
    }

    @Test
    public void callSupportAsksThroughTheFragmentThenCalls() throws Exception {
        open();
        click(R.id.callRL);
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The test grants CALL_PHONE and hands the result to the activity itself, as the system
        // would after the user allows it.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = Screens.started();
        // Other starts may be queued besides the call, so intents are popped one at a time until
        // one with ACTION_CALL appears.
        while (call != null && !Intent.ACTION_CALL.equals(call.getAction())) {
            call = Screens.started();
        }
        assertEquals("tel:+10000000000", call.getDataString());
    }

    @Test
    public void emailSupportOpensAMailTo() throws Exception {
        open();
        click(R.id.emailRL);
        Intent mail = Screens.started();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@ordering.example", mail.getDataString());
    }

    @Test
    public void aboutSubscriptionAndFinanceOpenTheirScreens() throws Exception {
        open();
        click(R.id.aboutBTN);
        assertEquals(AboutBellyMellyActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(R.id.subcriptionBTN);
        assertEquals(SubcriptionActivity.class.getName(), Screens.started().getComponent().getClassName());
        click(R.id.financeBTN);
        // In the default region the finance button shows the coming-soon text instead of opening a
        // screen.
        assertEquals(home.getString(R.string.coming_soon), Screens.snackbar(home));
    }
}
