/*
 * SharedInjector subtype that adds no state or behavior of its own.
 */
package app.assistant;

public final class ScopedSharedInjector extends SharedInjector
{

    public ScopedSharedInjector(Injector injector)
    {
        super(injector);
    }
}
