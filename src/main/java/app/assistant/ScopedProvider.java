/*
 * Thin wrapper over a LoggerHolder: every accessor calls delegate.get(), and most cast the result
 * to the type the caller expects, so a mismatched key fails at that cast. create backs the wrapper
 * with an UltralightLazyProvider, so the component is fetched on the first get.
 */
package app.assistant;

public final class ScopedProvider implements LoggerHolder {
    public final LoggerHolder delegate;

    public ScopedProvider(LoggerHolder holder) {
        this.delegate = holder;
    }

    public static ScopedProvider create(int id) {
        UltralightLazyProvider provider = new UltralightLazyProvider(id);
        return new ScopedProvider(provider);
    }

    public static EventLogger getFieldProvider(ScopedProvider provider) {
        return (EventLogger) provider.delegate.get();
    }

    public static DeviceConfigClient getLoggerProvider(ScopedProvider provider) {
        // Returns the DeviceConfigClient taken from the AssistantConfig, not the config itself.
        return AssistantConfig.deviceConfigOf((AssistantConfig) provider.delegate.get());
    }

    /** The component, for callers that cast it to the feature type they expect. */
    public static Object getFeatureProvider(ScopedProvider provider) {
        return provider.delegate.get();
    }

    public static Object getValue(ScopedProvider provider) {
        return provider.delegate.get();
    }

    @Override // app.assistant.LoggerHolder
    public Object get() {
        return getValue(this);
    }
}
