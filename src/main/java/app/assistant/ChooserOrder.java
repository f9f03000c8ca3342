/*
 * Three options for how a chooser orders same-app and other-app targets, or whether it shows the
 * chooser at all.
 */
package app.assistant;

public enum ChooserOrder {
    SAME_APP_FIRST,
    OTHER_APP_FIRST,
    SHOW_CHOOSER;

    private ChooserOrder() {
    }
}
