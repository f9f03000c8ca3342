/*
 * Reports the night display setting as a context entry by passing the store's raw night-shift
 * value, a label and the class name to the shared labeled-entry builder.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class NightDisplayContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public NightDisplayContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      return LabeledEntries.buildLabeledEntry("Night display value: ", "NightDisplayContextProvider", this.settingsStore.getValue(AssistantFeature.QUEST_NIGHT_SHIFT.getId()));
   }
}
