/*
 * Stub back end, Orders tab: the chain's orders (made from the seed's order settings on start),
 * searched, windowed, read and changed; the chain's lookups; coupons for an order's customer.
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

final class OrderCalls {

    static final DateTimeFormatter ORDER_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy hh:mm:ss a", Locale.US);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    private OrderCalls() {
    }

    static void install(StubServer s) {
        makeOrders(s.db);
        s.calls.put("GetChainDetails", r -> {
            JsonObject reply = new JsonObject();
            reply.add("lookup", s.db.get("lookup"));
            return reply;
        });
        s.calls.put("SearchOrders", r -> search(s.db, r.getAsJsonObject("data").getAsJsonObject("orderSearchData")));
        s.calls.put("GetOrderInfo", r -> detail(s.db, order(s.db, r.getAsJsonObject("data").get("orderId").getAsLong())));
        s.calls.put("SetOrderStatus", r -> setStatus(s.db, r.getAsJsonObject("data").getAsJsonObject("orderStatus")));
        s.calls.put("GetCouponUserMustOwn", r -> {
            JsonObject customer = customer(s.db, order(s.db, r.getAsJsonObject("data").get("orderId").getAsLong()).get("custId").getAsLong());
            JsonArray coupons = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if ("T".equals(c.get("active").getAsString()) && !owns(customer, c.get("id").getAsInt())) {
                    JsonObject row = new JsonObject();
                    row.add("couponCode", c.get("couponCode"));
                    row.add("couponId", c.get("id"));
                    row.add("couponName", c.get("couponName"));
                    row.add("description", c.get("description"));
                    coupons.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("coupons", coupons);
            return reply;
        });
    }

    /** The seed's orders: "count" orders over the last "days" days, newest first by id. */
    static void makeOrders(JsonObject db) {
        JsonObject settings = db.getAsJsonObject("orders");
        JsonArray customers = db.getAsJsonArray("customers");
        JsonArray locations = db.getAsJsonObject("chain").getAsJsonArray("locations");
        JsonArray items = settings.getAsJsonArray("items");
        JsonArray services = settings.getAsJsonArray("services");
        JsonArray payments = settings.getAsJsonArray("payments");
        Random random = new Random(42);
        JsonArray orders = new JsonArray();
        int count = settings.get("count").getAsInt();
        for (int i = 0; i < count; i++) {
            int daysAgo = settings.get("days").getAsInt() * (count - 1 - i) / count;
            LocalDateTime when = LocalDate.now().minusDays(daysAgo).atTime(11 + random.nextInt(10), random.nextInt(60));
            JsonObject customer = customers.get(random.nextInt(customers.size())).getAsJsonObject();
            JsonObject location = locations.get(random.nextInt(locations.size())).getAsJsonObject();
            JsonObject order = new JsonObject();
            order.addProperty("orderId", 1001 + i);
            order.addProperty("orderNumber", "BC" + (1001 + i));
            order.addProperty("orderDate", when.format(ORDER_DATE));
            order.add("custId", customer.get("custId"));
            order.add("restLocationId", location.get("id"));
            order.add("restName", location.get("name"));
            String service = services.get(random.nextInt(services.size())).getAsString();
            order.addProperty("restService", service);
            order.add("paymentType", payments.get(random.nextInt(payments.size())));
            order.addProperty("statusName", daysAgo == 0 ? (i % 3 == 0 ? "Confirmed" : "Active") : (i % 11 == 0 ? "Cancelled" : "Delivered"));
            JsonArray lines = new JsonArray();
            double subTotal = 0;
            for (int n = 0, lineCount = 1 + random.nextInt(3); n < lineCount; n++) {
                JsonObject item = items.get(random.nextInt(items.size())).getAsJsonObject();
                JsonObject line = new JsonObject();
                line.add("name", item.get("name"));
                line.add("size", item.get("size"));
                line.addProperty("qty", 1 + random.nextInt(2));
                line.addProperty("price", money(item.get("price").getAsDouble() * line.get("qty").getAsInt()));
                subTotal += Double.parseDouble(line.get("price").getAsString());
                lines.add(line);
            }
            order.add("items", lines);
            double tax = subTotal * settings.get("taxRate").getAsDouble();
            double delivery = service.equals("Delivery") ? settings.get("deliveryCharge").getAsDouble() : 0;
            order.addProperty("subTotal", money(subTotal));
            order.addProperty("tax", money(tax));
            order.addProperty("deliveryCharge", money(delivery));
            // Every fourth order redeems one of the chain's coupons.
            JsonObject coupon = i % 4 == 0 ? db.getAsJsonArray("coupons").get(i / 4 % 2).getAsJsonObject() : null;
            double discount = coupon == null ? 0 : Math.min(subTotal, coupon.get("type").getAsString().equals("%")
                    ? subTotal * coupon.get("discount").getAsDouble() / 100 : coupon.get("discount").getAsDouble());
            if (coupon != null) {
                order.add("couponCode", coupon.get("couponCode"));
            }
            order.addProperty("discount", money(discount));
            order.addProperty("total", money(subTotal + tax + delivery - discount));
            orders.add(order);
        }
        db.add("orderList", orders);
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static JsonObject search(JsonObject db, JsonObject criteria) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("orderList")) {
            JsonObject order = e.getAsJsonObject();
            JsonObject customer = customer(db, order.get("custId").getAsLong());
            String name = customer.get("fName").getAsString() + " " + customer.get("lName").getAsString();
            LocalDate day = LocalDate.parse(order.get("orderDate").getAsString(), ORDER_DATE);
            double total = order.get("total").getAsDouble();
            if (contains(name, criteria, "custName") && contains(customer.get("phone").getAsString(), criteria, "phone")
                    && contains(customer.get("eMail").getAsString(), criteria, "custEmail")
                    && contains(order.get("orderNumber").getAsString(), criteria, "orderNumber")
                    && matches(order.get("statusName").getAsString(), criteria, "status")
                    && matches(order.get("restLocationId").getAsString(), criteria, "locationId")
                    && (blank(criteria, "fromDate") || !day.isBefore(LocalDate.parse(StubServer.str(criteria, "fromDate"), DAY)))
                    && (blank(criteria, "toDate") || !day.isAfter(LocalDate.parse(StubServer.str(criteria, "toDate"), DAY)))
                    && (blank(criteria, "totalFrom") || total >= Double.parseDouble(StubServer.str(criteria, "totalFrom")))
                    && (blank(criteria, "totalTo") || total <= Double.parseDouble(StubServer.str(criteria, "totalTo")))) {
                found.add(order);
            }
        }
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("orderId").getAsLong()).reversed());
        int start = Math.max(0, criteria.get("startRowIndex").getAsInt());
        int end = Math.min(found.size(), criteria.get("endRowIndex").getAsInt());
        JsonArray rows = new JsonArray();
        for (int i = start; i < end; i++) {
            JsonObject order = found.get(i);
            JsonObject customer = customer(db, order.get("custId").getAsLong());
            JsonObject row = new JsonObject();
            row.add("custEmail", customer.get("eMail"));
            row.add("custPhone", customer.get("phone"));
            row.addProperty("custname", customer.get("fName").getAsString() + " " + customer.get("lName").getAsString());
            row.add("orderId", order.get("orderId"));
            row.add("orderdate", order.get("orderDate"));
            row.add("ordernumber", order.get("orderNumber"));
            row.add("restService", order.get("restService"));
            row.add("statusName", order.get("statusName"));
            row.add("totalamt", order.get("total"));
            rows.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.add("orderList", rows);
        return reply;
    }

    private static boolean blank(JsonObject criteria, String key) {
        return StubServer.str(criteria, key).trim().isEmpty();
    }

    static boolean contains(String value, JsonObject criteria, String key) {
        return value.toLowerCase(Locale.US).contains(StubServer.str(criteria, key).trim().toLowerCase(Locale.US));
    }

    private static boolean matches(String value, JsonObject criteria, String key) {
        return blank(criteria, key) || value.equalsIgnoreCase(StubServer.str(criteria, key).trim());
    }

    static JsonObject detail(JsonObject db, JsonObject order) {
        JsonObject customer = customer(db, order.get("custId").getAsLong());
        JsonObject reply = order.deepCopy();
        reply.addProperty("custName", customer.get("fName").getAsString() + " " + customer.get("lName").getAsString());
        reply.add("custPhone", customer.get("phone"));
        reply.add("custEmail", customer.get("eMail"));
        reply.add("custAddress", customer.get("address"));
        return reply;
    }

    static JsonObject setStatus(JsonObject db, JsonObject change) throws StubServer.Failure {
        JsonObject order = order(db, change.get("orderId").getAsLong());
        String status = order.get("statusName").getAsString();
        String message;
        switch (StubServer.str(change, "status")) {
            case "confirm":
                if (!status.equals("Active")) {
                    throw new StubServer.Failure("Only an active order can be confirmed");
                }
                order.addProperty("statusName", "Confirmed");
                message = "Order " + order.get("orderNumber").getAsString() + " confirmed";
                break;
            case "cancel":
                if (!status.equals("Active") && !status.equals("Confirmed")) {
                    throw new StubServer.Failure("This order can no longer be cancelled");
                }
                order.addProperty("statusName", "Cancelled");
                order.addProperty("cancelReason", StubServer.str(change, "reason"));
                message = "Order " + order.get("orderNumber").getAsString() + " cancelled";
                break;
            case "sendCoupon":
                JsonObject customer = customer(db, order.get("custId").getAsLong());
                JsonObject coupon = coupon(db, change.get("couponId").getAsInt());
                JsonObject sent = new JsonObject();
                sent.add("couponId", coupon.get("id"));
                sent.add("couponCode", coupon.get("couponCode"));
                sent.add("orderId", order.get("orderId"));
                sent.add("text", change.get("emailText"));
                StubServer.array(customer, "coupons").add(sent);
                message = "Coupon " + coupon.get("couponName").getAsString() + " sent to " + customer.get("eMail").getAsString();
                break;
            default:
                throw new StubServer.Failure("Unknown order status " + StubServer.str(change, "status"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("responseMsg", message);
        return reply;
    }

    static boolean owns(JsonObject customer, int couponId) {
        for (JsonElement e : StubServer.array(customer, "coupons")) {
            if (e.getAsJsonObject().get("couponId").getAsInt() == couponId) {
                return true;
            }
        }
        return false;
    }

    static JsonObject order(JsonObject db, long id) throws StubServer.Failure {
        return find(db.getAsJsonArray("orderList"), "orderId", id, "No order ");
    }

    static JsonObject customer(JsonObject db, long id) {
        try {
            return find(db.getAsJsonArray("customers"), "custId", id, "No customer ");
        } catch (StubServer.Failure f) {
            throw new IllegalStateException(f.getMessage());
        }
    }

    static JsonObject coupon(JsonObject db, long id) throws StubServer.Failure {
        return find(db.getAsJsonArray("coupons"), "id", id, "No coupon ");
    }

    static JsonObject find(JsonArray rows, String key, long id, String missing) throws StubServer.Failure {
        for (JsonElement e : rows) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(missing + id);
    }
}
