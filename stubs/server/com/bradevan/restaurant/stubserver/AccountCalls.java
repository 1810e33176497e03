/*
 * Stub back end, Account tab: each location's open (1) / closed (0) mask for this year, one
 * character a day; today's character is its status today.
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class AccountCalls {

    private AccountCalls() {
    }

    static void install(StubServer s) {
        s.calls.put("GetLocationStatusToday", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement id : r.getAsJsonObject("data").getAsJsonArray("locList")) {
                String mask = mask(s, location(s, id.getAsLong()));
                JsonObject row = new JsonObject();
                row.addProperty("RestLocationId", id.getAsString());
                row.addProperty("isOpen", String.valueOf(mask.charAt(today()) == '1'));
                row.addProperty("ThisYearMask", mask);
                row.addProperty("LocationDate", LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
                list.add(row);
            }
            JsonObject reply = new JsonObject();
            reply.add("restlist", list);
            return reply;
        });
        s.calls.put("GetlocationCalendar", r -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("thisYearMask", mask(s, location(s, r.getAsJsonObject("data").get("locationId").getAsLong())));
            return reply;
        });
        s.calls.put("SetLocationStatusToday", r -> {
            JsonObject data = r.getAsJsonObject("data");
            JsonObject location = location(s, data.get("locationId").getAsLong());
            String mask = StubServer.str(data, "CalendarMask");
            if (mask.length() != LocalDate.now().lengthOfYear() || !mask.matches("[01]*")) {
                throw new StubServer.Failure("The calendar must have one 0 or 1 for each day of this year");
            }
            location.addProperty("mask", mask);
            location.addProperty("active", mask.charAt(today()) == '1' ? 1 : 0);
            return null;
        });
    }

    static int today() {
        return LocalDate.now().getDayOfYear() - 1;
    }

    /** This year's mask of a location; it starts as every day open or closed as the location is now. */
    static String mask(StubServer s, JsonObject location) {
        if (!location.has("mask")) {
            char c = location.get("active").getAsInt() == 1 ? '1' : '0';
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < LocalDate.now().lengthOfYear(); i++) {
                b.append(c);
            }
            location.addProperty("mask", b.toString());
        }
        return location.get("mask").getAsString();
    }

    static JsonObject location(StubServer s, long id) throws StubServer.Failure {
        for (JsonElement e : s.db.getAsJsonObject("chain").getAsJsonArray("locations")) {
            if (e.getAsJsonObject().get("id").getAsLong() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure("No location " + id);
    }
}
