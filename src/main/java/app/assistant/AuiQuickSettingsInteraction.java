/*
 * Invocation source for AUI quick settings, exposed as a shared INSTANCE whose toString gives
 * AUI_QUICK_SETTINGS.
 */
package app.assistant;

public final class AuiQuickSettingsInteraction extends InvocationSource {
    public static final AuiQuickSettingsInteraction INSTANCE = new AuiQuickSettingsInteraction(0);

    public AuiQuickSettingsInteraction() {
    }

    @Override
    public final String toString() {
        return "AUI_QUICK_SETTINGS";
    }

    public AuiQuickSettingsInteraction(int i) {
    }
}
