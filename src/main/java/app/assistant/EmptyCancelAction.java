/*
 * No-op zero-argument callback returning Unit; ActionButtons remembers this shared INSTANCE when
 * the caller sets the cancel default bit.
 */
package app.assistant;

import kotlin.Unit;

public final class EmptyCancelAction extends FunctionBase implements FloatSupplier {
    public static final EmptyCancelAction INSTANCE = new EmptyCancelAction();

    public EmptyCancelAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
