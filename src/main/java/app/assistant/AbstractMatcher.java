/*
 * Abstract base for Matcher2 implementations; subclasses supply the matches test.
 */
package app.assistant;

public abstract class AbstractMatcher implements Matcher2 {
 }
