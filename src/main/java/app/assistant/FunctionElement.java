package app.assistant;

import kotlin.jvm.functions.Function1;

/** Drawing behind a node's content (Compose's DrawBehindElement): onDraw gets the node's draw scope. */
public final class FunctionElement extends ModifierFactory {
    public final Function1 onDraw;

    public FunctionElement(Function1 onDraw) {
        this.onDraw = onDraw;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FunctionElement && onDraw.equals(((FunctionElement) other).onDraw);
    }

    @Override
    public int hashCode() {
        return onDraw.hashCode();
    }

    @Override
    public String toString() {
        return "DrawBehindElement(onDraw=" + onDraw + ")";
    }
}
