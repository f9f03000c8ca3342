/*
 * Modifier element pairing a PopupLayoutSpec key with a callback; ClickableKt appends it after all
 * other surface modifiers.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class KeyedClickElement extends ModifierFactory {
    public final Function1 callback;
    public final PopupLayoutSpec key;

    public KeyedClickElement(PopupLayoutSpec popupLayoutSpec, Function1 function1) {
        this.key = popupLayoutSpec;
        this.callback = function1;
    }

    /**
     * equals and hashCode use only key, so two elements with equal keys but different callbacks
     * count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyedClickElement) {
            KeyedClickElement keyedClickElement = (KeyedClickElement) obj;
            if (keyedClickElement != null) {
                return NullChecks.areEqual(this.key, keyedClickElement.key);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }
}
