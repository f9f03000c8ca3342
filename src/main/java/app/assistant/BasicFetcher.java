/*
 * Hands listener and executor to AsyncFetcherBase and adds no state of its own.
 */
package app.assistant;

import java.util.concurrent.Executor;

public final class BasicFetcher extends AsyncFetcherBase {
   public BasicFetcher(ResultListener listener, Executor executor) {
      super(listener, executor);
   }
}
