// Stand-in for com.facebook.common.time.RealtimeSinceBootClock: the elapsed-realtime clock, in
// milliseconds since boot.
package com.facebook.common.time;

import android.os.SystemClock;

public final class RealtimeSinceBootClock {
    public static final RealtimeSinceBootClock INSTANCE = new RealtimeSinceBootClock();

    public long now() {
        return SystemClock.elapsedRealtime();
    }
}
