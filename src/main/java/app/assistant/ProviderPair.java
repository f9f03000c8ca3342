/*
 * Immutable pair of Providers. Preconditions2.checkBothNotNull runs on both of them before either
 * is stored.
 */
package app.assistant;

import javax.inject.Provider;

public final class ProviderPair {

  public final Provider first;
  public final Provider second;

  public ProviderPair(Provider first, Provider second) {
    Preconditions2.checkBothNotNull(first, second);
    this.first = first;
    this.second = second;
  }
}
