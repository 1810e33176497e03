/*
 * Stub back end, one location's set-up: its weekly schedule (a schedule type per weekday) and
 * its delivery zones.
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class LocationCalls {

    private static final String[] DAYS = {"MonSchedule", "TueSchedule", "WedSchedule", "ThuSchedule", "FriSchedule", "SatSchedule", "SunSchedule"};

    private LocationCalls() {
    }

    static void install(StubServer s) {
        s.calls.put("GetLocationdetails", r -> {
            JsonObject reply = new JsonObject();
            reply.add("calendar", calendar(s, r.getAsJsonObject("data").get("locationId").getAsLong()));
            reply.add("lstSchedule", s.db.get("schedules"));
            return reply;
        });
        s.calls.put("SaveWeeklySchedule", r -> {
            JsonObject data = r.getAsJsonObject("data").getAsJsonObject("SaveData");
            JsonObject calendar = calendar(s, data.get("RestLocationId").getAsLong());
            for (String day : DAYS) {
                long chosen = data.get(day).getAsLong();
                OrderCalls.find(s.db.getAsJsonArray("schedules"), "restScheduleId", chosen, "No schedule ");
                calendar.addProperty(day, chosen);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("responseMsg", "Weekly schedule saved");
            return reply;
        });
        s.calls.put("GetServiceByLocID", r -> {
            long location = r.getAsJsonObject("data").get("locationId").getAsLong();
            JsonArray services = new JsonArray();
            for (JsonElement e : s.db.getAsJsonArray("services")) {
                if (e.getAsJsonObject().get("RestLocationId").getAsLong() == location) {
                    services.add(e);
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("lstService", services);
            return reply;
        });
        s.calls.put("SaveDeliveryZone", r -> {
            JsonObject data = r.getAsJsonObject("data");
            long location = data.get("restLocationId").getAsLong();
            for (JsonElement e : data.getAsJsonArray("deliveryZones")) {
                JsonObject zone = e.getAsJsonObject();
                JsonObject stored = zone(s, location, zone.get("id").getAsLong());
                stored.add("fixedCharge", zone.get("fixedCharge"));
                stored.add("status", zone.get("status"));
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("responseMsg", "Delivery zones saved");
            return reply;
        });
    }

    static JsonObject calendar(StubServer s, long location) throws StubServer.Failure {
        return OrderCalls.find(s.db.getAsJsonArray("calendars"), "RestLocationId", location, "No schedule for location ");
    }

    static JsonObject zone(StubServer s, long location, long id) throws StubServer.Failure {
        for (JsonElement e : s.db.getAsJsonArray("services")) {
            JsonObject service = e.getAsJsonObject();
            if (service.get("RestLocationId").getAsLong() == location) {
                for (JsonElement z : service.getAsJsonArray("DeliveryZones")) {
                    if (z.getAsJsonObject().get("id").getAsLong() == id) {
                        return z.getAsJsonObject();
                    }
                }
            }
        }
        throw new StubServer.Failure("No delivery zone " + id + " at location " + location);
    }
}
