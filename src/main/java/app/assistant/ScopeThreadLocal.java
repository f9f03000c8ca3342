/*
 * Thread-local that gives each thread its own empty ScopeStack on first get. It also holds a
 * container reference that its own code never reads.
 */
package app.assistant;

public final class ScopeThreadLocal extends ThreadLocal
{

    public final ScopeContainer container;

    @Override
    public final Object initialValue()
    {
        return new ScopeStack();
    }

    public ScopeThreadLocal(ScopeContainer scopecontainer)
    {
        super();
        container = scopecontainer;
    }
}
