/*
 * The access levels an intent scope can report, running from INTERNAL to
 * FAMILY_ACCESSIBLE_BY_ANY_APP.
 */
package app.assistant;

public enum IntentAccessLevel {
    INTERNAL,
    SAME_KEY,
    FAMILY,
    TRUSTED_APP,
    ACCESSIBLE_BY_ANY_APP,
    EXTERNAL,
    THIRD_PARTY,
    ANY,
    IN_APP_BROWSER,
    FAMILY_ACCESSIBLE_BY_ANY_APP;

    private IntentAccessLevel() {
    }
}
