/*
 * Drives the app's start screens against the stub back end: the splash routing, the region choice
 * on the sign-in screen, sign-in validation and results, and forgot password. Each test starts the
 * stub server; assertions read the same SharedPref store the app writes, so they check what
 * sign-in and region changes leave behind. Waits poll through StubBackEnd.await or advance the
 * main looper's clock.
 */
package com.bradevan.restaurant.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.utils.AppConstants;
import com.bradevan.restaurant.utils.SharedPref;
import com.bradevan.restaurant.view.activity.forgotPassword.ForgotPasswordActivity;
import com.bradevan.restaurant.view.activity.home.MainHomeActivity;
import com.bradevan.restaurant.view.activity.login.MainLoginActivity;
import com.bradevan.restaurant.view.activity.splash.SplashActivity;
import com.bradevan.restaurant.web.WebService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The start: splash, region, sign-in and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The app's shared preference store, used to set the login flag and to read what region and
     * sign-in saved.
     */
    private final SharedPref pref = SharedPref.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
    }

    /**
     * Builds the splash, advances the main looper clock by 3000 ms so its delayed navigation runs,
     * and returns the intent it started.
     */
    private Intent splash() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        return Screens.started();
    }

    @Test
    public void splashLeadsToSignInWithoutASessionAndHomeWithOne() {
        assertEquals(MainLoginActivity.class.getName(), splash().getComponent().getClassName());
        // Setting the login flag makes the next splash route to home instead of sign-in.
        pref.setBoolean("userLoggedIn", true);
        assertEquals(MainHomeActivity.class.getName(), splash().getComponent().getClassName());
    }

    @Test
    public void eachRegionSetsItsValues() {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        AppCompatSpinner spinner = login.findViewById(R.id.countrySpinnerSP);
        // Expected base URL per spinner position; positions 0 and 2 share one URL, and position 1
        // uses the app constant and is the only one that sets IS_INDIA.
        String[] urls = {"https://restadmin.example/proxy/", AppConstants.APP_BASE_URL,
                "https://restadmin.example/proxy/", "https://admin-au.example/proxy/"};
        // Walking from 3 down to 0 makes each step select a position different from the one
        // before.
        for (int position = 3; position >= 0; position--) {
            spinner.setSelection(position);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(urls[position], pref.getString("CURRENT_COUNTRY"));
            // Both the saved preference and WebService's base URL must change with the selection.
            assertEquals(urls[position], WebService.Companion.getAPP_BASE_URL());
            assertEquals(position == 1, pref.getBoolean("IS_INDIA"));
        }
    }

    @Test
    public void signInWarnsThenReportsTheServerThenOpensHome() throws Exception {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        View signIn = login.findViewById(R.id.signInBT);
        signIn.performClick();
        // Local checks come first: an empty username warns, then an empty password.
        StubBackEnd.await(() -> login.getString(R.string.warning_empty_username).equals(Screens.snackbar(login)));
        ((EditText) login.findViewById(R.id.usernameET)).setText("manager");
        signIn.performClick();
        StubBackEnd.await(() -> login.getString(R.string.warning_empty_password).equals(Screens.snackbar(login)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ((EditText) login.findViewById(R.id.passwordET)).setText("wrong");
        signIn.performClick();
        StubBackEnd.await(() -> "Invalid user name or password".equals(Screens.snackbar(login)));
        // A rejected sign-in shows the server's message and starts no activity.
        assertNull(Screens.started());

        ((EditText) login.findViewById(R.id.passwordET)).setText("manager123");
        signIn.performClick();
        Intent[] home = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled for, since a captured
        // local must be effectively final.
        StubBackEnd.await(() -> (home[0] = Screens.started()) != null);
        assertEquals(MainHomeActivity.class.getName(), home[0].getComponent().getClassName());
        // CLEAR_TASK means the sign-in screen is not left behind home in the task.
        assertTrue((home[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(pref.getBoolean("userLoggedIn"));
        // The sign-in response is saved to preferences: chain id, role, restaurant name, locations
        // and a token.
        assertEquals("10", pref.getString("CHAIN_ID"));
        assertEquals("Manager", pref.getString("ROLENAME"));
        assertEquals("Bella Cucina", pref.getString("RESTNAME"));
        assertTrue(pref.getString("LOCATIONS").contains("Bella Cucina Harbour"));
        assertTrue(!pref.getString("userTokenID").isEmpty());
    }

    @Test
    public void signInWithTheBackEndDownSaysSo() throws Exception {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.usernameET)).setText("manager");
        ((EditText) login.findViewById(R.id.passwordET)).setText("manager123");
        // The server is stopped after the fields are filled, so the click reaches the network call
        // and fails there.
        StubBackEnd.server().stop();
        login.findViewById(R.id.signInBT).performClick();
        StubBackEnd.await(() -> Screens.snackbar(login) != null);
        // Even on failure the progress dialog must be closed once the message appears.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void forgotPasswordShowsSupportAndChecksTheAddress() {
        MainLoginActivity login = Robolectric.buildActivity(MainLoginActivity.class).setup().get();
        login.findViewById(R.id.forgotPasswordBT).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The forgot-password button on sign-in shows a support address in a snackbar.
        assertTrue(Screens.snackbar(login).contains("support@helpdesk.example"));

        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        View send = forgot.findViewById(R.id.sendBT);
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // An empty address warns first, then an address with no domain after the at sign is
        // rejected as invalid.
        assertEquals(forgot.getString(R.string.warning_empty_email_address), Screens.snackbar(forgot));
        ((EditText) forgot.findViewById(R.id.emailET)).setText("owner@");
        send.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(forgot.getString(R.string.warning_invalid_email_address), Screens.snackbar(forgot));
    }
}
