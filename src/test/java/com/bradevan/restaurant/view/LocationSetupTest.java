/*
 * Robolectric tests of one location's weekly schedule screen and delivery zone screen against the
 * stub back end. Both activities open with the shared DOWNTOWN intent, and the schedule and zones
 * helpers return only after the first load has arrived. save runs the toolbar's save item; tests
 * then await the snackbar, read what the stub db stored, and open a fresh screen to see the saved
 * values come back. The operator test checks that the zones screen is read-only for that role.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.view.activity.deliveryArea.DeliveryAreaActivity;
import com.bradevan.restaurant.view.activity.schduleRestaurantDetail.SchduleRestaurantDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One location's weekly schedule and delivery zones. */
@RunWith(RobolectricTestRunner.class)
public class LocationSetupTest {

    /**
     * One shared intent whose LOCATIONS extra is 1; every test passes it to the activity it opens.
     */
    private static final Intent DOWNTOWN = new Intent().putExtra("LOCATIONS", 1);

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
    }

    /**
     * Runs the save menu item through the toolbar menu directly, as a tap on it would, without
     * needing the menu's view on screen.
     */
    private static void save(android.app.Activity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbarMainTB)).getMenu().performIdentifierAction(R.id.saveMI, 0);
    }

    private SchduleRestaurantDetailActivity schedule() throws Exception {
        SchduleRestaurantDetailActivity activity = Robolectric.buildActivity(SchduleRestaurantDetailActivity.class, DOWNTOWN).setup().get();
        // Three entries in the Sunday spinner mean the day choices have loaded and selections can
        // be read.
        StubBackEnd.await(() -> ((Spinner) activity.findViewById(R.id.sunSP)).getCount() == 3);
        return activity;
    }

    @Test
    public void weeklyScheduleShowsEachDaysChoiceAndSavesChanges() throws Exception {
        Screens.session("manager", "manager123");
        SchduleRestaurantDetailActivity activity = schedule();
        // Saturday and Sunday start on different stored choices, positions 1 and 2.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.satSP)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.sunSP)).getSelectedItemPosition());
        ((Spinner) activity.findViewById(R.id.sunSP)).setSelection(0);
        save(activity);
        StubBackEnd.await(() -> "Weekly schedule saved".equals(Screens.snackbar(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.updateWebsiteBT).getVisibility());
        // Moving Sunday to the first choice changes SunSchedule in the first stored calendar to
        // the value asserted here.
        assertEquals(81, StubBackEnd.server().db.getAsJsonArray("calendars").get(0).getAsJsonObject().get("SunSchedule").getAsInt());
        // A newly opened schedule screen starts on the saved choice.
        assertEquals(0, ((Spinner) schedule().findViewById(R.id.sunSP)).getSelectedItemPosition());
        // With the stored userTokenID replaced, the next save is answered with the expired-session
        // message in the snackbar.
        com.bradevan.restaurant.utils.SharedPref.getInstance(activity).setString("userTokenID", "expired");
        save(activity);
        StubBackEnd.await(() -> Screens.snackbar(activity).contains("session has expired"));
    }

    private DeliveryAreaActivity zones() throws Exception {
        DeliveryAreaActivity activity = Robolectric.buildActivity(DeliveryAreaActivity.class, DOWNTOWN).setup().get();
        // Returns once the zones list has an adapter, so callers can read its rows.
        StubBackEnd.await(() -> ((RecyclerView) activity.findViewById(R.id.zonesRV)).getAdapter() != null);
        return activity;
    }

    @Test
    public void deliveryZonesSaveChargesAndSwitches() throws Exception {
        Screens.session("manager", "manager123");
        DeliveryAreaActivity activity = zones();
        ((EditText) row(activity, R.id.zonesRV, 1).findViewById(R.id.amountTV)).setText(".");
        ((EditText) row(activity, R.id.zonesRV, 1).findViewById(R.id.amountTV)).setText("4.75");
        // Clicking the third zone's switch flips its status, which the reopened screen shows as
        // checked.
        row(activity, R.id.zonesRV, 2).findViewById(R.id.statusSC).performClick();
        save(activity);
        StubBackEnd.await(() -> "Delivery zones saved".equals(Screens.snackbar(activity)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.updateWebsiteBT).getVisibility());
        // The second zone of the first stored service holds the saved fixed charge.
        JsonObject suburbs = StubBackEnd.server().db.getAsJsonArray("services").get(0).getAsJsonObject().getAsJsonArray("DeliveryZones").get(1).getAsJsonObject();
        assertEquals(4.75, suburbs.get("fixedCharge").getAsDouble(), 0);
        // A second zones screen reloads from the db and shows both the amount and the switch as
        // saved.
        DeliveryAreaActivity again = zones();
        assertEquals("4.75", ((EditText) row(again, R.id.zonesRV, 1).findViewById(R.id.amountTV)).getText().toString());
        assertEquals(true, ((android.widget.Checkable) row(again, R.id.zonesRV, 2).findViewById(R.id.statusSC)).isChecked());
    }

    @Test
    public void anOperatorCannotEditZones() throws Exception {
        Screens.session("operator", "operator123");
        DeliveryAreaActivity activity = zones();
        // For an operator the amount and the switch are disabled in every checked row.
        assertFalse(row(activity, R.id.zonesRV, 0).findViewById(R.id.amountTV).isEnabled());
        assertFalse(row(activity, R.id.zonesRV, 0).findViewById(R.id.statusSC).isEnabled());
        // The toolbar carries no menu items for an operator, so there is no save action to run.
        assertEquals(0, ((Toolbar) activity.findViewById(R.id.toolbarMainTB)).getMenu().size());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
