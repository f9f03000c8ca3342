/*
 * Declares one callback, apply, that takes a Composer and returns nothing.
 */
package app.assistant;

public interface NuxAction {
    void apply(Composer composer);
}
