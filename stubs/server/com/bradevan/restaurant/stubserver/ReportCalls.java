/*
 * Stub back end, reports: per-day figures over the stored orders of the asked dates and locations
 * (and, for the coupon usage report, of the orders that redeemed the coupon).
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class ReportCalls {

    private static final DateTimeFormatter DAY_LABEL = DateTimeFormatter.ofPattern("MM/dd", Locale.US);

    private ReportCalls() {
    }

    static void install(StubServer s) {
        s.calls.put("GetOrderReport", r -> days(s.db, r.getAsJsonObject("data").getAsJsonObject("OrderReportDtls"), false));
        s.calls.put("GetCouponUsageReport", r -> days(s.db, r.getAsJsonObject("data").getAsJsonObject("OrderReportDtls"), true));
        s.calls.put("GetOrderDetailReport", r -> {
            JsonObject data = r.getAsJsonObject("data");
            String location = StubServer.str(data, "locationId");
            List<JsonObject> orders = orders(s.db, day(data, "fromDate"), day(data, "toDate"),
                    location.isEmpty() || location.equals("0") ? null : new HashSet<>(Arrays.asList(location)), null);
            JsonObject reply = totals(s.db, orders);
            int cancelled = 0;
            for (JsonElement e : s.db.getAsJsonArray("orderList")) {
                JsonObject o = e.getAsJsonObject();
                LocalDate when = LocalDate.parse(o.get("orderDate").getAsString(), OrderCalls.ORDER_DATE);
                cancelled += o.get("statusName").getAsString().equals("Cancelled") && !when.isBefore(day(data, "fromDate"))
                        && !when.isAfter(day(data, "toDate")) && (location.isEmpty() || location.equals("0")
                        || location.equals(o.get("restLocationId").getAsString())) ? 1 : 0;
            }
            reply.addProperty("cancelledOrders", cancelled);
            return reply;
        });
    }

    private static LocalDate day(JsonObject data, String key) throws StubServer.Failure {
        try {
            return LocalDate.parse(StubServer.str(data, key), OrderCalls.DAY);
        } catch (RuntimeException e) {
            throw new StubServer.Failure("Please choose the dates of the report");
        }
    }

    /** The day's figures: counts and amounts as the report screens read them. */
    static JsonObject totals(JsonObject db, List<JsonObject> orders) {
        int delivery = 0, pickup = 0, cash = 0, repeat = 0;
        double total = 0, deliveryAmt = 0, pickupAmt = 0, cashAmt = 0, repeatAmt = 0, discount = 0;
        for (JsonObject o : orders) {
            double amount = o.get("total").getAsDouble();
            total += amount;
            discount += o.get("discount").getAsDouble();
            if (o.get("restService").getAsString().equals("Delivery")) {
                delivery++;
                deliveryAmt += amount;
            } else if (o.get("restService").getAsString().equals("Pickup")) {
                pickup++;
                pickupAmt += amount;
            }
            if (o.get("paymentType").getAsString().equals("Cash")) {
                cash++;
                cashAmt += amount;
            }
            if (ordered(db, o)) {
                repeat++;
                repeatAmt += amount;
            }
        }
        int count = orders.size();
        JsonObject row = new JsonObject();
        row.addProperty("OrderCount", String.valueOf(count));
        row.addProperty("Total", OrderCalls.money(total));
        row.addProperty("AvgAmt", OrderCalls.money(count == 0 ? 0 : total / count));
        row.addProperty("DiscountTotal", OrderCalls.money(discount));
        row.addProperty("CashAmt", cash + "/" + OrderCalls.money(cashAmt));
        row.addProperty("DelAmt", delivery + "/" + OrderCalls.money(deliveryAmt));
        row.addProperty("PickupAmt", pickup + "/" + OrderCalls.money(pickupAmt));
        row.addProperty("RepeatOrders", (count - repeat) + "|" + repeat);
        row.addProperty("RepeatOrdersAmt", repeat + "/" + OrderCalls.money(repeatAmt));
        return row;
    }

    /** Whether the order's customer had ordered before it. */
    private static boolean ordered(JsonObject db, JsonObject order) {
        for (JsonElement e : db.getAsJsonArray("orderList")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("custId").equals(order.get("custId")) && o.get("orderId").getAsLong() < order.get("orderId").getAsLong()) {
                return true;
            }
        }
        return false;
    }

    static List<JsonObject> orders(JsonObject db, LocalDate from, LocalDate to, Set<String> locations, String coupon) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orderList")) {
            JsonObject o = e.getAsJsonObject();
            LocalDate when = LocalDate.parse(o.get("orderDate").getAsString(), OrderCalls.ORDER_DATE);
            if (!when.isBefore(from) && !when.isAfter(to) && !o.get("statusName").getAsString().equals("Cancelled")
                    && (locations == null || locations.contains(o.get("restLocationId").getAsString()))
                    && (coupon == null || coupon.equalsIgnoreCase(StubServer.str(o, "couponCode")))) {
                found.add(o);
            }
        }
        return found;
    }

    static JsonObject days(JsonObject db, JsonObject asked, boolean byCoupon) throws StubServer.Failure {
        LocalDate from = day(asked, "StartDt");
        LocalDate to = day(asked, "EndDt");
        String ids = StubServer.str(asked, "RestLocationIDs").trim();
        Set<String> locations = ids.isEmpty() ? null : new HashSet<>(Arrays.asList(ids.split("\\s*,\\s*")));
        if (byCoupon && StubServer.str(asked, "couponCode").isEmpty()) {
            throw new StubServer.Failure("Please choose a coupon");
        }
        JsonArray rows = new JsonArray();
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            JsonObject row = totals(db, orders(db, d, d, locations, byCoupon ? StubServer.str(asked, "couponCode") : null));
            row.addProperty("Date", d.format(DAY_LABEL));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("orderList", rows);
        return reply;
    }
}
