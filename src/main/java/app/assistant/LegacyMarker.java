/*
 * Deprecated class with no members, so it carries no behavior.
 */
package app.assistant;

@Deprecated
public final class LegacyMarker {
}
