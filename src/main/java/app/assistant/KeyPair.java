package app.assistant;

/**
 * Two algorithm symbols used together (for example a key algorithm and its parameter algorithm).
 */
public final class KeyPair {
    /** The symbol of an unspecified algorithm. */
    public static final Symbol DEFAULT_SYMBOL = Symbol.of("");

    public final Symbol first;
    public final Symbol second;

    public KeyPair(Symbol first, Symbol second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof KeyPair && first == ((KeyPair) other).first && second == ((KeyPair) other).second;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(first) * 31 + System.identityHashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
