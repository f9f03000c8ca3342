package app.assistant;

/** The parameters a TextWorker is made with (one per run of the work). */
public final class WorkerConfig {
}
