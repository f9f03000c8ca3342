package app.assistant;

/**
 * The injector of the application context: it owns the container and the per-thread scope
 * stacks that every other injector (SharedInjector, ContextInjector, AppScopeInjector) delegates
 * to.
 */
public final class RootInjector extends Injector {
    private final ScopeContainer container = new ScopeContainer(this);

    @Override
    public Scope unwrap() {
        return this;
    }

    @Override
    public ScopeStack getStack() {
        return (ScopeStack) container.stacks.get();
    }

    @Override
    public ContextualScope getProvider() {
        return SharedInjector.getInstance();
    }

    @Override
    public ScopeContainer getContainer() {
        return container;
    }
}
