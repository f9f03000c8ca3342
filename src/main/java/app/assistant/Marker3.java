/*
 * Empty marker interface implemented by NoopMarker and SilentMarker.
 */
package app.assistant;

public interface Marker3 {
}
