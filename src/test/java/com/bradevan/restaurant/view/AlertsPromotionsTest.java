/*
 * Drives the support-alert and promotion screens against a fresh stub back end after a manager
 * sign-in. alertsOfDowntown() clicks the first location in the alert locations list, then opens
 * the alert list from the intent that click started and waits for its adapter. open() builds any
 * screen from a started intent in the same way. Back-end effects are read from and written to the
 * stub's alerts array directly. Pausing and resuming a screen makes it load again. Promotion
 * screens are checked under the Australian region setting.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static com.bradevan.restaurant.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.utils.SharedPref;
import com.bradevan.restaurant.view.activity.alerts.AlertRestaurantsActivity;
import com.bradevan.restaurant.view.activity.alerts.AlertsListActivity;
import com.bradevan.restaurant.view.activity.createAlert.CreateAlertActivity;
import com.bradevan.restaurant.view.activity.offlinePromotion.OfflinePromotionActivity;
import com.bradevan.restaurant.view.activity.onlinePromotion.OnlinePromotionActivity;
import com.bradevan.restaurant.view.activity.supportAlert.SupportAlertActivity;
import com.bradevan.restaurant.view.activity.supportAlert.SupportAlertRestaurantsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Support tab: alerts of a location and the promotion screens. */
@RunWith(RobolectricTestRunner.class)
public class AlertsPromotionsTest {

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
        Screens.session("manager", "manager123");
    }

    /**
     * The stub's live alerts array: changes made here alter what the server answers, and the app's
     * saves show up here.
     */
    private static JsonArray alerts() {
        return StubBackEnd.server().db.getAsJsonArray("alerts");
    }

    private static <T extends Activity> T open(Class<T> type) {
        // Uses the intent the previous screen started, so its extras reach the new activity as
        // they would in the app.
        return Robolectric.buildActivity(type, Screens.started()).setup().get();
    }

    private SupportAlertActivity alertsOfDowntown() throws Exception {
        SupportAlertRestaurantsActivity locations = Robolectric.buildActivity(SupportAlertRestaurantsActivity.class).setup().get();
        row(locations, R.id.alert_restaurantsRV, 0).performClick();
        SupportAlertActivity list = open(SupportAlertActivity.class);
        StubBackEnd.await(() -> ((RecyclerView) list.findViewById(R.id.alertsRV)).getAdapter() != null);
        return list;
    }

    @Test
    public void aLocationListsItsAlertsOrShowsNone() throws Exception {
        SupportAlertActivity list = alertsOfDowntown();
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.alertsRV)).getAdapter().getItemCount());
        assertEquals("Two pizzas for one on Tuesdays", ((TextView) row(list, R.id.alertsRV, 0).findViewById(R.id.alertMsgTV)).getText().toString());
        // Opens the alert list for location 3 straight from an intent extra. The stub has no alert
        // for it, so the empty notice shows.
        ActivityController<SupportAlertActivity> airport = Robolectric.buildActivity(SupportAlertActivity.class,
                new Intent().putExtra("LOCATIONS", 3)).setup();
        StubBackEnd.await(() -> airport.get().findViewById(R.id.noAlerts).getVisibility() == View.VISIBLE);
        // A copy of the first alert, moved to location 3, is added to the stub. Pause then resume
        // makes the screen load again, and the notice hides.
        JsonObject first = alerts().get(0).getAsJsonObject().deepCopy();
        first.addProperty("restLocationId", 3);
        alerts().add(first);
        airport.pause().resume();
        StubBackEnd.await(() -> airport.get().findViewById(R.id.noAlerts).getVisibility() == View.GONE);
        // After the copy is removed the notice returns and no rows remain; rows() also gives 0 for
        // a list with no adapter.
        alerts().remove(first);
        airport.pause().resume();
        StubBackEnd.await(() -> airport.get().findViewById(R.id.noAlerts).getVisibility() == View.VISIBLE);
        assertEquals(0, rows(airport.get(), R.id.alertsRV));
    }

    @Test
    public void switchingAnAlertSavesIt() throws Exception {
        SupportAlertActivity list = alertsOfDowntown();
        // Clicking the switch on row 1 sends the change. The snackbar confirms it, the stub stores
        // active as 1 and the update button appears.
        row(list, R.id.alertsRV, 1).findViewById(R.id.statusSW).performClick();
        StubBackEnd.await(() -> "Alert saved".equals(Screens.snackbar(list)));
        assertEquals(1, alerts().get(1).getAsJsonObject().get("active").getAsInt());
        assertEquals(View.VISIBLE, list.findViewById(R.id.updateWebsiteBT).getVisibility());
    }

    /**
     * Fires the toolbar's save item as a tap would, running the form's menu handling.
     */
    private static void save(CreateAlertActivity form) {
        ((Toolbar) form.findViewById(R.id.toolbarMainTB)).getMenu().performIdentifierAction(R.id.saveMI, 0);
    }

    /**
     * Opens the date dialog from a field, then the time dialog that follows it. Months count from
     * 0, so 11 is December. For example, day 18 and hour 19 give 12/18/2026 07:00 PM, as the
     * created alert's startDate shows.
     */
    private static void pick(CreateAlertActivity form, int field, int day, int hour) {
        form.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void creatingAnAlertChecksEachFieldInOrderThenSaves() throws Exception {
        SupportAlertActivity list = alertsOfDowntown();
        list.findViewById(R.id.createAlert).performClick();
        CreateAlertActivity form = open(CreateAlertActivity.class);
        // Waits for the duration spinner's three entries, the sign that the form has loaded.
        StubBackEnd.await(() -> ((Spinner) form.findViewById(R.id.durationSpinnerSP)).getCount() == 3);
        // Each save stops at the first missing field and shows its message: first the alert text,
        // then the start date, then the end date.
        save(form);
        StubBackEnd.await(() -> form.getString(R.string.enter_alert_msg).equals(Screens.snackbar(form)));
        ((EditText) form.findViewById(R.id.alertmsgTV)).setText("Live music");
        save(form);
        StubBackEnd.await(() -> form.getString(R.string.invalid_start_date).equals(Screens.snackbar(form)));
        pick(form, R.id.startdateED, 18, 19);
        save(form);
        StubBackEnd.await(() -> form.getString(R.string.invalid_end_date).equals(Screens.snackbar(form)));
        // After the end date, duration position 2 is chosen. It is saved as lookupAlertId 3, just
        // as the edited alert's id 2 shows at position 1.
        pick(form, R.id.enddateED, 18, 23);
        ((Spinner) form.findViewById(R.id.durationSpinnerSP)).setSelection(2);
        save(form);
        // A save that passes every check closes the form.
        StubBackEnd.await(form::isFinishing);
        // The new alert is appended after the two existing ones, at index 2.
        JsonObject created = alerts().get(2).getAsJsonObject();
        assertEquals("Live music", created.get("text").getAsString());
        assertEquals("3", created.get("lookupAlertId").getAsString());
        assertEquals("12/18/2026 07:00 PM", created.get("startDate").getAsString());
    }

    @Test
    public void editingAnAlertKeepsItsOwnTypeAndStatus() throws Exception {
        SupportAlertActivity list = alertsOfDowntown();
        row(list, R.id.alertsRV, 0).findViewById(R.id.edit).performClick();
        CreateAlertActivity form = open(CreateAlertActivity.class);
        StubBackEnd.await(() -> ((Spinner) form.findViewById(R.id.durationSpinnerSP)).getCount() == 3);
        // The form opens preset with the alert's own type, at position 1, and with its Active
        // status.
        assertEquals(1, ((Spinner) form.findViewById(R.id.durationSpinnerSP)).getSelectedItemPosition());
        assertEquals("Active", ((TextView) form.findViewById(R.id.statusTV)).getText().toString());
        ((EditText) form.findViewById(R.id.alertmsgTV)).setText("Two pizzas for one on Wednesdays");
        save(form);
        StubBackEnd.await(form::isFinishing);
        // There are still two alerts: editing changes the first one in place instead of adding a
        // new one.
        assertEquals(2, alerts().size());
        assertEquals("Two pizzas for one on Wednesdays", alerts().get(0).getAsJsonObject().get("text").getAsString());
        assertEquals("2", alerts().get(0).getAsJsonObject().get("lookupAlertId").getAsString());
    }

    @Test
    public void theAlertsListScreensListAndSwitchToo() throws Exception {
        AlertRestaurantsActivity locations = Robolectric.buildActivity(AlertRestaurantsActivity.class).setup().get();
        // In the second alert flow the list hides the edit button, and its switches still save to
        // the stub.
        row(locations, R.id.alert_restaurantsRV, 0).performClick();
        AlertsListActivity list = open(AlertsListActivity.class);
        StubBackEnd.await(() -> ((RecyclerView) list.findViewById(R.id.alertsRV)).getAdapter() != null);
        View first = row(list, R.id.alertsRV, 0);
        assertEquals(View.GONE, first.findViewById(R.id.edit).getVisibility());
        first.findViewById(R.id.statusSW).performClick();
        // Clicking row 0's switch turns the first alert off in the stub.
        StubBackEnd.await(() -> alerts().get(0).getAsJsonObject().get("active").getAsInt() == 0);
    }

    @Test
    public void promotionScreensShowTheRegionsAddressAndMailIt() {
        // The region is stored before the screens are built, so they show the Australian support
        // address when created.
        SharedPref.getInstance(RuntimeEnvironment.getApplication()).setString("CURRENT_COUNTRY", "https://admin-au.example/proxy/");
        OnlinePromotionActivity online = Robolectric.buildActivity(OnlinePromotionActivity.class).setup().get();
        assertEquals(online.getString(R.string.online_promotion), ((TextView) online.findViewById(R.id.toolbarTitle)).getText().toString());
        TextView message = online.findViewById(R.id.msgTV);
        assertTrue(message.getText().toString().contains("support@restaurant-help-au.example"));
        android.text.Spanned text = (android.text.Spanned) message.getText();
        // Clicks the first link span in the message directly, which opens a mail-to for that
        // address.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(message);
        assertEquals("mailto:support@restaurant-help-au.example", Screens.started().getDataString());
        OfflinePromotionActivity offline = Robolectric.buildActivity(OfflinePromotionActivity.class).setup().get();
        assertTrue(((TextView) offline.findViewById(R.id.msgTV)).getText().toString().contains("support@restaurant-help-au.example"));
        // The back button finishes the screen.
        offline.findViewById(R.id.backBtn).performClick();
        assertTrue(offline.isFinishing());
    }
}
