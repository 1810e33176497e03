/*
 * Stub back end, Support tab: the chain's discounts and coupons (listed, paged, inserted for a
 * new id, updated otherwise).
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class SupportCalls {

    private SupportCalls() {
    }

    static void install(StubServer s) {
        s.calls.put("GetChainDiscount", r -> {
            JsonObject reply = new JsonObject();
            reply.add("discounts", s.db.get("discounts"));
            return reply;
        });
        s.calls.put("SaveDiscount", r -> {
            JsonObject data = r.getAsJsonObject("data").getAsJsonObject("saveData").deepCopy();
            JsonObject lookup = data.getAsJsonObject("lookup");
            if (lookup == null || lookup.get("lookupId") == null || lookup.get("lookupId").isJsonNull()) {
                throw new StubServer.Failure("A discount needs a type");
            }
            data.add("locList", data.remove("loclist"));
            data.remove("chainId");
            save(s.db.getAsJsonArray("discounts"), data, "id", 401);
            return MenuCalls.saved("Discount saved");
        });
        s.calls.put("GetChainCoupon", r -> {
            int offset = r.getAsJsonObject("data").get("offset").getAsInt();
            int page = s.db.get("couponPage").getAsInt();
            JsonArray all = s.db.getAsJsonArray("coupons");
            JsonArray coupons = new JsonArray();
            for (int i = Math.max(0, offset); i < Math.min(all.size(), offset + page); i++) {
                coupons.add(all.get(i));
            }
            JsonObject reply = new JsonObject();
            reply.add("coupons", coupons);
            return reply;
        });
        s.calls.put("SaveCoupon", r -> {
            JsonObject data = r.getAsJsonObject("data").getAsJsonObject("saveData").deepCopy();
            if (StubServer.str(data, "couponName").trim().isEmpty() || StubServer.str(data, "couponCode").trim().isEmpty()) {
                throw new StubServer.Failure("A coupon needs a name and a code");
            }
            data.addProperty("discount", Double.parseDouble(StubServer.str(data, "discount")));
            data.remove("changeStatus");
            data.remove("createdBy");
            save(s.db.getAsJsonArray("coupons"), data, "id", 301);
            return MenuCalls.saved("Coupon saved");
        });
    }

    static void installAlerts(StubServer s) {
        s.calls.put("GetAlertsDetailsByRestLocId", r -> {
            long location = r.getAsJsonObject("data").get("restLocationId").getAsLong();
            JsonArray alerts = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("alerts")) {
                if (e.getAsJsonObject().get("restLocationId").getAsLong() == location) {
                    alerts.add(e);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("restLocationAlerts", alerts);
            return reply;
        });
        s.calls.put("SaveAlert", r -> {
            JsonObject data = r.getAsJsonObject("data").getAsJsonObject("saveData");
            long location = data.get("restLocationId").getAsLong();
            AccountCalls.location(s, location);
            for (JsonElement e : data.getAsJsonArray("alert")) {
                JsonObject alert = e.getAsJsonObject().deepCopy();
                alert.remove("changeStatus");
                alert.addProperty("restLocationId", location);
                alert.addProperty("lookupAlertId", StubServer.str(alert, "lookupAlertId"));
                long id = 0;
                try {
                    id = Long.parseLong(StubServer.str(alert, "restAlertId"));
                } catch (NumberFormatException newAlert) {
                    // no id yet: a new alert
                }
                boolean known = false;
                for (JsonElement old : s.db.getAsJsonArray("alerts")) {
                    known |= old.getAsJsonObject().get("restAlertId").getAsLong() == id;
                }
                if (!known) {
                    alert.remove("restAlertId");
                }
                save(s.db.getAsJsonArray("alerts"), alert, "restAlertId", 601);
                alert.addProperty("restAlertId", alert.get("restAlertId").getAsString());
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("message", "Alert saved");
            return reply;
        });
    }

    /** Updates the row with the same id, or adds the row under a new id when it has none yet. */
    static void save(JsonArray rows, JsonObject row, String key, long firstId) throws StubServer.Failure {
        long id = row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsLong() : 0;
        if (id > 0) {
            JsonObject old = OrderCalls.find(rows, key, id, "Nothing to update with id ");
            for (String field : row.keySet()) {
                old.add(field, row.get(field));
            }
            return;
        }
        long next = firstId;
        for (JsonElement e : rows) {
            next = Math.max(next, e.getAsJsonObject().get(key).getAsLong() + 1);
        }
        row.addProperty(key, next);
        rows.add(row);
    }
}
