/*
 * Stand-in for the device and its user (the start). It starts the stub back end, points the app's
 * base-URL setting at it, launches SplashActivity under Robolectric and then acts as a person at
 * the screen: one command per line on standard input, answers on standard output (see README).
 * It adds nothing to the app; it only does what a device and a person do.
 */
package com.bradevan.restaurant.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

public class Device {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(DeviceSession.class);
        result.getFailures().forEach(f -> System.out.println("device stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
