/*
 * Holds a ConfigContext and five Providers. The store is checked as non-null before any field is
 * set.
 */
package app.assistant;

import javax.inject.Provider;

public final class ProviderBundle {

  public final Provider firstProvider;
  public final Provider secondProvider;
  public final ConfigContext store;
  public final Provider thirdProvider;
  public final Provider fourthProvider;
  public final Provider fifthProvider;

  public ProviderBundle(
      ConfigContext store,
      Provider fifthProvider,
      Provider fourthProvider,
      Provider thirdProvider,
      Provider secondProvider,
      Provider firstProvider) {

    Preconditions2.checkNotNullParameter(store, 3);
    // Parameter and field names are crossed: fifthProvider goes to firstProvider, fourthProvider
    // to secondProvider, secondProvider to fourthProvider and firstProvider to fifthProvider. Only
    // thirdProvider keeps its name.
    this.firstProvider = fifthProvider;
    this.secondProvider = fourthProvider;
    this.store = store;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = secondProvider;
    this.fifthProvider = firstProvider;
  }
}
