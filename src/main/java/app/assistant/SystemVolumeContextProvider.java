/*
 * Reports the system sound volume as an int context entry by reading the stored int for the volume
 * feature, logging it under this class's tag and wrapping it.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class SystemVolumeContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public SystemVolumeContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      // The value is passed on unchecked: no floor or range limit is applied before it is logged
      // and wrapped.
      int volumeValue = this.settingsStore.getIntValue(AssistantFeature.QUEST_SOUND_VOLUME.getId());
      StringUtils.logInfoMessage("SystemVolumeContextProvider", StringConcat.appendValue("value: ", StringBuilders.newBuilder(), volumeValue));
      return ContextEntryUtils.createIntEntry(volumeValue, true);
   }
}
