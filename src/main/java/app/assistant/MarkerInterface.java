/*
 * Interface with no members, usable only as a type marker.
 */
package app.assistant;

public interface MarkerInterface {
}
