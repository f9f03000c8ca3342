/*
 * Passes listener and executor to AsyncFetcherBase, then checks the Resources with
 * requireNonNullAt at position 2.
 */
package app.assistant;

import android.content.res.Resources;

import java.util.concurrent.Executor;

public final class ResourcesFetcher extends AsyncFetcherBase {
   public final Resources resources;

   public ResourcesFetcher(Resources resources, ResultListener listener, Executor executor) {
      super(listener, executor);
      Preconditions2.requireNonNullAt(resources, 2);
      this.resources = resources;
   }
}
