package app.assistant;

import java.util.UUID;

/** Ids for a logging session: a new random UUID on each call. */
public final class IdGenerator {
    private IdGenerator() {
    }

    public static UUID newId() {
        return UUID.randomUUID();
    }
}
