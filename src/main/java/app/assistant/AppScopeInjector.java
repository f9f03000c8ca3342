/*
 * Scope bound to one AppScope. It reports the AppScope's context, and its acquire and release push
 * and pop the AppScope's scope context on the stack of the AppScope's injector.
 */
package app.assistant;

import android.content.Context;

public final class AppScopeInjector extends BaseContextScope
    implements ContextualScope
{
    public final AppScope scope;

    public AppScopeInjector(AppScope appscope, Injector injector)
    {
        super(injector);
        scope = appscope;
    }

    @Override
    public final ScopeStack acquire()
    {
        AppScope appscope = scope;
        ScopeStack stack = appscope.injector.getStack();
        AppScopeInjector scopeInjector = appscope.scopeContext;
        // Pushes appscope.scopeContext, which is this instance whenever the AppScope constructor
        // built it. The returned stack is the token that release expects.
        stack.entries.add(scopeInjector);
        return stack;
    }

    @Override
    public final Context getContext()
    {
        return scope.context;
    }

    @Override
    public final void release(Object token)
    {
        ScopeStack scope = (ScopeStack)token;
        scope.pop();
    }
}
