package app.assistant;

import android.os.Bundle;

/** Bundle construction. */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle newBundle() {
        return new Bundle();
    }
}
