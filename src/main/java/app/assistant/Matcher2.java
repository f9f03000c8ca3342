/*
 * Single-method predicate over arbitrary values; AbstractMatcher is an abstract implementer.
 */
package app.assistant;

public interface Matcher2 {
   boolean matches(Object value);
}
