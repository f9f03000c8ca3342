/*
 * Immutable holder for a one-argument content function, with a shared DEFAULT built from
 * EmptyContentFunction.INSTANCE.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class ContentSlot {

    public static final ContentSlot DEFAULT = new ContentSlot(EmptyContentFunction.INSTANCE);
    public final Function1 content;

    public ContentSlot(Function1 function1) {
        Preconditions2.checkNotNullParameter(function1, 1);
        this.content = function1;
    }
}
