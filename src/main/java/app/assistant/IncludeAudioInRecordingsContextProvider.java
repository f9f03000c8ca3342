/*
 * Reports whether mic audio goes into video captures by default, handing the store's raw value for
 * that feature, a display label and this class's name to the shared labeled-entry builder.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class IncludeAudioInRecordingsContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public IncludeAudioInRecordingsContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      return LabeledEntries.buildLabeledEntry("Include audio in recording value: ", "IncludeAudioInRecordingsContextProvider", this.settingsStore.getValue(AssistantFeature.VIDEO_CAPTURE_DEFAULT_INCLUDE_MIC_AUDIO.getId()));
   }
}
