/*
 * A singleton MobileConfigAndroid whose every getter and prefetch first hands its specifier to
 * ensureInitialized. That method reads the shared initialized flag. While the flag is false, it
 * refuses to run when Selendroid classes are on the classpath, and it waits except on the two
 * startup paths where it only logs. It then picks one provider from the shared factory pair by
 * config type. None of the interface methods reaches a normal return.
 */
package app.assistant;

import android.util.Pair;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Provider;

/**
 * MobileConfig accessor that waits for the initialization before resolving a config factory.
 * None of the value lookups returns a value.
 */
public final class MobileConfigStub implements MobileConfigAndroid {

  /**
   * Shared by all callers; ensureInitialized polls it and stops waiting only once it reads true.
   */
  public static final AtomicBoolean initialized = ObjectFactories.newAtomicBoolean(false);
  /**
   * Volatile, so a pair replaced on one thread is seen by readers on others. first serves every
   * config type except 1, and second serves type 1.
   */
  public static volatile Pair<Provider, Provider> factory =
      new Pair<>(PrimaryFactoryProvider.INSTANCE, SecondaryFactoryProvider.INSTANCE);
  public static final Lazy2 factoryLazy = Preconditions2.lazy(ConfigSessionFactory.INSTANCE);
  public static final MobileConfigStub INSTANCE;

  public static final void ensureInitialized(long config) {
    // When the flag already reads true, the classpath probes, logging and waiting are all skipped
    // and only provider selection runs.
    if (!initialized.get()) {
      // Mobile config must not be reached from Selendroid test runs.
      try {
        // Class.forName only probes the classpath here. If the class is found, the exception built
        // by Preconditions2 is thrown, and the catch below does not swallow it because it is not a
        // ClassNotFoundException.
        Class.forName("io.selendroid.client.SelendroidDriver");
        throw Preconditions2.newIllegalStateException();
      } catch (ClassNotFoundException e1) {
      }
      try {
        Class.forName("io.selendroid.server.UncaughtExceptionHandling");
        throw Preconditions2.newIllegalStateException();
      } catch (ClassNotFoundException ignored) {
      }
      // These two cases only log and fall through without waiting: the main thread before
      // FlagHolder reports initialization, and the thread named OnProcessInit.
      if (Preconditions2.isMainThread() && !FlagHolder.IS_INITIALIZED.get()) {
        LoggerFacade.log("XwaMobileConfig", "Accessing mobile config before scheduling the initialization");
      } else if (Preconditions2.areEqual(Thread.currentThread().getName(), "OnProcessInit")) {
        LoggerFacade.log("XwaMobileConfig", "Accessing mobile config before the initialization in the init thread");
      } else {
        // Polls in 8 ms steps with no timeout, so control leaves the loop only after the flag
        // reads true.
        while(!initialized.get()) {
          try {
            Thread.sleep(8L);
          } catch (InterruptedException e) {
            // Interruption escapes as the original checked InterruptedException, unwrapped.
            throw sneakyThrow(e);
          }
        }
      }
    }
    // Reads the volatile field once, so the type check and the provider call use the same pair
    // even if factory is replaced meanwhile.
    Pair<Provider, Provider> pair = MobileConfigStub.factory;
    // Example: a specifier of type 1 goes to pair.second, while types 0 or 2 go to pair.first.
    // Both paths then throw uninitialized("getMCFactory").
    if (Specifiers.getConfigType(config) != 1) {
      pair.first.get();
      throw Preconditions2.uninitialized("getMCFactory");
    }
    pair.second.get();
    throw Preconditions2.uninitialized("getMCFactory");
  }

  @Override
  public boolean getBoolean(long config) {
    ensureInitialized(config);
    throw Errors.createAndThrow();
  }

  @Override
  public boolean getBoolean(MobileConfigOptions configCallback, long config) {
    ensureInitialized(config);
    throw Errors.createAndThrow();
  }

  @Override
  @kotlin.Deprecated(message = "Think twice when providing the boolean call site default value. In most cases we only need to define the boolean default value in MobileConfig schema file.")
  public boolean getBoolean(
          MobileConfigOptions configCallback,
          long specifier,
          boolean defaultValue
  ) {
    // The default value is never read; only the specifier reaches ensureInitialized.
    ensureInitialized(specifier);
    throw Errors.createAndThrow();
  }

  @Override
  public double getDouble(long config) {
    ensureInitialized(config);
    throw Errors.createAndThrow();
  }

  @Override
  @kotlin.Deprecated(message = "Think twice when providing the \"double\" call site default value. In most cases we only need to define the \"double\" default value in MobileConfig schema file.")
  public double getDouble(MobileConfigOptions configCallback,
      double defaultValue,
      long config) {
    // Parameter order differs from the other overloads: the default comes before the specifier.
    ensureInitialized(config);
    throw Errors.createAndThrow();
  }

  @Override
  public long getLong(long config) {
    ensureInitialized(config);
    throw Errors.createAndThrow();
  }

  @Override
  @kotlin.Deprecated(message = "Think twice when providing the \"long\" call site default value. In most cases we only need to define the \"long\" default value in MobileConfig schema file.")
  public long getLong(MobileConfigOptions configCallback, long config, long defaultValue) {
    ensureInitialized(config);
    throw Errors.createAndThrow();
  }

  @Override
  public String getString(long configId) {
    ensureInitialized(configId);
    throw Errors.createAndThrow();
  }

  @Override
  @kotlin.Deprecated(message = "Think twice when providing the \"String\" call site default value. In most cases we only need to define the \"String\" default value in MobileConfig schema file.")
  public String getString(
      MobileConfigOptions callback, String value, long id) {
    ensureInitialized(id);
    throw Errors.createAndThrow();
  }

  @Override
  public void prefetch(long id) {
    ensureInitialized(id);
    throw Errors.createAndThrow();
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  static {
    // Created eagerly during class initialization, so INSTANCE is set before any static access
    // returns.
    MobileConfigStub instance = new MobileConfigStub();
    INSTANCE = instance;
  }
}
