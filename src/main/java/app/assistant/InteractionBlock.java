package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Runs renderInteractionItem again (its restart block). */
public final class InteractionBlock extends FunctionBase implements BinaryAction {
    public final InteractionLogItem item;
    public final String text;
    public final Function1 onAction;
    public final int changed;
    public final int kind;
    public final boolean enabled;

    public InteractionBlock(InteractionLogItem item, String text, Function1 onAction, int changed, int kind, boolean enabled) {
        super(2);
        this.item = item;
        this.text = text;
        this.onAction = onAction;
        this.changed = changed;
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        InteractionLogComposables.renderInteractionItem((Composer) composer, this.item, this.text, this.onAction, this.changed | 1, this.enabled);
        return Unit.INSTANCE;
    }
}
