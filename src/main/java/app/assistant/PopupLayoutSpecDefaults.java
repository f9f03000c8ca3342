/*
 * Shared instance referenced as PopupLayoutSpec.Default; it declares no fields or methods of its
 * own.
 */
package app.assistant;

public final class PopupLayoutSpecDefaults {
    public static final PopupLayoutSpecDefaults Default = new PopupLayoutSpecDefaults(0);

    public PopupLayoutSpecDefaults() {}

    public PopupLayoutSpecDefaults(int i) {}
}
