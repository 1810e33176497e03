/*
 * Tests the discount and coupon screens under Robolectric against the stub back end. Each test
 * sets a login with Screens.session, builds a screen, waits with StubBackEnd.await until its list
 * shows the rows the back end holds, acts on its views, and then checks the back end's JSON arrays
 * or the screen. Some tests edit those arrays directly and pause and resume a screen to make it
 * reload. Form screens are built from Screens.started(), the intent a tapped button has just
 * started.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static com.bradevan.restaurant.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.view.activity.add_coupon.AddCouponActivity;
import com.bradevan.restaurant.view.activity.add_discount.AddDiscountActivity;
import com.bradevan.restaurant.utils.SharedPref;
import com.bradevan.restaurant.view.activity.discount.DiscountActivity;
import com.bradevan.restaurant.view.activity.home.MainHomeActivity;
import com.bradevan.restaurant.view.activity.discountPaymentType.DiscountPaymentTypeActivity;
import com.bradevan.restaurant.view.activity.locations.AddDiscountLocationActivity;
import com.bradevan.restaurant.view.activity.supportCoupon.SupportCouponActivity;
import com.bradevan.restaurant.view.common.AllLocalHandler;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Support tab: discounts and coupons. */
@RunWith(RobolectricTestRunner.class)
public class SupportDiscountCouponTest {

    @Before
    public void setUp() throws Exception {
        // The tests count on the rows this back end starts with: one discount, shown as 15 %, and
        // seven coupons, of which the first page shows five.
        StubBackEnd.start();
    }

    private static JsonArray db(String key) {
        // Gives the server's own array rather than a copy, so removing or adding an element here
        // changes what the next request returns.
        return StubBackEnd.server().db.getAsJsonArray(key);
    }

