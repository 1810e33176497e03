/*
 * Stub back end, Menu tab: the chain's menus (some shared by locations), their categories with
 * sizes p1-p6, and the categories' items with a price per size (-99 for a size not used), add-ons
 * and open (1) / closed (2) status.
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MenuCalls {

    private MenuCalls() {
    }

    static void install(StubServer s) {
        s.calls.put("MenuForChainId", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("menus")) {
                JsonObject menu = e.getAsJsonObject();
                for (JsonElement location : menu.getAsJsonArray("locations")) {
                    JsonObject row = new JsonObject();
                    row.add("id", menu.get("id"));
                    row.add("name", menu.get("name"));
                    row.add("desc", menu.get("desc"));
                    row.addProperty("restLocId", location.getAsString());
                    row.add("restaurantName", AccountCalls.location(s, location.getAsLong()).get("name"));
                    rows.add(row);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("menus", rows);
            return reply;
        });
        s.calls.put("SaveMenu", r -> {
            JsonObject data = r.getAsJsonObject("data").getAsJsonObject("saveData");
            JsonObject menu = OrderCalls.find(s.db.getAsJsonArray("menus"), "id", data.get("id").getAsLong(), "No menu ");
            if (StubServer.str(data, "name").trim().isEmpty()) {
                throw new StubServer.Failure("A menu needs a name");
            }
            menu.add("name", data.get("name"));
            menu.add("desc", data.get("desc"));
            return saved("Menu saved");
        });
        s.calls.put("GetMenuDetail", r -> {
            JsonObject menu = OrderCalls.find(s.db.getAsJsonArray("menus"), "id", r.getAsJsonObject("data").get("menuId").getAsLong(), "No menu ");
            JsonArray cats = new JsonArray();
            for (JsonObject cat : sorted(menu.getAsJsonArray("categories"))) {
                JsonObject row = cat.deepCopy();
                row.remove("items");
                cats.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("catList", cats);
            reply.add("name", menu.get("name"));
            return reply;
        });
        s.calls.put("SaveMenuCategory", r -> {
            for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("data")) {
                JsonObject data = e.getAsJsonObject();
                JsonObject cat = category(s, data.get("catId").getAsLong());
                for (String key : new String[]{"catName", "description", "discontinued", "displaySeq"}) {
                    if (data.has(key) && !data.get(key).isJsonNull()) {
                        cat.add(key, data.get(key));
                    }
                }
            }
            return saved("Category saved");
        });
        s.calls.put("GetItemDetailByCatId", r -> {
            JsonObject reply = new JsonObject();
            JsonArray items = new JsonArray();
            sorted(category(s, r.getAsJsonObject("data").get("catId").getAsLong()).getAsJsonArray("items")).forEach(items::add);
            reply.add("itemlist", items);
            return reply;
        });
        s.calls.put("SaveMenuItem", r -> {
            for (JsonElement e : r.getAsJsonObject("data").getAsJsonArray("saveData")) {
                JsonObject data = e.getAsJsonObject();
                JsonObject cat = category(s, data.get("catId").getAsLong());
                JsonObject item = OrderCalls.find(cat.getAsJsonArray("items"), "id", data.get("id").getAsLong(), "No item ");
                item.add("name", data.get("name"));
                item.add("desc", data.get("desc"));
                item.add("displaySeq", data.get("displaySeq"));
                item.addProperty("status", Integer.parseInt(StubServer.str(data, "status")));
                item.addProperty("specialOffer", StubServer.str(data, "specialOffer"));
                for (int p = 1; p <= 6; p++) {
                    String price = StubServer.str(data, "p" + p);
                    if (!price.isEmpty() && !price.equals("null")) {
                        item.addProperty("p" + p, Double.parseDouble(price));
                    }
                }
            }
            return saved("Item saved");
        });
    }

    static JsonObject saved(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("isSuccess", "1");
        reply.addProperty("message", message);
        return reply;
    }

    static List<JsonObject> sorted(JsonArray rows) {
        List<JsonObject> list = new ArrayList<>();
        rows.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparingInt(o -> o.get("displaySeq").getAsInt()));
        return list;
    }

    static JsonObject category(StubServer s, long id) throws StubServer.Failure {
        for (JsonElement menu : s.db.getAsJsonArray("menus")) {
            for (JsonElement cat : menu.getAsJsonObject().getAsJsonArray("categories")) {
                if (cat.getAsJsonObject().get("catId").getAsLong() == id) {
                    return cat.getAsJsonObject();
                }
            }
        }
        throw new StubServer.Failure("No category " + id);
    }
}
