/*
 * Adapts an UnsafeConfigContext to the MobileConfigAndroid and ConfigContextBase interfaces by
 * forwarding each lookup to it. The overloads that take MobileConfigOptions hand their object
 * arguments to Preconditions2 before they reach the delegate. Every method is final, so a subclass
 * cannot change how any lookup is served.
 */
package app.assistant;

/**
 * Every method is final and forwards to delegate, except getDouble(options, default, config),
 * which throws instead.
 */
public abstract class MobileConfigWrapper implements MobileConfigAndroid, ConfigContextBase {
    /**
     * Holds the same object as delegate, typed as ConfigContextBase; no method in this class reads
     * it.
     */
    public final ConfigContextBase source;
    public final UnsafeConfigContext delegate;

    /**
     * Both fields are assigned the one argument, so they refer to the same context for the whole
     * life of the wrapper.
     */
    public MobileConfigWrapper(UnsafeConfigContext unsafeConfigContext) {
        this.source = unsafeConfigContext;
        this.delegate = unsafeConfigContext;
    }

    @Override
    public final boolean getBoolean(long j) {
        return this.delegate.getBoolean(j);
    }

    @Override
    public final boolean getBoolean(MobileConfigOptions configCallback, long j) {
        Preconditions2.checkParam(configCallback, 1);
        return this.delegate.getBoolean(configCallback, j);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final boolean getBoolean(MobileConfigOptions configCallback, long j, boolean z) {
        Preconditions2.checkParam(configCallback, 2);
        return this.delegate.getBoolean(configCallback, j, z);
    }

    @Override
    public final double getDouble(long j) {
        return this.delegate.getDouble(j);
    }

    // Not supported by this wrapper.
    @Override
    public final double getDouble(MobileConfigOptions configCallback, double d, long j) {
        // Whatever Errors.createAndThrow produces is thrown, so this overload never returns a
        // value and never calls the delegate.
        throw Errors.createAndThrow();
    }

    @Override
    public final long getLong(long j) {
        return this.delegate.getLong(j);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final long getLong(MobileConfigOptions configCallback, long j, long j2) {
        Preconditions2.checkParam(configCallback, 2);
        return this.delegate.getLong(configCallback, j, j2);
    }

    @Override
    public final String getString(long j) {
        // The delegate's result passes through Preconditions2.checkNotNull before it is returned,
        // and getString(options, default, config) does the same.
        String value = this.delegate.getString(j);
        Preconditions2.checkNotNull(value);
        return value;
    }

    @Override
    public final String getString(MobileConfigOptions configCallback, String str, long j) {
        // Here the default string is passed to the check together with the options, while the
        // boolean and long overloads take primitive defaults and check only the options.
        Preconditions2.checkParams(str, configCallback);
        String value = this.delegate.getString(configCallback, str, j);
        Preconditions2.checkNotNull(value);
        return value;
    }

    @Override
    public final void prefetch(long j) {
        // Forwarded without any Preconditions2 call, so any effect comes entirely from the
        // delegate.
        this.delegate.prefetch(j);
    }
}
