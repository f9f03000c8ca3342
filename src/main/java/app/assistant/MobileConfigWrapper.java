package app.assistant;

import com.facebook.mobileconfig.factory.MobileConfigUnsafeContext;

/**
 * Every method is final and forwards to delegate, except A6t, which throws instead.
 */
public abstract class MobileConfigWrapper implements MobileConfigUnsafeContext, ConfigSource {
    public final ConfigSource source;
    public final UnsafeConfigContext delegate;

    /**
     * One object fills both fields; the assignment compiles only because UnsafeConfigContext is a
     * ConfigSource.
     */
    public MobileConfigWrapper(UnsafeConfigContext unsafeConfigContext) {
        this.source = unsafeConfigContext;
        this.delegate = unsafeConfigContext;
    }

    @Override
    public final boolean A6A(long j) {
        return this.delegate.A6A(j);
    }

    @Override
    public final boolean A6C(MobileConfigOptions configCallback, long j) {
        Preconditions2.checkParam(configCallback, 1);
        return this.delegate.A6C(configCallback, j);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final boolean A6D(MobileConfigOptions configCallback, long j, boolean z) {
        Preconditions2.checkParam(configCallback, 2);
        return this.delegate.A6D(configCallback, j, z);
    }

    @Override
    public final double A6r(long j) {
        return this.delegate.A6r(j);
    }

    // Not supported by this wrapper.
    @Override
    public final double A6t(MobileConfigOptions configCallback, double d, long j) {
        throw ErrorFactory.createAndThrow();
    }

    @Override
    public final long A7m(long j) {
        return this.delegate.A7m(j);
    }

    @Override
    @kotlin.Deprecated(message = "Deprecated in Java")
    public final long A7o(MobileConfigOptions configCallback, long j, long j2) {
        Preconditions2.checkParam(configCallback, 2);
        return this.delegate.A7o(configCallback, j, j2);
    }

    @Override
    public final String A95(long j) {
        // The delegate's result passes through Preconditions2.checkNotNull before it is returned,
        // and A97 does the same.
        String value = this.delegate.A95(j);
        Preconditions2.checkNotNull(value);
        return value;
    }

    @Override
    public final String A97(MobileConfigOptions configCallback, String str, long j) {
        Preconditions2.checkParams(str, configCallback);
        String value = this.delegate.A97(configCallback, str, j);
        Preconditions2.checkNotNull(value);
        return value;
    }

    @Override
    public final void AB2(long j) {
        this.delegate.AB2(j);
    }
}
