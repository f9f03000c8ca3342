/*
 * Process-wide scope backed by the application context's injector. getInstance creates it lazily
 * with double-checked locking on the volatile instance field, so threads racing on first use all
 * get one object. acquire pushes this scope onto the injector's stack and returns that stack.
 * release pops it and ignores a null token.
 */
package app.assistant;

import android.content.Context;

public class SharedInjector extends BaseContextScope
    implements ContextualScope
{
    public static volatile ScopedSharedInjector subclassInstance; 

    public static SharedInjector getInstance() {
        if (instance == null) {
            synchronized (SharedInjector.class) {
                if (instance == null) {
                    // Takes the injector cached for the application context in Injector's weak
                    // cache.
                    Injector injector = Injector.get(AppContext.get());
                    instance = new SharedInjector(injector);
                }
            }
        }
        return instance;
    }
    public volatile static SharedInjector instance;

    @Override
    public final ScopeStack acquire() {
        Injector fbinjector = ((DelegatingInjector)this).injector;
        fbinjector.getStack().entries.add((ContextualScope)this);
        return fbinjector.getStack();
    }

    @Override
    public final Context getContext() {
        return AppContext.get();
    }

    @Override
    public final void release(Object obj) {
        ScopeStack scopeStack = (ScopeStack)obj;
        if (scopeStack != null) {
            scopeStack.pop();
        }
    }

    public SharedInjector(Injector injector) {
        super(injector);
    }
}
