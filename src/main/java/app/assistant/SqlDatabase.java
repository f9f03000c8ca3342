package app.assistant;

/** A SQLite connection that compiles SQL text into statements. */
public interface SqlDatabase {
    SqlStatement compileStatement(String sql);
}
