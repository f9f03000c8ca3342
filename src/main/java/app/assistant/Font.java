/*
 * Declares the font marker type and exposes the shared FontDefaults instance as Companion.
 */
package app.assistant;

public interface Font {
    FontDefaults Companion = FontDefaults.$$INSTANCE;
}
