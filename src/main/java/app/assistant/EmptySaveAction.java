/*
 * No-op zero-argument callback returning Unit; ActionButtons remembers this shared INSTANCE when
 * the caller sets the save default bit.
 */
package app.assistant;

import kotlin.Unit;

public final class EmptySaveAction extends FunctionBase implements FloatSupplier {
    public static final EmptySaveAction INSTANCE = new EmptySaveAction();

    public EmptySaveAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
