/*
 * No-op callback with no arguments that returns Unit; PopupLayerLambda remembers its shared
 * INSTANCE as a fallback dismiss listener.
 */
package app.assistant;

import kotlin.Unit;

public final class EmptyDismissAction extends FunctionBase implements FloatSupplier {
    public static final EmptyDismissAction INSTANCE = new EmptyDismissAction();

    public EmptyDismissAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
