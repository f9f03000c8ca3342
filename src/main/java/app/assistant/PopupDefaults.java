/*
 * Composition local for the current PopupState, with PopupStateFactory supplying its default
 * value.
 */
package app.assistant;

public abstract class PopupDefaults {
    public static final CompositionLocal stateKey = CompositionLocalFactory.create(PopupStateFactory.INSTANCE);
}