    private DiscountActivity discounts(String user, String password) throws Exception {
        Screens.session(user, password);
        DiscountActivity activity = Robolectric.buildActivity(DiscountActivity.class).setup().get();
        // Waits until the list has loaded, so callers never assert on an empty list. A row count
        // equal to the array size means the whole reply has been bound.
        StubBackEnd.await(() -> rows(activity, R.id.discountRV) == db("discounts").size());
        return activity;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void pickDate(Activity activity, int field, int year, int month, int day) {
        // The click only posts the dialog, so the looper is idled before ShadowDialog can see it.
        activity.findViewById(field).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so month 12 becomes 11 (December). The second idle
        // lets the positive button's listener write the date into the field.
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void discountsListAndAnOperatorCannotCreateOrSwitch() throws Exception {
        DiscountActivity manager = discounts("manager", "manager123");
        assertEquals("15%", ((android.widget.TextView) row(manager, R.id.discountRV, 0).findViewById(R.id.amountTV)).getText().toString());
        assertEquals(View.VISIBLE, manager.findViewById(R.id.createDiscount).getVisibility());
        DiscountActivity operator = discounts("operator", "operator123");
        assertEquals(View.GONE, operator.findViewById(R.id.createDiscount).getVisibility());
        // An operator sees the row, but its switch is disabled.
        assertFalse(row(operator, R.id.discountRV, 0).findViewById(R.id.statusSW).isEnabled());
        // Removes the only discount, so a fresh list screen finds none and shows its empty-list
        // text.
        com.google.gson.JsonElement gone = db("discounts").remove(0);
        Screens.session("manager", "manager123");
        org.robolectric.android.controller.ActivityController<DiscountActivity> none = Robolectric.buildActivity(DiscountActivity.class).setup();
        StubBackEnd.await(() -> none.get().findViewById(R.id.noDiscountTV).getVisibility() == View.VISIBLE);
        db("discounts").add(gone);
        // Pausing and resuming makes the screen fetch again. The restored discount must then show
        // as one row and hide the empty-list text.
        none.pause().resume();
        StubBackEnd.await(() -> rows(none.get(), R.id.discountRV) == 1);
        assertEquals(View.GONE, none.get().findViewById(R.id.noDiscountTV).getVisibility());
        // Removing it again checks that a reload clears the old row rather than keeping it.
        db("discounts").remove(0);
        none.pause().resume();
        StubBackEnd.await(() -> rows(none.get(), R.id.discountRV) == 0);
    }

    @Test
    public void switchingADiscountSavesIt() throws Exception {
        DiscountActivity activity = discounts("manager", "manager123");
        row(activity, R.id.discountRV, 0).findViewById(R.id.statusSW).performClick();
        StubBackEnd.await(() -> activity.getString(R.string.status_changed).equals(Screens.snackbar(activity)));
        // The seeded discount starts active, so one tap turns it off. The change also shows the
        // button for updating the website.
        assertEquals("F", db("discounts").get(0).getAsJsonObject().get("active").getAsString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.updateWebsiteBT).getVisibility());
    }

    private AddDiscountActivity addDiscount(DiscountActivity list) throws Exception {
        Intent intent = Screens.started();
        AddDiscountActivity add = Robolectric.buildActivity(AddDiscountActivity.class, intent).setup().get();
        // The test then picks entry 2, so it waits for all three types to arrive before anyone
        // touches the spinner.
        StubBackEnd.await(() -> ((Spinner) add.findViewById(R.id.typeSpinnerSP)).getCount() == 3);
        return add;
    }

    @Test
    public void creatingADiscountRefusesAUsedTypeAndEmptyFieldsThenSaves() throws Exception {
        DiscountActivity list = discounts("manager", "manager123");
        list.findViewById(R.id.createDiscount).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddDiscountActivity add = addDiscount(list);
        // Saving with the default type fails, because the seeded discount already uses that type.
        add.findViewById(R.id.couponSaveBN).performClick();
        StubBackEnd.await(() -> add.getString(R.string.warning_discount_type_used).equals(Screens.snackbar(add)));
        ((Spinner) add.findViewById(R.id.typeSpinnerSP)).setSelection(2);
        add.findViewById(R.id.couponSaveBN).performClick();
        StubBackEnd.await(() -> add.getString(R.string.warning_amount).equals(Screens.snackbar(add)));
        type(add, R.id.amountET, "4");
        type(add, R.id.minOrderET, "15");
        ((Spinner) add.findViewById(R.id.kindSpinnerSP)).setSelection(1);
        pickDate(add, R.id.startdateED, 2026, 12, 20);
        pickDate(add, R.id.enddateED, 2027, 1, 31);
        add.findViewById(R.id.couponSaveBN).performClick();
        StubBackEnd.await(add::isFinishing);
        // The new discount is appended after the seeded one, at index 1. Its start date is stored
        // as month/day/year at midnight.
        JsonObject saved = db("discounts").get(1).getAsJsonObject();
        assertEquals("Happy hour", saved.getAsJsonObject("lookup").get("lookupName").getAsString());
        assertEquals("$", saved.get("type").getAsString());
        assertEquals("12/20/2026 00:00:00", saved.get("startDate").getAsString());
    }

    @Test
    public void updatingTheWebsiteAfterAnEditPublishesTheChainAndHidesTheButtons() throws Exception {
        DiscountActivity activity = discounts("manager", "manager123");
        // This switch sets the need-to-update state, which makes the website button visible.
        row(activity, R.id.discountRV, 0).findViewById(R.id.statusSW).performClick();
        StubBackEnd.await(() -> activity.findViewById(R.id.updateWebsiteBT).getVisibility() == View.VISIBLE);
        ActivityController<MainHomeActivity> home = Robolectric.buildActivity(MainHomeActivity.class).setup();
        // Home is loaded and then stopped, so it sits in the background while the website is
        // updated, as a screen lower in the stack would.
        StubBackEnd.await(() -> rows(home.get(), R.id.orderListRV) > 0);
        home.pause().stop();
        activity.findViewById(R.id.updateWebsiteBT).performClick();
        StubBackEnd.await(() -> activity.findViewById(R.id.updateWebsiteBT).getVisibility() == View.GONE);
        // The publish adds exactly one entry to websiteUpdates on the server.
        assertEquals("[\"10\"]", StubBackEnd.server().db.get("websiteUpdates").toString());
        // The shared flag is cleared, and the restarted home screen reads it and keeps its own
        // button hidden.
        assertFalse(SharedPref.getInstance(activity).getBoolean("IS_NEED_TO_UPDATE"));
        home.restart().start().resume();
        assertEquals(View.GONE, home.get().findViewById(R.id.updateWebsiteBT).getVisibility());
        // The wait ends only once the dialog shown during the publish has been dismissed.
        StubBackEnd.await(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void editingADiscountUpdatesItAndFreesItsOldType() throws Exception {
        Screens.session("manager", "manager123");
        ActivityController<DiscountActivity> controller = Robolectric.buildActivity(DiscountActivity.class).setup();
        DiscountActivity list = controller.get();
        // Reads the list directly rather than through discounts(), so the controller is kept for
        // the pause and resume below.
        StubBackEnd.await(() -> rows(list, R.id.discountRV) == 1);
        row(list, R.id.discountRV, 0).findViewById(R.id.edit).performClick();
        AddDiscountActivity edit = addDiscount(list);
        // The edit form is filled from the tapped row, so the amount shows the seeded 15.
        assertEquals("15", ((EditText) edit.findViewById(R.id.amountET)).getText().toString());
        type(edit, R.id.amountET, "20");
        ((Spinner) edit.findViewById(R.id.typeSpinnerSP)).setSelection(2);
        edit.findViewById(R.id.couponSaveBN).performClick();
        StubBackEnd.await(edit::isFinishing);
        // Still one discount: saving an edit replaces the row and does not add one.
        assertEquals(1, db("discounts").size());
        assertEquals("20", db("discounts").get(0).getAsJsonObject().get("disc").getAsString());
        // The end date was not picked again, yet it is stored as the last second of its day.
        assertEquals("12/31/2027 23:59:59", db("discounts").get(0).getAsJsonObject().get("endDate").getAsString());
        controller.pause().resume();
        // After a reload, the list of used types holds only "13", the type picked in the edit. The
        // old type is freed.
        StubBackEnd.await(() -> list.getAlreadExistData().equals(java.util.Collections.singletonList("13")));
    }

    @Test
    public void pickersReturnTheTickedPaymentTypesAndLeftOutLocations() throws Exception {
        Screens.session("manager", "manager123");
        // The payment-type picker lists what this shared list holds, so one "Cash" entry gives it
        // one row.
        AllLocalHandler.Companion.getPaymentTypesLocal().add(new com.bradevan.restaurant.model.paymentType.DiscountPaymentType(31, "Cash", "20"));
        DiscountPaymentTypeActivity types = Robolectric.buildActivity(DiscountPaymentTypeActivity.class).setup().get();
        row(types, R.id.paymentTypeRV, 0).findViewById(R.id.check).performClick();
        // Pressing back hands the ticked rows to the return list, which holds just "Cash".
        types.onBackPressed();
        assertEquals("Cash", AllLocalHandler.Companion.getPaymentTypesLocalReturn().get(0).getName());

        // Opens the location picker twice and taps row 2's box each time. The return list still
        // ends with one entry, location 3, so a repeated pick adds no duplicate.
        for (int run = 0; run < 2; run++) {
            AddDiscountLocationActivity locations = Robolectric.buildActivity(AddDiscountLocationActivity.class).setup().get();
            row(locations, R.id.alert_restaurantsRV, 2).findViewById(R.id.statusCB).performClick();
            locations.onBackPressed();
        }
        assertEquals(1, AllLocalHandler.Companion.getLocListLocalReturn().size());
        assertEquals(Integer.valueOf(3), AllLocalHandler.Companion.getLocListLocalReturn().get(0).getLocId());
    }

    private SupportCouponActivity coupons(String user, String password) throws Exception {
        Screens.session(user, password);
        SupportCouponActivity activity = Robolectric.buildActivity(SupportCouponActivity.class).setup().get();
        // Five rows is the first page. More arrive only when the list is scrolled.
        StubBackEnd.await(() -> rows(activity, R.id.couponsRV) == 5);
        return activity;
    }

    @Test
    public void couponsPageByOffsetAndSwitchSaves() throws Exception {
        SupportCouponActivity activity = coupons("manager", "manager123");
        RecyclerView list = activity.findViewById(R.id.couponsRV);
        // The list has no size until it is measured and laid out. Without that, scrollBy would not
        // move it or ask for the next page.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 600);
        list.scrollBy(0, 2000);
        // Scrolling past the end loads the next offset, bringing the list to all seven coupons.
        StubBackEnd.await(() -> rows(activity, R.id.couponsRV) == 7);
        row(activity, R.id.couponsRV, 0).findViewById(R.id.statusSW).performClick();
        StubBackEnd.await(() -> activity.getString(R.string.status_changed).equals(Screens.snackbar(activity)));
        assertEquals("F", db("coupons").get(0).getAsJsonObject().get("active").getAsString());
        SupportCouponActivity operator = coupons("operator", "operator123");
        assertEquals(View.GONE, operator.findViewById(R.id.createCoupon).getVisibility());
        // As with discounts, an operator gets no create button and disabled switches.
        assertFalse(row(operator, R.id.couponsRV, 0).findViewById(R.id.statusSW).isEnabled());
    }

    @Test
    public void creatingAndEditingACouponSavesIt() throws Exception {
        SupportCouponActivity list = coupons("manager", "manager123");
        list.findViewById(R.id.createCoupon).performClick();
        AddCouponActivity add = Robolectric.buildActivity(AddCouponActivity.class, Screens.started()).setup().get();
        add.findViewById(R.id.couponSaveBN).performClick();
        // Saving an empty form warns about the coupon name first.
        StubBackEnd.await(() -> add.getString(R.string.warning_coupon_name).equals(Screens.snackbar(add)));
        type(add, R.id.couponNameET, "Lunch Hour");
        type(add, R.id.couponCodeET, "LUNCH5");
        type(add, R.id.amountET, "5");
        pickDate(add, R.id.startdateED, 2026, 12, 1);
        pickDate(add, R.id.enddateED, 2026, 12, 31);
        add.findViewById(R.id.couponSaveBN).performClick();
        StubBackEnd.await(add::isFinishing);
        // The new coupon is appended after the seven seeded ones, at index 7.
        assertEquals("LUNCH5", db("coupons").get(7).getAsJsonObject().get("couponCode").getAsString());

        row(list, R.id.couponsRV, 1).findViewById(R.id.edit).performClick();
        AddCouponActivity edit = Robolectric.buildActivity(AddCouponActivity.class, Screens.started()).setup().get();
        // The second row's edit form comes filled with that coupon's code.
        assertEquals("SWEET", ((EditText) edit.findViewById(R.id.couponCodeET)).getText().toString());
        type(edit, R.id.amountET, "7");
        edit.findViewById(R.id.couponSaveBN).performClick();
        StubBackEnd.await(edit::isFinishing);
        assertEquals(7.0, db("coupons").get(1).getAsJsonObject().get("discount").getAsDouble(), 0);
        // Eight coupons: the edit changed row 1 in place instead of adding a ninth.
        assertTrue(db("coupons").size() == 8);
    }
}
