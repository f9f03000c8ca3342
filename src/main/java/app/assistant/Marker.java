/*
 * Interface with no members, used only as a type tag.
 */
package app.assistant;

public interface Marker {
}
