package app.assistant;

import kotlin.Unit;

/**
 * The restart blocks of the interaction log's item parts: kind 1 runs renderTurn again for a
 * {@link Turn}, kind 2 renderItemList for an {@link InteractionLogItem}.
 */
public final class ScopeBlocks extends FunctionBase implements BinaryAction {
    public final Object value;
    public final int changed;
    public final int kind;

    public ScopeBlocks(Object value, int changed, int kind) {
        super(2);
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    /** Sets scope's block to run the part of value again. */
    public static void attach(RecomposeScopeImpl scope, Object value, int changed, int kind) {
        scope.block = new ScopeBlocks(value, changed, kind);
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        if (this.kind == 1) {
            InteractionLogComposables.renderTurn((Composer) composer, (Turn) this.value, this.changed | 1);
        } else {
            InteractionLogComposables.renderItemList((Composer) composer, (InteractionLogItem) this.value, this.changed | 1);
        }
        return Unit.INSTANCE;
    }
}
