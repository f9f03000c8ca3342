/*
 * Shared supplier, reached through INSTANCE, whose invoke has no side effect and always returns
 * Unit.INSTANCE.
 */
package app.assistant;

import kotlin.Unit;

public final class NoOpSupplier extends FunctionBase implements FloatSupplier {
    public static final NoOpSupplier INSTANCE = new NoOpSupplier();

    public NoOpSupplier() {
        super(0);
    }

    @Override // app.assistant.FloatSupplier
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
