/*
 * Reports the display contrast setting as an int context entry by reading the stored int for the
 * contrast feature id, logging it and wrapping it.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class ContrastContextProvider implements ContextProvider {
   public final ActionContextBuilder settingsStore;

   public ContrastContextProvider() {
      super();
      this.settingsStore = Lazy2.get();
   }

   @Override
   public final ContextEntry getContextEntry() {
      int contrastValue = this.settingsStore.getIntValue(AssistantFeature.QUEST_DISPLAY_CONTRAST.getId());
      // No floor is applied here, unlike brightness, so a negative contrast reading is logged and
      // returned as is.
      StringUtils.logInfoMessage("ContrastContextProvider", StringConcat.appendValue("value: ", StringBuilders.newBuilder(), contrastValue));
      return ContextEntryUtils.createIntEntry(contrastValue, true);
   }
}
