/*
 * Reports the display brightness setting to the assistant as an int context entry, read from the
 * shared settings store and logged before it is returned.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class BrightnessContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public BrightnessContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      int brightnessValue = this.settingsStore.getIntValue(AssistantFeature.QUEST_DISPLAY_BRIGHTNESS.getId());
      // Floors negatives at zero, so a stored -5 is logged and returned as 0, while 0 and above
      // pass through unchanged.
      if (brightnessValue < 0) {
         brightnessValue = 0;
      }

      StringUtils.logInfoMessage("BrightnessContextProvider", StringConcat.appendValue("Brightness value: ", StringBuilders.newBuilder(), brightnessValue));
      return ContextEntryUtils.createIntEntry(brightnessValue, true);
   }
}
