/*
 * Wraps a Provider and caches its first non-null result using double-checked locking on a volatile
 * field. A null result is fetched again on the next get.
 */
package app.assistant;

import javax.inject.Provider;

public final class LazyProvider2 implements Provider {

  public final Provider delegate;

  public volatile Object cached = null;

  public LazyProvider2(Provider delegateProvider) {
    this.delegate = delegateProvider;
  }

  @Override
  public final Object get() {
    if (this.cached != null) {
      return this.cached;
    }

    synchronized (this) {
      if (this.cached != null) {
        return this.cached;
      }

      this.cached = this.delegate.get();
      return this.cached;
    }
  }
}
