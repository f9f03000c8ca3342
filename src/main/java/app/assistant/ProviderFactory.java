package app.assistant;

import android.content.Context;

/**
 * The factories of the injector's scope objects, by kind: 0 ScopeFactory, 1 AppScope and
 * 2 ScopeRegistry (each made from the container's injector), 3 the injector of a Context.
 */
public final class ProviderFactory implements Factory {
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object input) {
        switch (kind) {
            case 0:
                return new ScopeFactory((Injector) input);
            case 1:
                return new AppScope((Injector) input);
            case 2:
                return new ScopeRegistry((Injector) input);
            default:
                // The context's own scope, over the process's root container.
                return new ContextInjector((Context) input, ScopeContainer.root());
        }
    }
}
