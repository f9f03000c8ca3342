package app.assistant;

import kotlin.Unit;

/** Runs renderLinkItem again (its restart block). */
public final class LinkBlock extends FunctionBase implements BinaryAction {
    public final ActivityResponseSource source;
    public final String text;
    public final int changed;
    public final int flags;

    public LinkBlock(ActivityResponseSource source, String text, int changed, int flags) {
        super(2);
        this.source = source;
        this.text = text;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        InteractionLogComposables.renderLinkItem((Composer) composer, this.source, this.text, this.changed | 1);
        return Unit.INSTANCE;
    }
}
