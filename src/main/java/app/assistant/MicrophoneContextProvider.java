/*
 * Reports the mute-microphone setting as a context entry by passing the store's raw value for that
 * feature, a label and the class name to the shared labeled-entry builder.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class MicrophoneContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public MicrophoneContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      return LabeledEntries.buildLabeledEntry("Mute microphone value: ", "MicrophoneContextProvider", this.settingsStore.getValue(AssistantFeature.QUEST_MUTE_MICROPHONE.getId()));
   }
}
