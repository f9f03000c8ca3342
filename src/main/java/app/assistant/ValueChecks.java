package app.assistant;

/** Equality and null checks of compiled Kotlin code (Intrinsics), as in Preconditions2. */
public final class ValueChecks extends Preconditions2 {
    private ValueChecks() {
    }
}
