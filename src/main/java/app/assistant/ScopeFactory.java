/*
 * Holds one injector and exposes a shared ProviderFactory built with argument 0.
 */
package app.assistant;

public final class ScopeFactory
{

    public static final Factory factory = new ProviderFactory(0);
    public final Injector injector;

    public ScopeFactory(Injector injector)
    {
        this.injector = injector;
    }
}
