package app.assistant;

import kotlin.Unit;

/** Runs renderTimestamp again (its restart block). */
public final class TimestampBlock extends FunctionBase implements BinaryAction {
    public final String timestamp;
    public final int changed;
    public final int kind;

    public TimestampBlock(String timestamp, int changed, int kind) {
        super(2);
        this.timestamp = timestamp;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        InteractionLogComposables.renderTimestamp((Composer) composer, this.timestamp, this.changed | 1);
        return Unit.INSTANCE;
    }
}
