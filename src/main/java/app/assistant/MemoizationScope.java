package app.assistant;

/**
 * Remembered layout policies. The policy object itself comes from {@link #policyFactory}, which
 * the UI side installs: a two-argument function (placement, alignment) returning the policy.
 */
public final class MemoizationScope {
    public static volatile Object policyFactory;

    private MemoizationScope() {
    }

    /** The policy for placement and alignment, made again only when one of them changed. */
    @SuppressWarnings("unchecked")
    public static <T> T createPolicy(Object placement, ChangeTracker composer, Object alignment, int flags) {
        boolean changed = composer.changed(placement) | composer.changed(alignment);
        Object policy = composer.rememberedValue();
        if (changed || policy == EmptyMarker.EMPTY) {
            Object factory = policyFactory;
            if (factory == null) {
                throw new IllegalStateException("No layout policy factory: set MemoizationScope.policyFactory");
            }
            policy = ComposeCalls.invoke(factory, placement, alignment);
            composer.updateRememberedValue(policy);
        }
        return (T) policy;
    }
}
