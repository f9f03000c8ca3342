/*
 * Passes listener and executor to AsyncFetcherBase, then checks the ContentResolver with
 * requireNonNullAt at position 2.
 */
package app.assistant;

import android.content.ContentResolver;

import java.util.concurrent.Executor;

public final class ResolverFetcher extends AsyncFetcherBase {
   public final ContentResolver resolver;

   public ResolverFetcher(ContentResolver resolver, ResultListener listener, Executor executor) {
      super(listener, executor);
      Preconditions2.requireNonNullAt(resolver, 2);
      this.resolver = resolver;
   }
}
