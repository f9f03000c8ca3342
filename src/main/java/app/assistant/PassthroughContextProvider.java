/*
 * Reports the device's active world type as a labeled context entry, converting the integer to its
 * decimal string. The constructor builds a holder once from the context and the WORLD_MANAGER key.
 * The WorldManager is read from that holder on every getContextEntry call.
 */
package app.assistant;

import android.content.Context;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

import horizonos.app.world.WorldManager;

/** A context provider that reports the active world type as the passthrough value. */
public final class PassthroughContextProvider implements ContextProvider {
  public final Context context;
  public final ScopedProvider worldManagerHolder;

  public PassthroughContextProvider(Context context) {
    // A null context is rejected before the holder is built from it.
    Preconditions2.checkNotNullAt(context, 0);
    this.context = context;
    this.worldManagerHolder = LazyFactory2.create(context, ContextKeys.WORLD_MANAGER);
  }

  @Override
  public final ContextEntry getContextEntry() {
    WorldManager worldManager =
        (WorldManager) ScopedProvider.getValue(this.worldManagerHolder);
    // The raw type is passed through without mapping, so type 1 becomes the string "1".
    int type = worldManager.getActiveWorldType();
    String value = StringUtil.intToString(type);
    return LabeledEntries.buildLabeledEntry(
        "Passthrough value: ", "PassthroughContextProvider", value);
  }
}
