/*
 * Stateless singleton icon content: any two instances are equal, share a fixed hash and print as
 * "Spinner", so the type alone identifies it.
 */
package app.assistant;

public final class SpinnerIndicator implements IconContent {
    public static final SpinnerIndicator Instance = new SpinnerIndicator(0);

    public SpinnerIndicator() {}

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof SpinnerIndicator);
    }

    public final int hashCode() {
        return 274129765;
    }

    public final String toString() {
        return "Spinner";
    }

    public SpinnerIndicator(int i) {}
}
