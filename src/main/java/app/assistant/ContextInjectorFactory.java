/*
 * Factory that turns a Context into a ContextInjector wrapping the owning registry's injector;
 * ScopeRegistry uses it to fill its weak per-context cache.
 */
package app.assistant;

import android.content.Context;

public final class ContextInjectorFactory
    implements Factory
{
    public final ScopeRegistry registry;

    public ContextInjectorFactory(ScopeRegistry registry)
    {
        this.registry = registry;
    }

    @Override
    public final Object create(Object obj)
    {
        // Any argument that is not a Context fails here with ClassCastException.
        Context context = (Context)obj;
        Injector injector = registry.injector;
        return new ContextInjector(context, injector);
    }
}
