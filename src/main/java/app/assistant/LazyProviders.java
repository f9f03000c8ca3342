package app.assistant;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The two dispatchers ProviderSwitch makes, each made on first use: PRIMARY runs on the main
 * thread (ProviderSwitch 4), SECONDARY on a thread of its own (ProviderSwitch 5).
 */
public final class LazyProviders {
    public static final Lazy PRIMARY = LazyKt.lazy(() -> new ProviderSwitch(4).invoke());
    public static final Lazy SECONDARY = LazyKt.lazy(() -> new ProviderSwitch(5).invoke());

    private LazyProviders() {
    }
}
