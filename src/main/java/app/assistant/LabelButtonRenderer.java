/*
 * Restart block for ButtonContentKt.textButton. It stores the modifier, text, layout callback and
 * changed value, and when invoked calls textButton again. It does not extend FunctionBase and
 * casts the first argument straight to Composer.
 */
package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LabelButtonRenderer implements BinaryAction {
    public final Modifier2 modifier;
    public final String text;
    public final Function1 onTextLayout;
    public final int changed;

    public LabelButtonRenderer(Modifier2 modifier, String text, Function1 onTextLayout, int changed) {
        this.modifier = modifier;
        this.text = text;
        this.onTextLayout = onTextLayout;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object unusedObj) {
        // The second invoke argument is ignored; changed is mapped through
        // DurationMapper.changedFlags before the call.
        ButtonContentKt.textButton((Composer)composerObj, this.modifier, this.text, this.onTextLayout, DurationMapper.changedFlags(this.changed));
        return Unit.INSTANCE;
    }
}
