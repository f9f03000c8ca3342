/*
 * Declares no members, so implementing it only tags a type.
 */
package app.assistant;

public interface EmptyMarker4 {
}
