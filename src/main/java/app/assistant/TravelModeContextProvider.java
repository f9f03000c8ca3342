/*
 * Reports the travel mode setting as a context entry by passing the store's raw value for that
 * feature, a label and the class name to the shared labeled-entry builder.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class TravelModeContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public TravelModeContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      return LabeledEntries.buildLabeledEntry("Travel mode value: ", "TravelModeContextProvider", this.settingsStore.getValue(AssistantFeature.QUEST_TRAVEL_MODE.getId()));
   }
}
