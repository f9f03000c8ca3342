/*
 * Singleton one-argument function shaped like DefaultStateFactory: invoke discards its argument
 * and builds a new IpcCounters each time.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class FreshStateFactory extends FunctionBase implements Function1<Object, Object> {
    public static final FreshStateFactory INSTANCE = new FreshStateFactory();

    public FreshStateFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return new IpcCounters();
    }
}
