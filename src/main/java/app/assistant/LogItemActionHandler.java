package app.assistant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What a tap on one of an activity-log item's actions runs: the action's body (code 30 thumbs
 * up, 31 thumbs down, 32 play or pause, see {@link InteractionItemContent}) on item, with the
 * log's item actions.
 */
public final class LogItemActionHandler extends FunctionBase implements Function1<Object, Object> {
    public final InteractionLogItem item;
    public final ActivityLogActions actions;

    public LogItemActionHandler(InteractionLogItem item, ActivityLogActions actions) {
        super(1);
        this.item = item;
        this.actions = actions;
    }

    @Override
    public Object invoke(Object code) {
        new SwitchRunnable(this.item, ((Number) code).intValue(), this.actions).invoke();
        return Unit.INSTANCE;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LogItemActionHandler && ((LogItemActionHandler) other).item.equals(item)
                && ((LogItemActionHandler) other).actions == actions;
    }

    @Override
    public int hashCode() {
        return item.hashCode() * 31 + System.identityHashCode(actions);
    }
}
