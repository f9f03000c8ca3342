/*
 * Empty marker interface that AudioInput2 implements.
 */
package app.assistant;

public interface AudioInputSource2 {
}
