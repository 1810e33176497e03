/*
 * Robolectric tests that drive the customer screens against a stub back end: the customer report
 * list with paging and search, the screen that sends messages and picks customers, the call
 * screen, the customer info dialog and the coupon senders. setUp starts the stub and signs in a
 * manager before every test. Each test then builds an activity through Robolectric and awaits
 * conditions on row counts, dialogs or snackbar text, because server replies arrive
 * asynchronously. Results are checked on screen through the Screens helpers and in the stub
 * server's JSON db, whose customers and messages arrays the flows write to. The private helpers
 * keep the needed order of UI steps: a dialog is read only after the main looper has run the click
 * that opens it.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static com.bradevan.restaurant.Screens.rows;
import static com.bradevan.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.device.PhoneContacts;
import com.bradevan.restaurant.model.coupons.GetChainCouponResponse;
import com.bradevan.restaurant.utils.SharedPref;
import com.bradevan.restaurant.view.activity.addContacts.AddContactsActivity;
import com.bradevan.restaurant.view.activity.callCustomer.CallCustomerActivity;
import com.bradevan.restaurant.view.activity.reportCustomerInfo.ReportCustomerInfoActivity;
import com.bradevan.restaurant.view.activity.sendCoupon.SendCouponActivity;
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.SendCouponFromDialogActivity;
import com.bradevan.restaurant.view.activity.sendCouponFromDialog.adapter.SendCouponFromDialogAdapter;
import com.bradevan.restaurant.view.activity.whatsappMessage.WhatsappMessageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The customer screens: lists and search, calls, customer info, coupons and messages. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /**
     * Runs before each test, so every screen opens with the stub back end started and a manager
     * session in place.
     */
    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
        Screens.session("manager", "manager123");
    }

    /**
     * Gives the list a size before scrolling: measure and layout into a 1000 by 300 box give it a
     * viewport, so scrollBy has rows to move past, and 5000 px overshoots any loaded page, which
     * lands on the last row and so triggers the next page load.
     */
    private static void scrollToEnd(Activity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 300);
        list.scrollBy(0, 5000);
    }

    /**
     * setup runs create, start, post-create, resume and visible, so the activity's views exist and
     * its first loads have been started before the caller awaits them.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the customer search, types the four fields and submits. */
    private static void search(Activity activity, String name, String mobile, String address, String email) {
        // The dialog exists only once the click has been handled; idling the main looper runs
        // pending main-thread work, so getLatestDialog returns this search dialog and not an
        // earlier one or null.
        activity.findViewById(R.id.searchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.nameTV)).setText(name);
        ((TextView) dialog.findViewById(R.id.mobileTV)).setText(mobile);
        ((TextView) dialog.findViewById(R.id.addressTV)).setText(address);
        ((TextView) dialog.findViewById(R.id.emailTV)).setText(email);
        // The search reply arrives asynchronously, so callers await the row count after this
        // returns.
        dialog.findViewById(R.id.searchBT).performClick();
    }

    /**
     * Waits for a showing dialog whose view with this id holds at least one character, so its
     * content has been filled in (a count, a name or a prefilled message) before assertions read
     * it. The id must name a TextView in that dialog, or the cast fails.
     */
    private static Dialog dialogWith(int id) throws Exception {
        StubBackEnd.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).length() > 0);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the stored customer at this position straight from the stub db, so assertions see what
     * the app sent rather than what the screen shows.
     */
    private static JsonObject customer(int index) {
        return StubBackEnd.server().db.getAsJsonArray("customers").get(index).getAsJsonObject();
    }

    @Test
    public void customerListLoadsMoreOnScrollAndSearches() throws Exception {
        ReportCustomerInfoActivity activity = open(ReportCustomerInfoActivity.class, new Intent());
        // The first page holds five customers.
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 5);
        View first = row(activity, R.id.customersRV, 0);
        assertEquals("Olivia Brown", text(first, R.id.nameTV));
        assertEquals("555-0141", text(first, R.id.phoneTV));
        assertEquals("8 Elm Street", text(first, R.id.addressTV));
        assertEquals("olivia.brown@mail.example", text(first, R.id.emailTV));
        // Reaching the end of the list loads the next page; the count going from 5 to 8 shows the
        // new rows are appended rather than replacing the first page.
        scrollToEnd(activity, R.id.customersRV);
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 8);
        // A lower-case name fragment still finds the one matching customer, so name matching
        // ignores case.
        search(activity, "liam", "", "", "");
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 1);
        assertEquals("Liam Smith", text(row(activity, R.id.customersRV, 0), R.id.nameTV));
        // A search that matches nobody empties the list and shows the empty-list message in its
        // place.
        search(activity, "nobody", "", "", "");
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noCustomersTV).getVisibility());
    }

    @Test
    public void eachSearchFieldFiltersItsOwnDetail() throws Exception {
        ReportCustomerInfoActivity activity = open(ReportCustomerInfoActivity.class, new Intent());
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 5);
        // Each row is {name, mobile, address, email, expected name}, with only one filter field
        // set, so each case proves that field filters on its own: a mobile fragment, a lower-case
        // address word and an upper-case email fragment.
        String[][] searches = {{"", "0143", "", "", "Emma Jones"}, {"", "", "birch", "", "Noah Taylor"}, {"", "", "", "AVA.W", "Ava Wilson"}};
        for (String[] s : searches) {
            search(activity, s[0], s[1], s[2], s[3]);
            // Both the count and the first name are awaited, because after the previous search the
            // list already holds one row and a count check alone would pass at once.
            StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 1
                    && s[4].equals(text(row(activity, R.id.customersRV, 0), R.id.nameTV)));
        }
    }

    @Test
    public void anOpenSearchAnswersTheRecreatedScreen() throws Exception {
        org.robolectric.android.controller.ActivityController<ReportCustomerInfoActivity> controller =
                Robolectric.buildActivity(ReportCustomerInfoActivity.class, new Intent()).setup();
        StubBackEnd.await(() -> rows(controller.get(), R.id.customersRV) == 5);
        // The search dialog is opened before the recreation and used only after it.
        controller.get().findViewById(R.id.searchBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys and rebuilds the activity as on a configuration change; controller.get
        // then returns the new instance.
        controller.recreate();
        ReportCustomerInfoActivity again = controller.get();
        StubBackEnd.await(() -> rows(again, R.id.customersRV) == 5);
        // The latest dialog is still the one opened on the old instance; submitting it must update
        // the list of the recreated screen, which drops from five rows to one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.nameTV)).setText("liam");
        dialog.findViewById(R.id.searchBT).performClick();
        StubBackEnd.await(() -> rows(again, R.id.customersRV) == 1);
    }

    @Test
    public void messageGoesToChosenCustomersAndPhoneContacts() throws Exception {
        PhoneContacts.install();
        org.robolectric.android.controller.ActivityController<WhatsappMessageActivity> controller =
                Robolectric.buildActivity(WhatsappMessageActivity.class).setup();
        WhatsappMessageActivity activity = controller.get();
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 5);
        activity.findViewById(R.id.addContactsBT).performClick();
        // Robolectric records the activity a click starts but does not launch it, so the contact
        // picker is built here from Screens.started().
        AddContactsActivity contacts = open(AddContactsActivity.class, Screens.started());
        // Until the contacts permission is granted the picker lists no contacts.
        assertEquals(0, rows(contacts, R.id.contactsRV));
        // Robolectric never calls onRequestPermissionsResult by itself, so the grant is set on the
        // application shadow and the result is delivered by hand with the picker's own request
        // code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts.onRequestPermissionsResult(AddContactsActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.READ_CONTACTS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Aaron Price", text(row(contacts, R.id.contactsRV, 0), R.id.nameTV));
        row(contacts, R.id.contactsRV, 0).performClick();
        contacts.findViewById(R.id.doneBT).performClick();
        // Pausing and resuming the message screen, as happens on return from the picker, lets it
        // take up the chosen contact and show the count.
        controller.pause().resume();
        assertEquals("1 contact added", ((TextView) activity.findViewById(R.id.contactsTV)).getText().toString());
        // The second customer row is added to the one picked contact, so the send dialog counts
        // two recipients.
        row(activity, R.id.customersRV, 1).performClick();
        activity.findViewById(R.id.sendBT).performClick();
        // Waiting for text in msgET means the dialog's prefilled message is in place before the
        // count is read.
        Dialog dialog = dialogWith(R.id.msgET);
        assertEquals("2 Customers", text(dialog.getWindow().getDecorView(), R.id.customerCountTV));
        dialog.findViewById(R.id.sendBT).performClick();
        StubBackEnd.await(() -> Screens.snackbar(activity) != null);
        assertEquals("Message sent successfully to 2 Customers", Screens.snackbar(activity));
        // Each recipient gets its own stored message with one number in custNum, the customer
        // first and then the phone contact, each with the country prefix that the next test varies
        // by region.
        JsonArray messages = StubBackEnd.server().db.getAsJsonArray("messages");
        assertEquals("+1555-0142", messages.get(0).getAsJsonObject().getAsJsonArray("custNum").get(0).getAsString());
        assertEquals("+1555-0177", messages.get(1).getAsJsonObject().getAsJsonArray("custNum").get(0).getAsString());
        assertEquals("Hi manager, tonight's special is waiting for you.", messages.get(0).getAsJsonObject().get("message").getAsString());
    }

    @Test
    public void messageNumbersCarryTheSignedInRegionsCountryCode() throws Exception {
        // Each pair is the CURRENT_COUNTRY value to store and the prefix expected on the sent
        // number.
        String[][] regions = {{"https://admin-au.example/proxy/", "+61"}, {"https://admin-in.example/proxy/", "+91"}};
        for (String[] region : regions) {
            // The preference is set before the screen is opened on each pass.
            SharedPref.getInstance(RuntimeEnvironment.getApplication()).setString("CURRENT_COUNTRY", region[0]);
            WhatsappMessageActivity activity = open(WhatsappMessageActivity.class, new Intent());
            StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 5);
            row(activity, R.id.customersRV, 0).performClick();
            activity.findViewById(R.id.sendBT).performClick();
            dialogWith(R.id.msgET).findViewById(R.id.sendBT).performClick();
            StubBackEnd.await(() -> Screens.snackbar(activity) != null);
            JsonArray messages = StubBackEnd.server().db.getAsJsonArray("messages");
            // The newest stored message is checked, since the db keeps the message sent on the
            // earlier pass of the loop.
            assertEquals(region[1] + "555-0141", messages.get(messages.size() - 1).getAsJsonObject().getAsJsonArray("custNum").get(0).getAsString());
        }
    }

    @Test
    public void callButtonAsksForThePermissionThenCalls() throws Exception {
        CallCustomerActivity activity = open(CallCustomerActivity.class, new Intent());
        StubBackEnd.await(() -> rows(activity, R.id.customersRV) == 5);
        // Tapping call on the second row first asks for CALL_PHONE instead of calling.
        row(activity, R.id.customersRV, 1).findViewById(R.id.callBTN).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // The grant is delivered by hand, as with contacts; only after it does the call intent
        // appear.
        activity.onRequestPermissionsResult(CallCustomerActivity.PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity returns the intent passed to startActivity, which Robolectric
        // records without dialling; its tel: URI carries the tapped row's number.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:555-0142", call.getDataString());
        // The info button on the same row opens the customer dialog, read once its name view has
        // been filled.
        row(activity, R.id.customersRV, 1).findViewById(R.id.info).performClick();
        assertEquals("Liam Smith", text(dialogWith(R.id.customerNameTV).getWindow().getDecorView(), R.id.customerNameTV));
    }

    @Test
    public void customerInfoShowsFiguresFromTheOrdersAndSendsAGenericCoupon() throws Exception {
        ReportCustomerInfoActivity report = open(ReportCustomerInfoActivity.class, new Intent());
        StubBackEnd.await(() -> rows(report, R.id.customersRV) == 5);
        // Tapping a report row opens the info dialog; waiting for text in numOrdersTV means the
        // order figures have arrived.
        row(report, R.id.customersRV, 1).performClick();
        View info = dialogWith(R.id.numOrdersTV).getWindow().getDecorView();
        assertEquals("Liam Smith", text(info, R.id.customerNameTV));
        assertEquals("40", text(info, R.id.numOrdersTV));
        assertEquals("$ 1125.83", text(info, R.id.totalAmountTV));
        // The average agrees with the other two figures: 1125.83 / 40 = 28.146, shown to two
        // decimals as 28.15.
        assertEquals("$ 28.15", text(info, R.id.avgOrderTV));
        info.findViewById(R.id.searchBT).performClick();
        // The dialog's button starts the coupon chooser, which is built here from the started
        // intent.
        SendCouponFromDialogActivity coupons = open(SendCouponFromDialogActivity.class, Screens.started());
        // Coupons also load by pages: three at first, five after scrolling to the end.
        StubBackEnd.await(() -> rows(coupons, R.id.couponsRV) == 3);
        scrollToEnd(coupons, R.id.couponsRV);
        StubBackEnd.await(() -> rows(coupons, R.id.couponsRV) == 5);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            names.add(text(row(coupons, R.id.couponsRV, i), R.id.couponNameTV));
        }
        assertEquals("[Welcome Back, Free Dessert, Family Feast, Lunch Deal, Weekday Pizza]", names.toString());
        // The adapter is checked on its own, outside the screen: a new RecyclerView bound to a
        // list holding only the second coupon hides the max-cap line, and after that entry is
        // swapped for the first coupon, notifyDataSetChanged rebinds the row and the line shows.
        ArrayList<GetChainCouponResponse.Coupon> one = new ArrayList<>(coupons.getData().subList(1, 2));
        RecyclerView recycler = new RecyclerView(coupons);
        recycler.setLayoutManager(new LinearLayoutManager(coupons));
        recycler.setAdapter(new SendCouponFromDialogAdapter(coupons, "$", coupons, one));
        assertEquals(View.GONE, row(recycler, 0).findViewById(R.id.maxCapTV).getVisibility());
        one.set(0, coupons.getData().get(0));
        recycler.getAdapter().notifyDataSetChanged();
        assertEquals(View.VISIBLE, row(recycler, 0).findViewById(R.id.maxCapTV).getVisibility());
        // Tapping the third coupon sends it to the customer opened from the report, the second one
        // in the db, whose coupons array then starts with that coupon's code.
        row(coupons, R.id.couponsRV, 2).performClick();
        StubBackEnd.await(() -> "Coupon Sent Successfully".equals(Screens.snackbar(coupons)));
        assertEquals("FAMILY", customer(1).getAsJsonArray("coupons").get(0).getAsJsonObject().get("couponCode").getAsString());
    }

    @Test
    public void couponGoesToEachChosenCustomer() throws Exception {
        SendCouponActivity send = open(SendCouponActivity.class, new Intent());
        StubBackEnd.await(() -> rows(send, R.id.couponsRV) == 3);
        // Choosing a coupon starts the customer chooser, which is built here from the started
        // intent.
        row(send, R.id.couponsRV, 1).performClick();
        WhatsappMessageActivity choose = open(WhatsappMessageActivity.class, Screens.started());
        StubBackEnd.await(() -> rows(choose, R.id.customersRV) == 5);
        // In this coupon mode the add-contacts button is hidden, so only listed customers can be
        // chosen.
        assertEquals(View.GONE, choose.findViewById(R.id.addContactsBT).getVisibility());
        row(choose, R.id.customersRV, 0).performClick();
        row(choose, R.id.customersRV, 2).performClick();
        choose.findViewById(R.id.sendBT).performClick();
        Dialog dialog = dialogWith(R.id.msgET);
        // The prefilled coupon message is compared character for character, including its empty
        // gaps and the line break.
        assertEquals("Hi ,\nenjoy  at Bella Cucina!", text(dialog.getWindow().getDecorView(), R.id.msgET));
        // This dialog sends through sendBTN, not through the sendBT that the message dialog uses.
        dialog.findViewById(R.id.sendBTN).performClick();
        StubBackEnd.await(() -> Screens.snackbar(choose) != null);
        assertEquals("Coupon sent to 2 Customers Successfully", Screens.snackbar(choose));
        // Only the chosen first and third customers get the coupon; the second, left unchosen, has
        // no coupons key at all.
        assertEquals("SWEET", customer(0).getAsJsonArray("coupons").get(0).getAsJsonObject().get("couponCode").getAsString());
        assertEquals("SWEET", customer(2).getAsJsonArray("coupons").get(0).getAsJsonObject().get("couponCode").getAsString());
        assertFalse(customer(1).has("coupons"));
    }
}
