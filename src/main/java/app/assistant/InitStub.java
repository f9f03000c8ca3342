/*
 * Loading this class registers a RegistryInitializer(0) with TraceRegistry2; initClass stays null.
 */
package app.assistant;

public abstract class InitStub {
    public static final InitStub initClass = null;

    static {
        TraceRegistry2.register(new RegistryInitializer(0));
    }
}
