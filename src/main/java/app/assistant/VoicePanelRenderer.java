package app.assistant;

import kotlin.jvm.functions.Function1;

/**
 * Shows a panel with dismiss and save callbacks, its content and flags.
 */
public interface VoicePanelRenderer {
    void showPanel(Function1 onDismiss, Function1 onSave, ContentLambda content, int flags);
}
