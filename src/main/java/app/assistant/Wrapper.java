/*
 * Holds one Request2 as its delegate, fixed at construction.
 */
package app.assistant;

public final class Wrapper {
    public final Request2 delegate;

    public Wrapper(Request2 request2) {
        delegate = request2;
    }
}
