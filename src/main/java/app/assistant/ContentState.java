package app.assistant;

import java.util.Collections;
import java.util.Set;

/**
 * What the first-run screens show: the current entry action, the message shown when the user is
 * idle (null: the screen's own text), the ways the user has invoked the assistant so far
 * (InvocationType values), and whether an overlay covers the screen.
 */
public final class ContentState {
    public final EntryAction entryAction;
    public final String idleMessage;
    public final Set activeInvocations;
    public final boolean overlayActive;

    public ContentState(EntryAction entryAction, String idleMessage, Set activeInvocations, boolean overlayActive) {
        this.entryAction = entryAction;
        this.idleMessage = idleMessage;
        this.activeInvocations = activeInvocations;
        this.overlayActive = overlayActive;
    }

    public ContentState(EntryAction entryAction) {
        this(entryAction, null, Collections.emptySet(), false);
    }
}
