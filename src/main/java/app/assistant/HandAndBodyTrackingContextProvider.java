/*
 * Supplies a labeled context entry for hand and body tracking. It reads the boolean stored under
 * the QUEST_HAND_TRACKING feature id from a builder that each provider creates once.
 */
package app.assistant;

import com.lorletix.assistant.agentic.hyperthrift.ContextEntry;

public final class HandAndBodyTrackingContextProvider implements ContextProvider {
  public final ActionContextBuilder valueStore = Lazy2.newBuilder();

  /** {@link ContextProvider} interface implementation of getContextEntry. */
  @Override
  public final ContextEntry getContextEntry() {
    boolean handTrackingOn = valueStore.getValue(AssistantFeature.QUEST_HAND_TRACKING.getId());
    return LabeledEntries.buildLabeledEntry(
    "Hand and body tracking value: ", "HandAndBodyTrackingContextProvider", handTrackingOn);
  }
}
