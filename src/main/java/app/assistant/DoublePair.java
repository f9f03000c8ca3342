/*
 * Mutable holder of two doubles, both 0.0 until assigned.
 */
package app.assistant;

public final class DoublePair {
    public double first;
    public double second;

    public DoublePair() {
    }

    public DoublePair(int i) {
    }
}
