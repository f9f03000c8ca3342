package app.assistant;

import kotlin.Unit;

/**
 * Restart block of a saved-state content composable, replayed with the caller's flags: kind 0
 * recomposes a {@link ComposableContent} (first) for a key (second) with content.
 */
public final class UpdateLambdaA extends FunctionBase implements BinaryAction {
    public final Object first;
    public final Object second;
    public final BinaryAction content;
    public final int flags;
    public final int kind;

    public UpdateLambdaA(Object first, Object second, BinaryAction content, int flags, int kind) {
        super(2);
        this.first = first;
        this.second = second;
        this.content = content;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        switch (kind) {
            case 0:
                ((ComposableContent) first).invoke(composer, second, content, ChangedFlags.changedFlags(flags));
                break;
            default:
                throw new IllegalStateException("UpdateLambdaA body " + kind + " is not in this build");
        }
        return Unit.INSTANCE;
    }
}
