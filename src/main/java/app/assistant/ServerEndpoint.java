/*
 * Server targets; stored overrides are matched against these constant names exactly.
 */
package app.assistant;

public enum ServerEndpoint {
    PRODUCTION,
    STAGING,
    LOCAL,
    INTERNAL,
    DEVELOPMENT
}
