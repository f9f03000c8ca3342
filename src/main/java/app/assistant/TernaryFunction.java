/*
 * Callback that combines three arbitrary values into one result.
 */
package app.assistant;

public interface TernaryFunction extends Callback {
   Object combine3(Object first, Object second, Object third);
}
