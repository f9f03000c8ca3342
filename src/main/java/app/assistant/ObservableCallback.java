/*
 * Holds a replaceable callback and a bound function created once, at construction, from this
 * instance through DispatchLambda2 with argument 5.
 */
package app.assistant;

import kotlin.jvm.functions.Function1;

public final class ObservableCallback extends Handle {
    public final Function1 boundCallback;
    public Function1 callback;

    public ObservableCallback(Function1 function) {
        this.callback = function;
        this.boundCallback = DispatchLambda2.newInstance(this, 5);
    }
}
