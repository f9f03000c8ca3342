package app.assistant;

import kotlin.KotlinNothingValueException;

/** The error thrown after a call that never returns (what Kotlin throws after a call returning Nothing). */
public final class Failures {
    private Failures() {
    }

    public static Throwable createAndThrow() {
        return new KotlinNothingValueException();
    }
}
