/*
 * Supplies a labeled context entry for hand tracking auto transition. It reads the boolean stored
 * under the QUEST_HAND_TRACKING_AUTOTRANSITION feature id from a builder that each provider
 * instance creates once.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class HandTrackingAutoTransitionContextProvider implements ContextProvider {
  public final ActionContextBuilder valueStore = Lazy2.newBuilder();

  /** {@link ContextProvider} interface implementation of getContextEntry. */
  @Override
  public final ContextEntry getContextEntry() {
    boolean autoTransitionOn = valueStore.getValue(AssistantFeature.QUEST_HAND_TRACKING_AUTOTRANSITION.getId());
    return LabeledEntries.buildLabeledEntry(
    "Hand tracking auto transition value: ",
    "HandTrackingAutoTransitionContextProvider",
    autoTransitionOn);
  }
}
