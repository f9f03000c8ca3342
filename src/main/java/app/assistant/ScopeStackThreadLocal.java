/*
 * Gives each thread its own ScopeStack, created empty on that thread's first get.
 */
package app.assistant;

public final class ScopeStackThreadLocal extends ThreadLocal
{

    public ScopeStackThreadLocal()    {
        super();
    }

    @Override
    public final Object initialValue() {
        return new ScopeStack();
    }
}
