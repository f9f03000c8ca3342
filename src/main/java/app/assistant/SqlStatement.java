package app.assistant;

/** One compiled SQL statement; closing it releases the compiled program. */
public interface SqlStatement extends AutoCloseable {
    void execute();

    @Override
    void close();
}
