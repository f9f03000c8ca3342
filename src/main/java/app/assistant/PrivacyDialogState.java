package app.assistant;

import android.content.Context;

/**
 * What the assistant knows of the signed-in account for its privacy gates. A Salsa account (a
 * supervised account) may not use the assistant; the account state is the device's, kept in the device
 * setting "meta_ai_salsa_account".
 */
public final class PrivacyDialogState {
    public static final String SALSA_ACCOUNT_SETTING = "meta_ai_salsa_account";

    public final ExperimentStore settings;

    public PrivacyDialogState(Context context) {
        this.settings = new ExperimentStore(context);
    }

    public boolean isSalsaUser() {
        android.util.Pair<String, Boolean> pair = ExperimentLookup.getPair(settings, SALSA_ACCOUNT_SETTING);
        return pair != null && pair.second;
    }

    /** The state of the application's context (the int is the Kotlin default-arguments mask). */
    public PrivacyDialogState(int unused) {
        this(AppContext.get());
    }

    /**
     * Whether the transcription privacy notice has been shown and accepted already (the preference
     * transcription_privacy_acknowledge): the dialog then only informs.
     */
    public boolean isShown() {
        return AssistantPreferences.PREFS.getBoolean("transcription_privacy_acknowledge", false);
    }
}
