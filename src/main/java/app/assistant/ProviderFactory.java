package app.assistant;

import android.app.Application;
import android.content.Context;

/**
 * The factories of the injection runtime, by kind: 0 a ScopeFactory, 1 the AppScope and 2 the
 * ScopeRegistry of a container's injector, 3 the injector of a context (the root injector for the
 * application, the shared injector for any other context).
 */
public final class ProviderFactory implements Factory {
    private static volatile RootInjector root;

    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create(Object input) {
        switch (kind) {
            case 0:
                return new ScopeFactory(injectorOf(input));
            case 1:
                return new AppScope(injectorOf(input));
            case 2:
                return new ScopeRegistry(injectorOf(input));
            default:
                return injectorFor((Context) input);
        }
    }

    private static Injector injectorOf(Object input) {
        return input instanceof ScopeContainer ? ((ScopeContainer) input).injector : (Injector) input;
    }

    private static Injector injectorFor(Context context) {
        if (context instanceof Application || context == AppContext.getApplication() || context == AppContext.get()) {
            RootInjector injector = root;
            if (injector == null) {
                synchronized (ProviderFactory.class) {
                    injector = root;
                    if (injector == null) {
                        injector = new RootInjector();
                        root = injector;
                    }
                }
            }
            return injector;
        }
        return SharedInjector.getInstance();
    }
}
