/*
 * Interface with no members, so implementing it adds only a type.
 */
package app.assistant;

public interface MarkerInterface2 {
}
