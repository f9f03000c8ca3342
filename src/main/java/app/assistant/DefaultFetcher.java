/*
 * Hands listener and executor to AsyncFetcherBase and adds no fields or methods.
 */
package app.assistant;

import java.util.concurrent.Executor;

public final class DefaultFetcher extends AsyncFetcherBase {
   public DefaultFetcher(ResultListener listener, Executor executor) {
      super(listener, executor);
   }
}
