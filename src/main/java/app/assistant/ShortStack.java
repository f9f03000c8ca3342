package app.assistant;

import java.util.Arrays;

/** A growable stack of shorts: values[0..top] hold the pushed ones, values[top] the last. */
public final class ShortStack {
    public short[] values;
    public int top = -1;

    public ShortStack(int initialCapacity) {
        values = new short[initialCapacity];
    }

    public void push(short value) {
        if (values.length == top + 1) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[++top] = value;
    }
}
