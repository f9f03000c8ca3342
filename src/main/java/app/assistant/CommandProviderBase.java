/*
 * Holds the AppActionsProvider and forwards openTypedAssetFile and the memory and configuration
 * callbacks to its public *Super methods. Those reach the base ContentProvider code without
 * re-entering the provider's final overrides, which call into this object.
 */
package app.assistant;

import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public abstract class CommandProviderBase {
  public final AppActionsProvider provider;

  public CommandProviderBase(AppActionsProvider provider) {
    // Trace setup is ensured before the provider reference is stored.
    TraceSetup.ensureInitialized();
    this.provider = provider;
  }

  public AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeType, Bundle opts)
      throws FileNotFoundException {
    return provider.openTypedAssetFileSuper(uri, mimeType, opts);
  }

  public void onLowMemory() {
    provider.onLowMemorySuper();
  }

  public void onTrimMemory(int i) {
    provider.onTrimMemorySuper(i);
  }

  public void onConfigurationChanged(Configuration configuration) {
    provider.onConfigurationChangedSuper(configuration);
  }
}
