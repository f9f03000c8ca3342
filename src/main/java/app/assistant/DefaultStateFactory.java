/*
 * Singleton one-argument function that ignores its input and returns a new IpcCounters on every
 * invoke call.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class DefaultStateFactory extends FunctionBase implements Function1<Object, Object> {
    public static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

    public DefaultStateFactory() {
        super(1);
    }

    @Override
    public final Object invoke(Object state) {
        return new IpcCounters();
    }
}
