package app.assistant;

public interface CancellableJob {
}
