package com.lorletix.assistant.launcher;

import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The OS power service as the launcher plays it, installed as a Robolectric shadow
 * (src/test/resources/robolectric.properties): besides what ShadowPowerManager does, a shutdown
 * (PowerManager.shutdown, hidden API) is recorded with its arguments instead of being dropped.
 */
@Implements(PowerManager.class)
public class PowerHost extends ShadowPowerManager {
    private static final List<String> SHUTDOWNS = Collections.synchronizedList(new ArrayList<>());

    /** The shutdowns asked for, in order: "confirm=BOOL reason=REASON wait=BOOL". */
    public static List<String> shutdowns() {
        return new ArrayList<>(SHUTDOWNS);
    }

    @Implementation
    protected void shutdown(boolean confirm, String reason, boolean wait) {
        SHUTDOWNS.add("confirm=" + confirm + " reason=" + reason + " wait=" + wait);
    }

    @Resetter
    public static void reset() {
        SHUTDOWNS.clear();
        ShadowPowerManager.reset();
    }
}
