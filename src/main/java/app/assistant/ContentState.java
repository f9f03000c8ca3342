package app.assistant;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * What the first-run screens show: the current entry action (the screen), the message shown when
 * the user is idle (null: the screen's own text), the ways the user has invoked the assistant so
 * far (InvocationType values), whether an overlay covers the screen, whether the voice recordings
 * are to be kept (the activation screen's checkbox) and whether the screen hides the step progress.
 */
public final class ContentState {
    public final EntryAction entryAction;
    public final String idleMessage;
    public final Set activeInvocations;
    public final boolean overlayActive;
    public final boolean voiceEnabled;
    public final boolean progressHidden;

    public ContentState(EntryAction entryAction, String idleMessage, Set activeInvocations, boolean overlayActive,
            boolean voiceEnabled, boolean progressHidden) {
        this.entryAction = entryAction;
        this.idleMessage = idleMessage;
        this.activeInvocations = activeInvocations;
        this.overlayActive = overlayActive;
        this.voiceEnabled = voiceEnabled;
        this.progressHidden = progressHidden;
    }

    public ContentState(EntryAction entryAction, String idleMessage, Set activeInvocations, boolean overlayActive) {
        this(entryAction, idleMessage, activeInvocations, overlayActive, false, false);
    }

    public ContentState(EntryAction entryAction) {
        this(entryAction, null, Collections.emptySet(), false);
    }

    /** This state on another screen: no overlay covers a screen just shown. */
    public ContentState withEntryAction(EntryAction action) {
        return new ContentState(action, idleMessage, activeInvocations, false, voiceEnabled, progressHidden);
    }

    public ContentState withProgressHidden(boolean hidden) {
        return new ContentState(entryAction, idleMessage, activeInvocations, overlayActive, voiceEnabled, hidden);
    }

    public ContentState withVoiceEnabled(boolean enabled) {
        return new ContentState(entryAction, idleMessage, activeInvocations, overlayActive, enabled, progressHidden);
    }

    /** This state once the user invoked the assistant by invocationType, its overlay covering the screen. */
    public ContentState withInvocation(Object invocationType) {
        Set invocations = new LinkedHashSet(activeInvocations);
        invocations.add(invocationType);
        return new ContentState(entryAction, idleMessage, invocations, true, voiceEnabled, progressHidden);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ContentState)) {
            return false;
        }
        ContentState that = (ContentState) other;
        return entryAction == that.entryAction && java.util.Objects.equals(idleMessage, that.idleMessage)
                && activeInvocations.equals(that.activeInvocations) && overlayActive == that.overlayActive
                && voiceEnabled == that.voiceEnabled && progressHidden == that.progressHidden;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(entryAction, idleMessage, activeInvocations, overlayActive, voiceEnabled, progressHidden);
    }

    @Override
    public String toString() {
        return "ContentState(" + entryAction + ", invocations=" + activeInvocations + ", overlay=" + overlayActive
                + ", voice=" + voiceEnabled + ", progressHidden=" + progressHidden + ")";
    }
}
