/*
 * Per-thread cell for ThreadLocalCache: a value and its isSet flag.
 */
package app.assistant;

public final class LazyValue {
    public boolean isSet;
    public Object value;

    public LazyValue() {
    }

    public LazyValue(int i) {
    }
}
