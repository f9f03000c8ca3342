/* Stand-in for outside code (com.facebook.common.time.AwakeTimeSinceBootClock): not available from a served package. */
package com.facebook.common.time;

import android.os.SystemClock;

/** The clock that stops in deep sleep (uptime), in milliseconds since boot. */
public final class AwakeTimeSinceBootClock {
    public static final AwakeTimeSinceBootClock INSTANCE = new AwakeTimeSinceBootClock();

    public long now() {
        return SystemClock.uptimeMillis();
    }
}
