/*
 * Scope that forwards unwrap, getProvider and getContainer to the provider of the scope it was
 * built from. That provider is resolved once, in the constructor. getStack never returns normally.
 */
package app.assistant;

public abstract class ForwardingScope
    implements Scope
{
    public Scope delegate;

    public ForwardingScope(Scope scope)
    {
        // Stores the provider rather than the given scope, so all later forwarding goes straight
        // to the provider.
        delegate = scope.getProvider();
    }

    @Override
    @Deprecated
    public final ContextualScope getProvider()
    {
        return delegate.getProvider();
    }

    @Override
    public final ScopeStack getStack()
    {
        throw Errors.createAndThrow();
    }

    @Override
    public final Scope unwrap()
    {
        return delegate.unwrap();
    }

    @Override
    @Deprecated
    public final ScopeContainer getContainer()
    {
        return delegate.getContainer();
    }
}
