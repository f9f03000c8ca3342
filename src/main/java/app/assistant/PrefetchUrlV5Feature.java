/*
 * Flag PREFETCH_URL_V5, available only when MULTI_PROFILE is enabled and the inherited
 * availability check also passes.
 */
package app.assistant;

public final class PrefetchUrlV5Feature extends FeatureFlag {

    public PrefetchUrlV5Feature() {
        super("PREFETCH_URL_V5", "PREFETCH_URL_V5");
    }

    @Override
    public boolean isAvailable() {
        if (!FeatureFlags2.isEnabled("MULTI_PROFILE")) {
            return false;
        }
        return super.isAvailable();
    }
}
