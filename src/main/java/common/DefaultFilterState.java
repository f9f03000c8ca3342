package common;

import android.content.Intent;
import android.util.Log;

import java.util.concurrent.atomic.AtomicInteger;

/** Logs each rejected intent as a warning and counts them. */
public final class DefaultFilterState implements FilterState {
    private final AtomicInteger rejected = new AtomicInteger();

    public DefaultFilterState() {
    }

    /** The argument is ignored (the constructor marker of the callers). */
    public DefaultFilterState(int marker) {
    }

    @Override
    public void onRejected(Intent intent, String reason) {
        rejected.incrementAndGet();
        Log.w("TrustPolicy", "Rejected " + (intent == null ? null : intent.getAction()) + ": " + reason);
    }

    @Override
    public int rejectedCount() {
        return rejected.get();
    }
}
