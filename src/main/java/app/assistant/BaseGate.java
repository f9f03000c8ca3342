package app.assistant;

import com.google.common.util.concurrent.AbstractFuture;

/** A future settled from outside, once: by a value or by a failure. */
public abstract class BaseGate extends AbstractFuture<Object> {
    /** The int argument carries nothing. */
    public BaseGate(int unused) {
    }

    /** Completes the future with value; false when it was already settled. */
    public boolean onSuccess(Object value) {
        return set(value);
    }

    /** Fails the future with cause; false when it was already settled. */
    public boolean onFailure(Throwable cause) {
        return setException(cause);
    }
}
