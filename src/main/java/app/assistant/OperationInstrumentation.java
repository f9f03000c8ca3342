/*
 * Interface with no methods that exposes the shared InstrumentationDefaults.DEFAULT as a constant.
 */
package app.assistant;

public interface OperationInstrumentation {
    public static final InstrumentationDefaults DEFAULT_INSTRUMENTATION = InstrumentationDefaults.DEFAULT;
}
