package app.assistant;

/**
 * One thread's stack of open trace sections: elements[0..size) with the top at size - 1.
 * TraceStack.push grows the array, TraceSection.close pops it.
 */
public final class TraceStackArray {
    public Object[] elements = new Object[16];
    public int size;
}
