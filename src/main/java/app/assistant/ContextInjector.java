/*
 * Scope that holds one Context and delegates injection to a wrapped injector. acquire pushes this
 * scope onto the delegate's stack and returns that stack, and release pops the stack passed back
 * to it.
 */
package app.assistant;

import android.content.Context;

public final class ContextInjector extends BaseContextScope
    implements ContextualScope
{
    public final Context context;

    public ContextInjector(Context context1, Injector injector)
    {
        super(injector);
        context = context1;
    }

    @Override
    public final ScopeStack acquire()
    {
        ScopeStack scopestack = ((DelegatingInjector) (this)).injector.getStack();
        scopestack.entries.add(this);
        return scopestack;
    }

    @Override
    public final Context getContext()
    {
        return context;
    }

    @Override
    public final void release(Object token)
    {
        ((ScopeStack)token).pop();
    }
}
