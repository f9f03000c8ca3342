package app.assistant;

import android.os.Handler;
import android.os.Looper;

/**
 * The system info cached for a while on the main thread; clearRunnable (ClearSystemInfoRunnable)
 * drops it, cancelling any pending post of itself first.
 */
public final class SystemInfo {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Runnable clearRunnable = new ClearSystemInfoRunnable();
    public static volatile Object cachedInfo;

    private SystemInfo() {
    }
}
