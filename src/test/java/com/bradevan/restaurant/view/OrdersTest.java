/*
 * Drives the home screen's Orders tab under Robolectric against a stub back end, covering paging
 * of the order list, local search, server-side filters, confirm, call, order detail, cancel and
 * sending a coupon. Before each test the stub server starts, a session is signed in, and the home
 * activity is built; setUp then waits for the first window of 200 rows, so every test begins from
 * the same loaded list. Helpers read the server's in-memory store to check what a request changed.
 * Asynchronous work is awaited by polling through StubBackEnd.await rather than by fixed sleeps,
 * with one short pause after scrolling.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static com.bradevan.restaurant.Screens.rows;
import static com.bradevan.restaurant.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.model.orders.SearchOrdersResponse;
import com.bradevan.restaurant.view.activity.home.MainHomeActivity;
import com.bradevan.restaurant.view.activity.orderDetail.OrderDetailActivity;
import com.bradevan.restaurant.view.activity.specificCoupons.SpecificCouponsActivity;
import com.bradevan.restaurant.view.common.AllLocalHandler;
import com.bradevan.restaurant.view.fragment.orders.OrdersFragment;
import com.bradevan.restaurant.view.fragment.orders.adapter.AllOrdersAdapter;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** The Orders tab, order detail, cancel and coupon to the customer. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Built fresh for each test in setUp; the list helpers and the view lookups in every test read
     * from it.
     */
    private MainHomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The server must be up before the activity is built, because building it sends the first
        // order search.
        StubBackEnd.start();
        Screens.session("manager", "manager123");
        home = Robolectric.buildActivity(MainHomeActivity.class).setup().get();
        // 200 is the size of the first window; a later test shows the stub holds 230 orders in
        // all, so a second window adds the last 30.
        StubBackEnd.await(() -> rows(home, R.id.orderListRV) == 200);
    }

    private RecyclerView list() {
        return home.findViewById(R.id.orderListRV);
    }

    /**
     * Looks an order up by id in the stub's own orderList, the server-side copy, so tests can
     * assert what a request changed there; an unknown id throws AssertionError so the test fails
     * with a clear message.
     */
    private static JsonObject order(long id) {
        for (com.google.gson.JsonElement e : StubBackEnd.server().db.getAsJsonArray("orderList")) {
            if (e.getAsJsonObject().get("orderId").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    private void scrollToEnd() throws Exception {
        // Scrolls in 1000-pixel steps until the vertical offset stops changing, meaning the end is
        // reached; the 1000-step cap bounds the loop if rows kept being appended.
        for (int step = 0; step < 1000; step++) {
            int before = list().computeVerticalScrollOffset();
            list().scrollBy(0, 1000);
            // Idling the main looper lets layout and any load-more callback run before the offset
            // is read again.
            shadowOf(Looper.getMainLooper()).idle();
            if (list().computeVerticalScrollOffset() == before) {
                break;
            }
        }
        // The pause gives a paging request time to reach the server before its busy flag is
        // polled, so the await cannot pass before the request begins.
        Thread.sleep(300);
        StubBackEnd.await(() -> !StubBackEnd.server().busy());
    }

    @Test
    public void listShowsTheFirstWindowOfOrders() {
        // Row 0 is order 1230 in the stub data; the price shows the total after a dollar sign
        // without padding to two decimals, for example 34.3 rather than 34.30.
        View first = row(list(), 0);
        assertEquals("BC1230", text(first, R.id.orderNumberTV));
        assertEquals("Mia Evans", text(first, R.id.userNameTV));
        assertEquals("555-0147", text(first, R.id.userNumberTV));
        assertEquals("$34.3", text(first, R.id.orderPriceTV));
        assertEquals("Delivery", text(first, R.id.orderPickupTV));
        assertEquals(home.getString(R.string.confirm_order), text(first, R.id.confirmOrderTV));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextWindowOnceUntilTheLastPage() throws Exception {
        // The first scroll to the end fetches the second window: 200 + 30 = 230 rows.
        scrollToEnd();
        assertEquals(230, rows(home, R.id.orderListRV));
        // Records the request count so that the next two scrolls can be shown to send no further
        // request once the last page is in.
        int served = StubBackEnd.server().served();
        scrollToEnd();
        scrollToEnd();
        assertEquals(230, rows(home, R.id.orderListRV));
        assertEquals(served, StubBackEnd.server().served());
    }

    @Test
    public void refreshClearsTheSearchAndReloadsTheFirstWindow() throws Exception {
        scrollToEnd();
        ((EditText) home.findViewById(R.id.searchOrdersET)).setText("BC12");
        // After scrolling to 230 rows and typing a search, reload must drop both, showing 200 rows
        // again with the start row index back at 0.
        home.findViewById(R.id.reloadOrdersIV).performClick();
        StubBackEnd.await(() -> rows(home, R.id.orderListRV) == 200);
        assertEquals(Integer.valueOf(0), AllLocalHandler.Companion.getOrderSearchData().getStartRowIndex());
    }

    @Test
    public void searchBoxFiltersTheLoadedOrders() {
        ((EditText) home.findViewById(R.id.searchOrdersET)).setText("BC122");
        // No await here, so the search filters the rows already loaded synchronously: 10 loaded
        // order numbers contain BC122.
        assertEquals(10, rows(home, R.id.orderListRV));
        ((EditText) home.findViewById(R.id.searchOrdersET)).setText("none");
        // A search that matches nothing shows the empty-state text.
        assertEquals(View.VISIBLE, home.findViewById(R.id.noOrdersFoundTV).getVisibility());
    }

    @Test
    public void aSearchKeepsItsFilterWhileTheListScrolls() throws Exception {
        ((EditText) home.findViewById(R.id.searchOrdersET)).setText("BC10");
        // 69 of the loaded order numbers contain BC10; scrolling to the end, back up 500 pixels
        // and down again must leave that filtered count unchanged.
        assertEquals(69, rows(home, R.id.orderListRV));
        scrollToEnd();
        list().scrollBy(0, -500);
        scrollToEnd();
        assertEquals(69, rows(home, R.id.orderListRV));
    }

    @Test
    public void overlappingProgressDialogsAllCloseOnHide() {
        // The orders fragment sits in the home activity's main frame container; the same lookup is
        // used by the later tests that need it.
        OrdersFragment orders = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(R.id.mainFrameFL);
        orders.showBaseProgressDialog(home, "One");
        android.app.Dialog first = ShadowDialog.getLatestDialog();
        orders.showBaseProgressDialog(home, "Two");
        orders.hideBaseProgressDialog();
        // Two dialogs are shown back to back and hidden once; both the first and the latest must
        // be closed.
        assertFalse(first.isShowing() || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void filterResetsTheWindowAndTheServerFilters() throws Exception {
        // Scrolling first grows the window to 230 rows, so the assertion below proves the filter
        // resets the end row index to 200.
        scrollToEnd();
        OrdersFragment orders = (OrdersFragment) home.getSupportFragmentManager().findFragmentById(R.id.mainFrameFL);
        home.findViewById(R.id.filterOrdersIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The filter dialog is the first child fragment of the orders fragment once the looper has
        // run the show transaction.
        DialogFragment filter = (DialogFragment) orders.getChildFragmentManager().getFragments().get(0);
        View dialog = filter.requireView();
        ((EditText) dialog.findViewById(R.id.nameET)).setText("emma");
        // Picks the status at position 4 in the dialog's list; the assertion below shows that
        // position is Cancelled.
        row(dialog.findViewById(R.id.statusesRV), 4).performClick();
        dialog.findViewById(R.id.applyBT).performClick();
        // The lower-case name and the status are applied by the server, which returns 2 matching
        // orders; row 1 shows the name matched regardless of case.
        StubBackEnd.await(() -> rows(home, R.id.orderListRV) == 2);
        assertEquals("Cancelled", AllLocalHandler.Companion.getOrderSearchData().getStatus());
        assertEquals(Integer.valueOf(200), AllLocalHandler.Companion.getOrderSearchData().getEndRowIndex());
        assertEquals("Emma Jones", text(row(list(), 1), R.id.userNameTV));

        home.findViewById(R.id.filterOrdersIV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Opening the filter again creates a new dialog fragment, so its view is looked up afresh
        // rather than reusing the first one.
        View again = ((DialogFragment) orders.getChildFragmentManager().getFragments().get(0)).requireView();
        ((EditText) again.findViewById(R.id.nameET)).setText("nobody");
        again.findViewById(R.id.applyBT).performClick();
        // A name matching no order must end with the empty-state text visible.
        StubBackEnd.await(() -> home.findViewById(R.id.noOrdersFoundTV).getVisibility() == View.VISIBLE);
    }

    @Test
    public void confirmFromTheListConfirmsAndReloads() throws Exception {
        row(list(), 0).findViewById(R.id.confirmOrderTV).performClick();
        // Confirming refills the list, so the wait covers both the snackbar and the return to 200
        // rows.
        StubBackEnd.await(() -> Screens.snackbar(home) != null && rows(home, R.id.orderListRV) == 200);
        assertEquals("Order BC1230 confirmed", Screens.snackbar(home));
        // The stub's stored status proves the confirm request reached the server, and the row's
        // button label moves on to the cooking state.
        assertEquals("Confirmed", order(1230).get("statusName").getAsString());
        assertEquals(home.getString(R.string.cooking), text(row(list(), 0), R.id.confirmOrderTV));
    }

    @Test
    public void callFromTheListAsksThroughTheFragmentThenCalls() {
        // Tapping the phone number requests CALL_PHONE; the test grants it and hands the result to
        // the activity, which must route it onward to place the call.
        row(list(), 0).findViewById(R.id.userNumberTV).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = Screens.started();
        // Other intents may have been started before the call, so started intents are taken until
        // one has ACTION_CALL.
        while (!Intent.ACTION_CALL.equals(call.getAction())) {
            call = Screens.started();
        }
        assertEquals("tel:555-0147", call.getDataString());
    }

    /**
     * Opens order 1230 from row 0, checks the id and email extras the row passes, then builds the
     * detail screen from that intent and waits until the status text is filled, which marks the
     * detail load as done.
     */
    private OrderDetailActivity detail() throws Exception {
        row(list(), 0).performClick();
        Intent intent = Screens.started();
        assertEquals(1230, intent.getIntExtra("PREFERENCE_ORDER_ID", 0));
        assertEquals("mia.evans@mail.example", intent.getStringExtra("Email"));
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        StubBackEnd.await(() -> ((TextView) detail.findViewById(R.id.statusTV)).length() > 0);
        return detail;
    }

    @Test
    public void orderDetailShowsTheOrderAndConfirmsIt() throws Exception {
        OrderDetailActivity detail = detail();
        assertEquals("BC1230", ((TextView) detail.findViewById(R.id.orderNumberTV)).getText().toString());
        assertEquals("40 Willow Way", ((TextView) detail.findViewById(R.id.custAddressTV)).getText().toString());
        // Compared with the stored total after a dollar sign, so the check follows whatever total
        // the stub holds.
        assertEquals("$" + order(1230).get("total").getAsString(), ((TextView) detail.findViewById(R.id.totalTV)).getText().toString());
        assertTrue(((android.widget.LinearLayout) detail.findViewById(R.id.itemsLL)).getChildCount() > 0);
        detail.findViewById(R.id.confirmOrderBT).performClick();
        StubBackEnd.await(() -> "Confirmed".equals(((TextView) detail.findViewById(R.id.statusTV)).getText().toString()));
        // Once the order is confirmed the confirm button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.confirmOrderBT).getVisibility());
    }

    @Test
    public void cancelSendsTheChosenReason() throws Exception {
        OrderDetailActivity detail = detail();
        detail.findViewById(R.id.cancelOrderBT).performClick();
        // The cancel dialog loads its reasons asynchronously, so the wait covers the dialog, its
        // spinner and both entries being present.
        StubBackEnd.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.durationSpinnerSP) != null
                && ((android.widget.Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.durationSpinnerSP)).getCount() == 2);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.Spinner) dialog.findViewById(R.id.durationSpinnerSP)).setSelection(1);
        // Idling lets the spinner's selection settle before the dialog's cancel button reads it.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.cancelOrderBT).performClick();
        StubBackEnd.await(() -> "Cancelled".equals(((TextView) detail.findViewById(R.id.statusTV)).getText().toString()));
        // Position 1 of the reasons is the one the stub must have stored for the order.
        assertEquals("Kitchen closed", order(1230).get("cancelReason").getAsString());
    }

    @Test
    public void couponToTheCustomerFillsTheTemplateAndRecordsIt() throws Exception {
        OrderDetailActivity detail = detail();
        detail.findViewById(R.id.sendCouponBT).performClick();
        // The coupon screen is built from the intent the send-coupon button started; 6 coupons are
        // expected in its list.
        SpecificCouponsActivity coupons = Robolectric.buildActivity(SpecificCouponsActivity.class, Screens.started()).setup().get();
        RecyclerView couponsRV = coupons.findViewById(R.id.couponsRV);
        StubBackEnd.await(() -> couponsRV.getAdapter() != null);
        assertEquals(6, couponsRV.getAdapter().getItemCount());
        row(couponsRV, 0).performClick();
        // The message box fills from a template asynchronously, so the wait needs non-empty text,
        // not only the dialog.
        StubBackEnd.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.msgET) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgET)).length() > 0);
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // The template is filled with the customer's name, the coupon title and the location name.
        assertEquals("Hi Mia Evans,\nenjoy Welcome Back at Bella Cucina Airport!",
                ((TextView) dialog.findViewById(R.id.msgET)).getText().toString());
        dialog.findViewById(R.id.sendBtn).performClick();
        StubBackEnd.await(() -> Screens.snackbar(coupons) != null);
        assertEquals("Coupon Welcome Back sent to mia.evans@mail.example", Screens.snackbar(coupons));
        // The customer at index 6 in the stub store is the one on order 1230; the first coupon
        // recorded for that customer must be coupon 301.
        JsonObject mia = StubBackEnd.server().db.getAsJsonArray("customers").get(6).getAsJsonObject();
        assertEquals(301, mia.getAsJsonArray("coupons").get(0).getAsJsonObject().get("couponId").getAsInt());
    }

    @Test
    public void withoutMailTemplatesTheCouponAndTheCancelStillGo() throws Exception {
        // An empty emailText array removes every mail template from the stub's lookup data before
        // the detail screen loads.
        StubBackEnd.server().db.getAsJsonObject("lookup").add("emailText", new com.google.gson.JsonArray());
        OrderDetailActivity detail = detail();
        detail.findViewById(R.id.sendCouponBT).performClick();
        org.robolectric.android.controller.ActivityController<SpecificCouponsActivity> controller =
                Robolectric.buildActivity(SpecificCouponsActivity.class, Screens.started()).setup();
        StubBackEnd.await(() -> rows(controller.get(), R.id.couponsRV) == 6);
        row(controller.get(), R.id.couponsRV, 0).performClick();
        StubBackEnd.await(() -> ShadowDialog.getLatestDialog() != null && !StubBackEnd.server().busy());
        // Recreating the activity while the coupon dialog is open checks that sending still works
        // after a configuration change.
        controller.recreate();
        SpecificCouponsActivity coupons = controller.get();
        StubBackEnd.await(() -> rows(coupons, R.id.couponsRV) == 6 && !StubBackEnd.server().busy());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msgET)).setText("See you soon");
        ShadowDialog.getLatestDialog().findViewById(R.id.sendBtn).performClick();
        StubBackEnd.await(() -> "Coupon Welcome Back sent to mia.evans@mail.example".equals(Screens.snackbar(coupons)));
        detail.findViewById(R.id.cancelOrderBT).performClick();
        StubBackEnd.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.durationSpinnerSP) != null && !StubBackEnd.server().busy());
        // Cancel is confirmed without choosing a reason, and the order must still end as
        // Cancelled.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelOrderBT).performClick();
        StubBackEnd.await(() -> "Cancelled".equals(((TextView) detail.findViewById(R.id.statusTV)).getText().toString()));
    }

    @Test
    public void aRecycledRowGetsItsServiceAndButtonBack() {
        // A delivered order with a null service type, bound first, disables the confirm button and
        // has no service value to show.
        SearchOrdersResponse.Order delivered = new SearchOrdersResponse.Order("", "1", "A", 1, "12/01/2026 10:00:00 AM", "BC1", null, "Delivered", "10");
        SearchOrdersResponse.Order other = new SearchOrdersResponse.Order("", "2", "B", 2, "12/01/2026 10:00:00 AM", "BC2", "Pickup", "Ready", "12");
        RecyclerView recycler = new RecyclerView(home);
        recycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(home));
        AllOrdersAdapter adapter = new AllOrdersAdapter(home, new ArrayList<>(Arrays.asList(delivered)), (OrdersFragment) home.getSupportFragmentManager().findFragmentById(R.id.mainFrameFL));
        recycler.setAdapter(adapter);
        assertFalse(row(recycler, 0).findViewById(R.id.confirmOrderTV).isEnabled());
        // customNotify swaps in a ready pickup order, reusing row 0's view; binding must show the
        // service label again and re-enable confirm instead of keeping the earlier row's state.
        adapter.customNotify(new ArrayList<>(Arrays.asList(other)));
        View recycled = row(recycler, 0);
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.orderPickupTV).getVisibility());
        assertTrue(recycled.findViewById(R.id.confirmOrderTV).isEnabled());
    }
}
