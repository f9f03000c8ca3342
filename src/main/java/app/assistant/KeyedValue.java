/*
 * Key interface that only re-declares hashCode, which every object already has.
 */
package app.assistant;

public interface KeyedValue {
   @Override
   int hashCode();
}
