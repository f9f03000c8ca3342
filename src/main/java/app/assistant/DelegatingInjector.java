/*
 * Injector that forwards stack, container and unwrap calls to a wrapped injector. The forwarding
 * methods are final, so every subclass uses the delegate's stack and container.
 */
package app.assistant;

public abstract class DelegatingInjector extends Injector {
    public final Injector injector;

    @Override
    public final ScopeStack getStack() {
        Injector a0 = injector;
        return a0.getStack();
    }

    @Override
    public final ScopeContainer getContainer() {
        Injector a0 = injector;
        return a0.getContainer();
    }

    @Override
    public final Scope unwrap() {
        Injector a0 = injector;
        return a0.unwrap();
    }

    public DelegatingInjector(Injector injector)
    {
        this.injector = injector;        
    }
}
