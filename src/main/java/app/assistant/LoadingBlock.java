package app.assistant;

import kotlin.Unit;

/** Runs renderLoadingIndicator again (its restart block); kind names the composable (1). */
public final class LoadingBlock extends FunctionBase implements BinaryAction {
    public final int changed;
    public final int kind;

    public LoadingBlock(int changed, int kind) {
        super(2);
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        InteractionLogComposables.renderLoadingIndicator((Composer) composer, this.changed | 1);
        return Unit.INSTANCE;
    }
}
