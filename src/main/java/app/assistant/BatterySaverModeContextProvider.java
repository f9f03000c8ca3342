/*
 * Supplies a labeled context entry for battery saver mode by reading the boolean stored under the
 * QUEST_BATTERY_SAVER feature id from a builder that each provider instance creates once.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class BatterySaverModeContextProvider implements ContextProvider {
  public final ActionContextBuilder valueStore = Lazy2.newBuilder();

  /** {@link ContextProvider} interface implementation of getContextEntry. */
  @Override
  public final ContextEntry getContextEntry() {
    boolean batterySaverModeOn = valueStore.getValue(AssistantFeature.QUEST_BATTERY_SAVER.getId());
    return LabeledEntries.buildLabeledEntry(
    "Battery saver mode value: ",
    "BatterySaverModeContextProvider",
    batterySaverModeOn);
  }
}
