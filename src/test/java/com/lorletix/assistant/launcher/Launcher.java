package com.lorletix.assistant.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The program's start: Robolectric plays the Android system, boots the app from its manifest and
 * delivers what the command line names (see {@link Delivery} and the README).
 */
public final class Launcher {
    private Launcher() {
    }

    static String[] args() {
        String joined = System.getProperty("launch.args", "");
        return joined.isEmpty() ? new String[0] : joined.split("\0", -1);
    }

    public static void main(String[] argv) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // AppHost runs in Robolectric's own class loader, which sees a fresh copy of this class:
        // the arguments travel as a system property.
        System.setProperty("launch.args", String.join("\0", argv));
        Result result = new JUnitCore().run(Request.aClass(AppHost.class));
        for (Failure failure : result.getFailures()) {
            System.out.println("launch failed: " + failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
