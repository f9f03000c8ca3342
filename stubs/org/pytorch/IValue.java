/* Stand-in for outside code (org.pytorch.IValue, PyTorch Mobile's value type): not available from a served package. */
package org.pytorch;

/** A value passed to or returned by a model method: here a long, a double, a string or a tensor. */
public final class IValue {
    private final Object value;

    private IValue(Object value) {
        this.value = value;
    }

    public static IValue from(long value) {
        return new IValue(value);
    }

    public static IValue from(double value) {
        return new IValue(value);
    }

    public static IValue from(String value) {
        return new IValue(value);
    }

    public static IValue from(Tensor value) {
        return new IValue(value);
    }

    public Tensor toTensor() {
        return (Tensor) value;
    }

    public long toLong() {
        return ((Number) value).longValue();
    }

    public double toDouble() {
        return ((Number) value).doubleValue();
    }

    public String toStr() {
        return (String) value;
    }
}
