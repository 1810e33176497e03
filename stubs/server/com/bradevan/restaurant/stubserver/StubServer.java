/*
 * Stand-in for the restaurant back end (and the message back end) on 127.0.0.1. It speaks the
 * app's protocol: a POST to <Call>.imsvc carries {"postData": base64(gzip(json))} and gets
 * {"serviceStatus", "message", "data": base64(gzip(json))}; "S" is success and every failure has a
 * message. Its data lives in memory, loaded from seed.json, and each call works on it.
 */
package com.bradevan.restaurant.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class StubServer {

    /** A call's work: the decoded request in, the reply's data out (null for none). */
    interface Call {
        Object handle(JsonObject request) throws Failure;
    }

    /** A refused call: its message goes back with status "F". */
    static class Failure extends Exception {
        Failure(String message) {
            super(message);
        }
    }

    public final JsonObject db;
    final Set<String> sessions = new HashSet<>();
    final Map<String, Call> calls = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final AtomicInteger served = new AtomicInteger();
    private static final JsonParser PARSER = new JsonParser();
    private final Gson gson = new Gson();
    private HttpServer http;

    public StubServer() {
        InputStream seed = StubServer.class.getResourceAsStream("/seed.json");
        db = PARSER.parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        calls.put("DoRestManagerLogin", this::login);
        calls.put("LogoutManager", r -> {
            sessions.remove(str(r, "tId"));
            return null;
        });
        calls.put("UpdateWebsite", r -> {
            array(db, "websiteUpdates").add(str(r, "chainId"));
            return null;
        });
        AccountCalls.install(this);
        OrderCalls.install(this);
        MenuCalls.install(this);
        SupportCalls.install(this);
        SupportCalls.installAlerts(this);
        LocationCalls.install(this);
        ReportCalls.install(this);
        CustomerCalls.install(this);
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one); returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** How many requests have been answered. */
    public int served() {
        return served.get();
    }

    /** Whether a request is being answered now. */
    public boolean busy() {
        return inFlight.get() > 0;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            served.incrementAndGet();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        JsonObject reply = new JsonObject();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".imsvc", "");
        Call call = calls.get(name);
        if (name.equals("smsToCustomer")) {
            synchronized (db) {
                reply = CustomerCalls.sms(db, PARSER.parse(body).getAsJsonArray());
            }
            send(exchange, reply);
            return;
        }
        try {
            if (call == null) {
                throw new Failure("Unknown service " + name);
            }
            JsonObject request = PARSER.parse(unpack(PARSER.parse(body)
                    .getAsJsonObject().get("postData").getAsString())).getAsJsonObject();
            // Most calls carry the session as tId, the menu categories' ones as userToken.
            if (!name.equals("DoRestManagerLogin") && !sessions.contains(str(request, "tId")) && !sessions.contains(str(request, "userToken"))) {
                throw new Failure("Your session has expired. Please sign in again.");
            }
            Object data;
            synchronized (db) {
                data = call.handle(request);
            }
            reply.addProperty("serviceStatus", "S");
            reply.addProperty("message", "Success");
            reply.addProperty("data", data == null ? null : pack(gson.toJson(data)));
        } catch (Failure f) {
            reply.addProperty("serviceStatus", "F");
            reply.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            reply.addProperty("serviceStatus", "F");
            reply.addProperty("message", "Bad request: " + e);
        }
        send(exchange, reply);
    }

    private void send(HttpExchange exchange, JsonObject reply) throws IOException {
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Object login(JsonObject request) throws Failure {
        JsonObject data = request.getAsJsonObject("data");
        for (JsonElement e : db.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject();
            if (str(user, "userName").equalsIgnoreCase(str(data, "userName"))
                    && str(user, "password").equals(str(data, "password"))) {
                String token = UUID.randomUUID().toString();
                sessions.add(token);
                JsonObject reply = new JsonObject();
                reply.add("chainDetailsData", db.getAsJsonObject("chain"));
                reply.add("roleName", user.get("roleName"));
                reply.addProperty("tId", token);
                reply.add("userId", user.get("userId"));
                reply.add("userName", user.get("userName"));
                return reply;
            }
        }
        throw new Failure("Invalid user name or password");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray array(JsonObject o, String key) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static String pack(String json) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.getEncoder().encodeToString(bytes.toByteArray());
    }

    static String unpack(String data) {
        try {
            return new String(readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(
                    Base64.getMimeDecoder().decode(data)))), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("postData is not base64 of gzip", e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
