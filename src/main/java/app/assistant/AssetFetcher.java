/*
 * Passes listener and executor to AsyncFetcherBase, then checks the AssetManager with
 * requireNonNullAt at position 2 and keeps it in a public final field.
 */
package app.assistant;

import android.content.res.AssetManager;

import java.util.concurrent.Executor;

public final class AssetFetcher extends AsyncFetcherBase {
   public final AssetManager assetManager;

   public AssetFetcher(AssetManager assetManager, ResultListener listener, Executor executor) {
      super(listener, executor);
      Preconditions2.requireNonNullAt(assetManager, 2);
      this.assetManager = assetManager;
   }
}
