/*
 * Declares no methods or constants, so implementing it adds no behaviour.
 */
package app.assistant;

public interface Marker22 {
}
