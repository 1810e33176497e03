package com.bradevan.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradevan.restaurant.stubserver.StubServer;
import com.bradevan.restaurant.web.WebService;

import java.util.function.BooleanSupplier;

/** Test helper: a fresh stub back end per test, with the app's base-URL setting pointed at it. */
public final class StubBackEnd {

    private static StubServer server;

    private StubBackEnd() {
    }

    public static void start() throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new StubServer();
        System.setProperty(WebService.BASE_URL_SETTING, server.start(0));
        WebService.Companion.setMInstance(null);
        // ButterKnife re-enables clicks from a task on the main looper; a test that ends before it
        // runs would leave clicks off for the next test in this JVM.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    public static StubServer server() {
        return server;
    }

    /** Runs the main looper, 50 ms of app time a step, until the condition holds (network replies arrive there), 10 s at most. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the back end");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
