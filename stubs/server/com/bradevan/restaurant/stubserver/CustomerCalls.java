/*
 * Stub back end, customers: the chain's customers searched and paged, one customer's figures
 * summed from the stored orders, generic coupons sent to customers, and the message back end's
 * smsToCustomer (plain JSON, not the .imsvc protocol), which stores each message it is sent.
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class CustomerCalls {

    private CustomerCalls() {
    }

    static void install(StubServer s) {
        s.calls.put("SearchCustomers", r -> {
            JsonObject data = r.getAsJsonObject("data");
            JsonObject criteria = data.getAsJsonObject("custSearchData");
            int offset = data.get("offset").getAsInt();
            int page = s.db.get("customerPage").getAsInt();
            JsonArray found = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("customers")) {
                JsonObject c = e.getAsJsonObject();
                if (OrderCalls.contains(StubServer.str(c, "fName") + " " + StubServer.str(c, "lName"), criteria, "name")
                        && OrderCalls.contains(StubServer.str(c, "phone"), criteria, "telephone")
                        && OrderCalls.contains(StubServer.str(c, "address"), criteria, "addr1")
                        && OrderCalls.contains(StubServer.str(c, "eMail"), criteria, "eMail")) {
                    found.add(c);
                }
            }
            JsonArray rows = new JsonArray();
            for (int i = Math.max(0, offset); i < Math.min(found.size(), offset + page); i++) {
                JsonObject c = found.get(i).getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("custId", c.get("custId").getAsString());
                row.add("fName", c.get("fName"));
                row.add("lName", c.get("lName"));
                row.add("telephone", c.get("phone"));
                row.add("eMail", c.get("eMail"));
                row.add("addr1", c.get("address"));
                row.addProperty("totalOrderCnt", orders(s.db, c.get("custId").getAsLong(), -1).size());
                rows.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("custList", rows);
            return reply;
        });
        s.calls.put("GetCustDetails", r -> {
            JsonObject data = r.getAsJsonObject("data");
            JsonObject c = OrderCalls.find(s.db.getAsJsonArray("customers"), "custId", data.get("custId").getAsLong(), "No customer ");
            JsonArray orders = orders(s.db, c.get("custId").getAsLong(), data.get("locationId").getAsLong());
            double used = 0;
            LocalDateTime last = null;
            for (JsonElement e : orders) {
                used += e.getAsJsonObject().get("total").getAsDouble();
                LocalDateTime day = LocalDateTime.parse(e.getAsJsonObject().get("orderDate").getAsString(), OrderCalls.ORDER_DATE);
                last = last == null || day.isAfter(last) ? day : last;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("CustId", c.get("custId").getAsString());
            reply.addProperty("CustomerName", StubServer.str(c, "fName") + " " + StubServer.str(c, "lName"));
            reply.add("Telephone", c.get("phone"));
            reply.add("Email", c.get("eMail"));
            reply.add("Address1", c.get("address"));
            reply.addProperty("NumberofOrders", String.valueOf(orders.size()));
            reply.addProperty("UsedAmount", OrderCalls.money(used));
            reply.addProperty("AverageOrder", OrderCalls.money(orders.size() == 0 ? 0 : used / orders.size()));
            reply.addProperty("LastOrder", last == null ? "" : last.format(OrderCalls.DAY));
            return reply;
        });
        s.calls.put("SendGenericCoupon", r -> {
            JsonArray sent = r.getAsJsonObject("data").getAsJsonArray("custData");
            if (sent == null || sent.size() == 0) {
                throw new StubServer.Failure("No customer to send the coupon to");
            }
            for (JsonElement e : sent) {
                JsonObject to = e.getAsJsonObject();
                JsonObject coupon = byText(s.db.getAsJsonArray("coupons"), "couponCode", StubServer.str(to, "couponCode"), "No coupon ");
                JsonObject customer = byText(s.db.getAsJsonArray("customers"), "eMail", StubServer.str(to, "email"), "No customer with the e-mail ");
                JsonObject row = new JsonObject();
                row.add("couponId", coupon.get("id"));
                row.add("couponCode", coupon.get("couponCode"));
                StubServer.array(customer, "coupons").add(row);
            }
            return null;
        });
    }

    /** smsToCustomer: each entry of the list is one message to its numbers; all are stored. */
    static JsonObject sms(JsonObject db, JsonArray messages) {
        JsonObject reply = new JsonObject();
        int count = 0;
        for (JsonElement e : messages) {
            JsonArray numbers = e.getAsJsonObject().getAsJsonArray("custNum");
            if (numbers == null || numbers.size() == 0 || StubServer.str(e.getAsJsonObject(), "message").trim().isEmpty()) {
                reply.addProperty("success", false);
                reply.addProperty("message", "Each message needs a number and a text");
                return reply;
            }
            count += numbers.size();
        }
        StubServer.array(db, "messages").addAll(messages);
        reply.addProperty("success", true);
        reply.addProperty("message", count + " message(s) sent");
        return reply;
    }

    /** A customer's orders, at one location or (-1) at all. */
    private static JsonArray orders(JsonObject db, long custId, long location) {
        JsonArray orders = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("orderList")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("custId").getAsLong() == custId && (location == -1 || o.get("restLocationId").getAsLong() == location)) {
                orders.add(o);
            }
        }
        return orders;
    }

    private static JsonObject byText(JsonArray rows, String key, String value, String missing) throws StubServer.Failure {
        for (JsonElement e : rows) {
            if (StubServer.str(e.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(missing + value);
    }
}
