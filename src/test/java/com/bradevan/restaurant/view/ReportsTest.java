/*
 * Drives the report screens, at a glance, coupon redemption and the consolidated order report,
 * against the stub back end with a signed-in session. Expected figures are recomputed in the test
 * from the stub's orderList by the same rules the reports must apply: the date range, the
 * location, and no cancelled orders. Chart contents are read from the bar chart library's private
 * bar list by reflection. Date fields are filled as text using the MM/dd/yyyy format.
 */
package com.bradevan.restaurant.view;

import static com.bradevan.restaurant.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradevan.restaurant.R;
import com.bradevan.restaurant.Screens;
import com.bradevan.restaurant.StubBackEnd;
import com.bradevan.restaurant.view.activity.atAGlance.AtAGlanceActivity;
import com.bradevan.restaurant.view.activity.consolidateGraph.ConsolidateGraphActivity;
import com.bradevan.restaurant.view.activity.couponRedemptionGraph.CouponRedemptionGraphActivity;
import com.bradevan.restaurant.view.activity.couponRedemptionRate.CouponRedemptionRateActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

/** Reports: at a glance, coupon redemption and the consolidated order report. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private final String today = LocalDate.now().format(DAY);
    /**
     * Six days back plus today gives a seven-day range, which is why the charts below expect 7
     * bars.
     */
    private final String weekAgo = LocalDate.now().minusDays(6).format(DAY);

    @Before
    public void setUp() throws Exception {
        StubBackEnd.start();
        Screens.session("manager", "manager123");
    }

    private static JsonArray orders() {
        return StubBackEnd.server().db.getAsJsonArray("orderList");
    }

    @Test
    public void atAGlanceReportsTheRangeAndLocation() throws Exception {
        AtAGlanceActivity glance = Robolectric.buildActivity(AtAGlanceActivity.class).setup().get();
        glance.findViewById(R.id.showBT).performClick();
        // Pressing show before any dates are chosen must only warn.
        StubBackEnd.await(() -> "Please choose the dates of the report".equals(Screens.snackbar(glance)));
        ((TextView) glance.findViewById(R.id.dateFromTV)).setText(today);
        ((TextView) glance.findViewById(R.id.dateToTV)).setText(today);
        ((android.widget.Spinner) glance.findViewById(R.id.locationSpinnerSP)).setSelection(2);
        glance.findViewById(R.id.showBT).performClick();
        StubBackEnd.await(() -> ((TextView) glance.findViewById(R.id.reportTV)).length() > 0);
        // Counts the orders dated today at location 2 that are not cancelled; the report text must
        // begin with that figure and a newline.
        int count = 0;
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            count += o.get("orderDate").getAsString().startsWith(today) && o.get("restLocationId").getAsInt() == 2
                    && !o.get("statusName").getAsString().equals("Cancelled") ? 1 : 0;
        }
        assertTrue(((TextView) glance.findViewById(R.id.reportTV)).getText().toString().startsWith("Orders: " + count + "\n"));
    }

    @Test
    public void couponRedemptionShowsTheDaysTheCouponWasUsed() throws Exception {
        CouponRedemptionRateActivity picker = Robolectric.buildActivity(CouponRedemptionRateActivity.class).setup().get();
        RecyclerView coupons = picker.findViewById(R.id.couponsRV);
        // The picker loads 7 coupons before any interaction.
        StubBackEnd.await(() -> coupons.getAdapter().getItemCount() == 7);
        picker.findViewById(R.id.showBT).performClick();
        // Pressing show before choosing a coupon must only warn.
        StubBackEnd.await(() -> picker.getString(R.string.warning_choose_coupon).equals(Screens.snackbar(picker)));
        // Ticks the first coupon and the first restaurant; the intent below shows the coupon is
        // BACK10, and the expected count uses location 1.
        row(coupons, 0).findViewById(R.id.statusCHB).performClick();
        row(picker.findViewById(R.id.restaurantsRV), 0).findViewById(R.id.statusCHB).performClick();
        ((TextView) picker.findViewById(R.id.startdateED)).setText(weekAgo);
        ((TextView) picker.findViewById(R.id.enddateED)).setText(today);
        picker.findViewById(R.id.showBT).performClick();
        Intent intent = Screens.started();
        assertEquals("BACK10", intent.getStringExtra("COUPON"));
        CouponRedemptionGraphActivity graph = Robolectric.buildActivity(CouponRedemptionGraphActivity.class, intent).setup().get();
        StubBackEnd.await(() -> ((TextView) graph.findViewById(R.id.usageTotalTV)).length() > 0);
        int uses = 0;
        for (JsonElement e : orders()) {
            JsonObject o = e.getAsJsonObject();
            LocalDate when = LocalDate.parse(o.get("orderDate").getAsString().substring(0, 10), DAY);
            // An order without a couponCode counts as an empty code; uses must be at location 1,
            // on or after the range start, and not cancelled.
            uses += "BACK10".equals(o.has("couponCode") ? o.get("couponCode").getAsString() : "") && o.get("restLocationId").getAsInt() == 1
                    && !when.isBefore(LocalDate.now().minusDays(6)) && !o.get("statusName").getAsString().equals("Cancelled") ? 1 : 0;
        }
        assertEquals("BACK10 was used " + uses + " times", ((TextView) graph.findViewById(R.id.usageTotalTV)).getText().toString());
        // One bar per day of the seven-day range.
        assertEquals(7, bars(graph.findViewById(R.id.usageBC)).size());
    }

    @SuppressWarnings("unchecked")
    private static List<me.ithebk.barchart.BarChartModel> bars(View chart) throws Exception {
        Field field = me.ithebk.barchart.BarChart.class.getDeclaredField("bars");
        field.setAccessible(true);
        return (List<me.ithebk.barchart.BarChartModel>) field.get(chart);
    }

    @Test
    public void consolidatedReportDrawsElevenChartsEachScaledToItsMaximum() throws Exception {
        CouponRedemptionRateActivity picker = Robolectric.buildActivity(CouponRedemptionRateActivity.class,
                new Intent().putExtra("REPORT", "consolidated")).setup().get();
        // The consolidated mode hides the coupon section, so only restaurants and dates are
        // chosen.
        assertEquals(View.GONE, picker.findViewById(R.id.couponsLL).getVisibility());
        row(picker.findViewById(R.id.restaurantsRV), 0).findViewById(R.id.statusCHB).performClick();
        row(picker.findViewById(R.id.restaurantsRV), 1).findViewById(R.id.statusCHB).performClick();
        ((TextView) picker.findViewById(R.id.startdateED)).setText(weekAgo);
        ((TextView) picker.findViewById(R.id.enddateED)).setText(today);
        picker.findViewById(R.id.showBT).performClick();
        // Idling lets the picker start the report activity before its intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ConsolidateGraphActivity report = Robolectric.buildActivity(ConsolidateGraphActivity.class, Screens.started()).setup().get();
        int[] charts = {R.id.barChart, R.id.barChartTotal, R.id.barChartDailyAvgOrderValue, R.id.barChartdailyDeliveryOrderCount,
                R.id.barChartdailyDeliveryOrderValue, R.id.barChartdailyPickupOrderCount, R.id.barChartdailyPickupOrderValue,
                R.id.barChartCashOrder, R.id.barChartdailyCashOrderValue, R.id.barChartDailyRepeatOrdersCount, R.id.barChartDailyRepeatOrdersValue};
        // Waits until the first chart has its 7 bars; the checked reflection exception is wrapped
        // so the poll can fail as an assertion.
        StubBackEnd.await(() -> {
            try {
                return bars(report.findViewById(R.id.barChart)).size() == 7;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        for (int chart : charts) {
            List<me.ithebk.barchart.BarChartModel> bars = bars(report.findViewById(chart));
            assertEquals(7, bars.size());
            // Every chart is scaled so its tallest bar is exactly 100, whatever its raw daily
            // values.
            assertEquals(100, bars.stream().mapToInt(me.ithebk.barchart.BarChartModel::getBarValue).max().getAsInt());
        }
    }
}
